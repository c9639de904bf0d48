package snackbar;

import com.google.android.material.snackbar.BaseTransientBottomBar;

/**
 * Listener base for a snackbar's shown and dismissed events (Material's BaseCallback).
 */
public abstract class BaseSnackbarLayout extends BaseTransientBottomBar.BaseCallback<BaseTransientSnackbar> {
}
