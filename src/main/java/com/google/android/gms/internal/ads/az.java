package com.google.android.gms.internal.ads;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

/** View binding of widget_record_horizontal, the recorder widget. */
public final class az implements ViewBinding {
    public final CardView a;
    public final RelativeLayout b;
    public final ImageView c;
    public final ImageView d;
    public final ImageView e;
    public final LinearLayout f;
    public final RelativeLayout g;
    public final ImageView h;
    public final TextView i;
    public final RelativeLayout j;
    public final ImageView k;
    public final ImageView l;
    public final TextView m;

    /**
     * root, coverBtn, deleteBtn, doneBtn, listBtn, llRecordBackground, noteBtn, recordBtn,
     * recordText, rlRecord, settingBtn, songBtn, timerView.
     */
    public az(CardView root, RelativeLayout coverBtn, ImageView deleteBtn, ImageView doneBtn, ImageView listBtn,
            LinearLayout llRecordBackground, RelativeLayout noteBtn, ImageView recordBtn, TextView recordText,
            RelativeLayout rlRecord, ImageView settingBtn, ImageView songBtn, TextView timerView) {
        a = root;
        b = coverBtn;
        c = deleteBtn;
        d = doneBtn;
        e = listBtn;
        f = llRecordBackground;
        g = noteBtn;
        h = recordBtn;
        i = recordText;
        j = rlRecord;
        k = settingBtn;
        l = songBtn;
        m = timerView;
    }

    @Override
    public View getRoot() {
        return a;
    }
}
