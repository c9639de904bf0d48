/*
 * RecyclerView adapter that shows one row per RecordItem in items, with name, size, date and a
 * share button. A selection mode toggles a checkbox on each row. Rows are built by createHolder
 * and filled by bindHolder. Taps on the row reach the ItemActionListener through FileViewHolder,
 * and the share button goes through RecordActionListener. setSelectionMode changes the flag and
 * then calls refreshItems, so rows are bound again with the new mode.
 */
package app.listing;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import snackbar.RecordActionListener;

import kotlin.collections.EmptyList;

import wa.RecordItem;

import recycler.RecyclerAdapter;
import recycler.RecyclerViewHolder;

import util.Checks;

import shaker.kecrekan.instrument.R;

public final class FileListAdapter extends RecyclerAdapter {
    /**
     * Read by FileViewHolder to report clicks and long presses by position.
     */
    public final ItemActionListener listener;
    /**
     * Starts as the empty list, so itemCount is 0 until a real list is assigned.
     */
    public List items;
    public boolean selectionMode;

    public FileListAdapter(ItemActionListener listener) {
        super();
        EmptyList empty = EmptyList.INSTANCE;
        Checks.checkNotNullParameter(listener, "listener");
        this.items = empty;
        this.listener = listener;
    }

    @Override
    public final int itemCount() {
        return this.items.size();
    }

    @Override
    public final void bindHolder(RecyclerViewHolder holder, int position) {
        FileViewHolder fileViewHolder = (FileViewHolder) holder;

        // A position of -1 would fail in items.get, so such a bind leaves the row unchanged.
        if (position != -1) {
            RecordItem audioItem = (RecordItem) this.items.get(position);
            fileViewHolder.fileName.setText(audioItem.name);
            // The timestamp is treated as epoch milliseconds and shown as a two-digit day, month
            // and year separated by slashes.
            String string = new SimpleDateFormat("dd/MM/yy").format(new Date(audioItem.timestamp));
            // The size is followed by two spaces and then the date.
            fileViewHolder.fileMeta.setText(audioItem.size + "  " + string);
            Log.d("ListingTag", String.valueOf(audioItem.selected));
            // In selection mode the checkbox mirrors the item's selected flag. An unselected item
            // is set to unchecked explicitly, because a recycled row may still show the previous
            // item's tick.
            if (this.selectionMode) {
                fileViewHolder.checkBox.setVisibility(View.VISIBLE);
                if (audioItem.selected) {
                    fileViewHolder.checkBox.setChecked(audioItem.selected);
                } else {
                    fileViewHolder.checkBox.setChecked(false);
                }
            } else {
                fileViewHolder.checkBox.setVisibility(View.GONE);
                // Leaving selection mode clears the selected flag of each item as it is bound, so
                // a later return to selection mode starts with those items unticked.
                audioItem.selected = false;
                fileViewHolder.checkBox.setChecked(false);
            }
            // A new listener is set on every bind, so a recycled row's share button always refers
            // to the item now shown.
            fileViewHolder.shareButton.setOnClickListener(new RecordActionListener(this, 2, audioItem));
        }
    }

    @Override
    public final RecyclerViewHolder createHolder(RecyclerView viewGroup) {
        Checks.checkNotNullParameter(viewGroup, "parent");
        // attachToRoot is false because the RecyclerView adds the row view itself. The parent is
        // still passed so layout params from the XML are applied.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.itemview_layout, viewGroup, false);
        Checks.checkNotNull(inflate);
        return new FileViewHolder(this, inflate);
    }

    /**
     * Every change goes through refreshItems, so the checkboxes on visible rows are shown or
     * hidden to match the new mode.
     */
    public final void setSelectionMode(boolean enabled) {
        this.selectionMode = enabled;
        refreshItems();
    }
}
