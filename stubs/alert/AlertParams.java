package alert;

import android.view.View;

/** The parameters of an AlertDialog builder (gp0) the code sets: the custom content view. */
public class AlertParams {
    public View view;
}
