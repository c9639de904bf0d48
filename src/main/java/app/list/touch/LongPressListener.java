/*
 * Gesture callbacks for ItemTouchHandler's detector: taps are only marked as handled so the
 * handler acts on them, while a long press finds the row under the finger and opens the
 * NotesBottomSheet options dialog itself. The detector only sees events that ItemTouchHandler
 * forwards, and actions is read at press time through touchListener.
 */
package app.list.touch;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import app.settings.FragmentHolder;
import app.settings.NotesBottomSheet;


public final class LongPressListener extends GestureDetector.SimpleOnGestureListener {
    public final RecyclerView recyclerView;
    public final ItemTouchHandler touchListener;

    public LongPressListener(final RecyclerView recyclerView, final ItemTouchHandler touchListener) {
        this.recyclerView = recyclerView;
        this.touchListener = touchListener;
    }

    @Override
    public final boolean onSingleTapUp(final MotionEvent motionEvent) {
        // Reporting the tap as handled is what makes ItemTouchHandler open the dialog on a tap.
        return true;
    }

    @Override
    public final void onLongPress(final MotionEvent motionEvent) {
        // The event given here is the initial press, so the row is found where the finger first
        // went down.
        final View child = this.recyclerView.findChildViewUnder(motionEvent.getX(), motionEvent.getY());

        if (child != null) {
            FragmentHolder actionListener = this.touchListener.actions;

            if (actionListener != null) {
                // Position stays -1 when the holder is not attached to a RecyclerView
                final RecyclerView.ViewHolder holder = this.recyclerView.getChildViewHolder(child);
                // -1 is also what getChildAdapterPosition returns for a row that has no adapter
                // position.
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
                    Toast.makeText(fragment.getContext(), String.valueOf(exception.getMessage()), Toast.LENGTH_SHORT).show();
                }
            }
        }
    }
}
