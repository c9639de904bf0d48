package snackbar;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.snackbar.BaseTransientBottomBar;

/**
 * Material's BaseTransientBottomBar whose turn and timeout SnackbarQueue decides: the queue shows
 * it through managerCallback and times it out after duration; Material adds, animates and removes
 * the view, and reports back when it is shown or gone.
 */
public abstract class BaseTransientSnackbar extends BaseTransientBottomBar<BaseTransientSnackbar> {
    /** The bar's own layout; its first child is the content layout. */
    public final ViewGroup snackbarView;

    /** Milliseconds, or LENGTH_SHORT / LENGTH_LONG / LENGTH_INDEFINITE. */
    public int duration;

    public final SnackbarTarget managerCallback = new SnackbarTarget() {
        @Override
        public void show() {
            // The queue does the timing, so Material's own manager keeps the bar until dismissed.
            setDuration(LENGTH_INDEFINITE);
            BaseTransientSnackbar.super.show();
        }

        @Override
        public void dismiss(int event) {
            BaseTransientSnackbar.super.dispatchDismiss(event);
        }
    };

    protected BaseTransientSnackbar(Context context, ViewGroup parent, View content,
            com.google.android.material.snackbar.ContentViewCallback contentViewCallback) {
        super(context, parent, content, contentViewCallback);
        snackbarView = view;
        addCallback(new BaseSnackbarLayout() {
            @Override
            public void onShown(BaseTransientSnackbar snackbar) {
                SnackbarQueue.getInstance().onShown(managerCallback);
            }

            @Override
            public void onDismissed(BaseTransientSnackbar snackbar, int event) {
                SnackbarQueue.getInstance().onDismissed(managerCallback);
            }
        });
    }

    /** Dismisses through the queue (also Material's dismiss() and swipe). */
    @Override
    public void dispatchDismiss(int event) {
        SnackbarQueue.getInstance().dismiss(managerCallback, event);
    }
}
