package com.google.android.gms.internal.ads;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import alert.AlertParams;
import compat.CompatAlertDialog;

/** AppCompat's AlertDialog.Builder under its short name: z holds the parameters, k() is create(). */
public class gp0 extends AlertDialog.Builder {
    public final AlertParams z = new AlertParams();

    public gp0(Context context) {
        super(context);
    }

    public CompatAlertDialog k() {
        CompatAlertDialog dialog = new CompatAlertDialog(getContext());
        dialog.setView(z.view);
        return dialog;
    }
}
