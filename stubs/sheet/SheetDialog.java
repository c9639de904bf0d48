package sheet;

import android.content.Context;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/** Material's BottomSheetDialog, as the project's sheets create and check for it. */
public class SheetDialog extends BottomSheetDialog {
    public SheetDialog(Context context, int theme) {
        super(context, theme);
    }
}
