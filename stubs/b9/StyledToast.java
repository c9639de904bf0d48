package b9;

import android.content.Context;
import android.widget.Toast;

/**
 * Stand-in for a third-party styled toast library that no registry serves: a plain Toast with the
 * message. type is 1 success, 2 warning, 3 error, 4 info; the last argument asks for an icon.
 */
public final class StyledToast {
    private StyledToast() {
    }

    public static Toast create(Context context, String message, int type, Boolean withIcon) {
        return Toast.makeText(context, message, Toast.LENGTH_SHORT);
    }
}
