/*
 * Click handler for the home screen, where the kind given at construction picks the action. Kind 0
 * starts MainActivity from the home activity, and any other kind ends the process with exit status
 * 1.
 */
package app.handlers;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import shaker.kecrekan.instrument.HomeActivity;
import shaker.kecrekan.instrument.MainActivity;

import util.Checks;

public final class HomeClickListener implements View.OnClickListener {
    // 0 opens the instrument screen, otherwise the app exits
    public final int kind;
    public final HomeActivity activity;

    public HomeClickListener(HomeActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int kind = this.kind;
        Context activity = this.activity;
        switch (kind) {
            case 0: {
                Checks.checkParameter(activity, "this$0");
                activity.startActivity(new Intent(activity, MainActivity.class));
                return;
            }
            // Every nonzero kind lands here, so a new button action needs its own case above
            // default.
            default: {
                Checks.checkParameter(activity, "this$0");
                System.exit(1);
                // Reached only if System.exit returns; it ends the branch without a fallthrough.
                throw new RuntimeException("System.exit returned normally, while it was supposed to halt JVM.");
            }
        }
    }
}
