package snackbar;

/**
 * What SnackbarQueue holds for one snackbar: it shows the snackbar when its turn comes and
 * dismisses it with an event (BaseCallback's DISMISS_EVENT_* values).
 */
public interface SnackbarTarget {
    void show();

    void dismiss(int event);
}
