package recycler;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView's Adapter under the name the code extends: itemCount / bindHolder / createHolder
 * are getItemCount / onBindViewHolder / onCreateViewHolder, refreshItems is notifyDataSetChanged.
 */
public abstract class RecyclerAdapter extends RecyclerView.Adapter<RecyclerViewHolder> {
    private RecyclerView recyclerView;

    public abstract int itemCount();

    public abstract void bindHolder(RecyclerViewHolder holder, int position);

    public abstract RecyclerViewHolder createHolder(RecyclerView parent);

    public final void refreshItems() {
        notifyDataSetChanged();
    }

    @Override
    public final int getItemCount() {
        return itemCount();
    }

    @Override
    public final RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The viewType argument is ignored, so every holder comes from createHolder, whereas
        // RecyclerView.Adapter hands the view type to onCreateViewHolder.
        return createHolder((RecyclerView) parent);
    }

    @Override
    public final void onBindViewHolder(RecyclerViewHolder holder, int position) {
        holder.ownerRecyclerView = recyclerView;
        bindHolder(holder, position);
    }

    @Override
    public void onViewRecycled(RecyclerViewHolder holder) {
        holder.ownerRecyclerView = null;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = null;
    }
}
