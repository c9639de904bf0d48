package p1;

import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView.OnItemTouchListener under its short member names: a = onInterceptTouchEvent,
 * b = onTouchEvent, c = onRequestDisallowInterceptTouchEvent.
 */
public interface q0_2 extends RecyclerView.OnItemTouchListener {
    boolean a(RecyclerView recyclerView, MotionEvent motionEvent);

    void b(RecyclerView recyclerView, MotionEvent motionEvent);

    void c();

    @Override
    default boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
        return a(recyclerView, motionEvent);
    }

    @Override
    default void onTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
        b(recyclerView, motionEvent);
    }

    @Override
    default void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        c();
    }
}
