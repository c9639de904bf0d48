/*
 * A final snackbar built on BaseTransientSnackbar that looks up the AccessibilityManager when it
 * is constructed and carries a hasAction flag.
 */
package snackbar;

import android.content.Context;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityManager;

import com.google.android.material.snackbar.SnackbarContentLayout;

import shaker.kecrekan.instrument.R;

public final class CustomSnackbar extends BaseTransientSnackbar {
    
    public final AccessibilityManager accessibilityManager;

    public boolean hasAction;
    /**
     * Two theme attributes: the button style at index 0 and the text view style at index 1.
     */
    public static final int[] STYLE_ATTRS = {R.attr.snackbarButtonStyle, R.attr.snackbarTextViewStyle};

    public CustomSnackbar(Context context, ViewGroup parent, SnackbarContentLayout contentLayout, SnackbarContentLayout callbackLayout) {
        super(context, parent, contentLayout, callbackLayout);
        // The service is looked up through the parent view's context, not through the context
        // argument.
        accessibilityManager = (AccessibilityManager) parent.getContext().getSystemService(Context.ACCESSIBILITY_SERVICE);
    }
}
