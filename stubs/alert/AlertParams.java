package alert;

import android.view.View;

/** Stand-in for appcompat's AlertController.AlertParams: the parameters of an AlertDialog builder (gp0) the code sets, its custom content view. */
public class AlertParams {
    public View view;
}
