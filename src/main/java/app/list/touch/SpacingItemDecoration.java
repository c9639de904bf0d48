/*
 * Gives each list row its offsets from one spacing value fixed at construction: every row gets it
 * on the left, on the right and below, and only the first row gets it above.
 */
package app.list.touch;

import android.content.Context;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Spaces list rows: 8dp around each row, with no gap doubled between two rows. */
public final class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    public final int spacing;

    public SpacingItemDecoration(Context context) {
        // 8dp converted to pixels and truncated by the int cast, so a density of 2.625 gives 21px.
        spacing = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f, context.getResources().getDisplayMetrics());
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.left = spacing;
        outRect.right = spacing;
        outRect.bottom = spacing;
        // Rows after the first get no top gap because the row above already left its bottom one,
        // and a row with no adapter position (-1) also gets 0.
        outRect.top = parent.getChildAdapterPosition(view) == 0 ? spacing : 0;
    }
}
