/*
 * View holder for one file row. It looks up the name, meta, checkbox and share views once, when it
 * is created. Taps and long presses on the whole row are turned into the row's adapter position
 * and passed to the adapter's ItemActionListener. If the row is not attached to a RecyclerView,
 * both handlers do nothing.
 */
package app.listing;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import recycler.RecyclerViewHolder;

import shaker.kecrekan.instrument.R;

import util.Checks;

public final class FileViewHolder extends RecyclerViewHolder implements View.OnClickListener, View.OnLongClickListener {
    public final TextView fileName;
    public final TextView fileMeta;
    public final CheckBox checkBox;
    public final ImageView shareButton;

    /**
     * Gives the click handlers access to the listener that FileListAdapter was built with.
     */
    public final FileListAdapter adapter;


    public FileViewHolder(FileListAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        View fileNameView = itemView.findViewById(R.id.filename);
        // Fails at construction if the inflated layout lacks this id, instead of failing later at
        // bind time.
        Checks.checkNotNullValue(fileNameView, "findViewById(...)");
        this.fileName = (TextView) fileNameView;
        View fileMetaView = itemView.findViewById(R.id.file_meta);
        Checks.checkNotNullValue(fileMetaView, "findViewById(...)");
        this.fileMeta = (TextView) fileMetaView;
        View checkBoxView = itemView.findViewById(R.id.checkbox);
        Checks.checkNotNullValue(checkBoxView, "findViewById(...)");
        this.checkBox = (CheckBox) checkBoxView;
        View shareView = itemView.findViewById(R.id.ivShare);
        Checks.checkNotNullValue(shareView, "findViewById(...)");
        this.shareButton = (ImageView) shareView;
        // The holder handles both click kinds itself. The share button has its own listener set in
        // bindHolder, so this one covers the rest of the row.
        itemView.setOnClickListener(this);
        itemView.setOnLongClickListener(this);
    }

    @Override
    public final void onClick(View v) {
        RecyclerView owner = this.ownerRecyclerView;
        int i;
        // Position of this holder in its list, or -1 when it is not attached.
        if (owner == null) {
            i = -1;
        } else {
            // getChildAdapterPosition returns RecyclerView.NO_POSITION, which is -1, when the view
            // has no adapter position, for example while it is being removed.
            i = owner.getChildAdapterPosition(itemView);
        }

        // Positions are looked up at click time, not stored at bind time, so inserts or removals
        // since the last bind do not shift the reported index.
        if (i != -1) {
            adapter.listener.onItemClick(i);
        }
    }

    @Override
    public final boolean onLongClick(View v) {
        RecyclerView owner = this.ownerRecyclerView;
        int i;
        if (owner == null) {
            i = -1;
        } else {
            // Same position lookup as onClick.
            i = owner.getChildAdapterPosition(itemView);
        }

        if (i != -1) {
            adapter.listener.onItemLongClick(i);
        }
        // Returning true consumes the long press, so Android does not also deliver it as a normal
        // click.
        return true;
    }
}
