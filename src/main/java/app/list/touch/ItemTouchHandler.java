/*
 * Opens a NotesBottomSheet options dialog for the list row under a tap, without ever taking over
 * the RecyclerView's touch stream. Events over a row, when actions is set, feed a GestureDetector
 * driven by LongPressListener, which handles long presses itself; a tap that the detector reports
 * as handled resolves the row's adapter position here. Dialog errors become a short toast.
 */
package app.list.touch;

import android.app.Activity;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import app.settings.FragmentHolder;
import app.settings.NotesBottomSheet;


public final class ItemTouchHandler implements RecyclerView.OnItemTouchListener {
    public final FragmentHolder actions;
    public final GestureDetector gestureDetector;

    public ItemTouchHandler(final Activity context, final RecyclerView recyclerView, final FragmentHolder actions) {
        this.actions = actions;

        // The listener reads actions back through this handler, so both the tap and long-press
        // paths use the same holder.
        this.gestureDetector = new GestureDetector(context, new LongPressListener(recyclerView, this));
    }

    @Override
    public final boolean onInterceptTouchEvent(final RecyclerView recyclerView, final MotionEvent motionEvent) {
        FragmentHolder actionListener;

        final View child = recyclerView.findChildViewUnder(motionEvent.getX(), motionEvent.getY());

        if (child != null) {
            actionListener = this.actions;

            if (actionListener != null) {
                // True for a completed tap, since LongPressListener.onSingleTapUp returns true;
                // long presses arrive later through onLongPress instead.
                if (this.gestureDetector.onTouchEvent(motionEvent)) {
                    // Position stays -1 when the holder is not attached to a RecyclerView
                    final RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(child);
                    int position = -1;
                    if (holder != null) {
                        final RecyclerView owner = (RecyclerView) holder.itemView.getParent();
                        if (owner != null) {
                            position = owner.getChildAdapterPosition(holder.itemView);
                        }
                    }

                    final NotesBottomSheet fragment = actionListener.fragment;
                    try {
                        fragment.showOptionsDialog(position);
                    } catch (Exception exception) {
                        // String.valueOf turns a null message into the text null rather than
                        // failing.
                        Toast.makeText(fragment.getContext(), String.valueOf(exception.getMessage()), Toast.LENGTH_SHORT).show();
                    }
                }
            }
        }

        // Returning false lets RecyclerView keep scrolling and dispatching normally, so
        // onTouchEvent below is never called for this listener.
        return false;
    }

    @Override
    public final void onTouchEvent(final RecyclerView recyclerView, final MotionEvent motionEvent) {
    }

    @Override
    public final void onRequestDisallowInterceptTouchEvent(final boolean disallowIntercept) {
    }
}
