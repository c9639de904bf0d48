package recycler;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView's ViewHolder under the name the code extends. ownerRecyclerView is the holder's
 * RecyclerView while it is bound (RecyclerAdapter sets it on bind and clears it on recycle).
 */
public class RecyclerViewHolder extends RecyclerView.ViewHolder {
    public RecyclerView ownerRecyclerView;

    public RecyclerViewHolder(View itemView) {
        super(itemView);
    }
}
