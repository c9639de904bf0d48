package sheet;

import android.content.Context;
import android.widget.FrameLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

/** Material's BottomSheetDialog; {@code m()} is its behavior. */
public class SheetDialog extends BottomSheetDialog {
    public SheetDialog(Context context, int theme) {
        super(context, theme);
    }

    public BottomSheetBehavior<FrameLayout> m() {
        return getBehavior();
    }
}
