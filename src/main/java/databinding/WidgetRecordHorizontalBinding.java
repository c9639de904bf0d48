/*
 * Groups the recorder widget's views: a CardView root and twelve child views, all passed into the
 * constructor and kept as final fields. getRoot returns the card, so the binding can be used
 * wherever a ViewBinding root is expected.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

/** View binding of widget_record_horizontal, the recorder widget. */
public final class WidgetRecordHorizontalBinding implements ViewBinding {
    public final CardView rootView;
    public final RelativeLayout coverBtn;
    public final ImageView deleteBtn;
    public final ImageView doneBtn;
    public final ImageView listBtn;
    public final LinearLayout llRecordBackground;
    public final RelativeLayout noteBtn;
    public final ImageView recordBtn;
    public final TextView recordText;
    public final RelativeLayout rlRecord;
    public final ImageView settingBtn;
    public final ImageView songBtn;
    public final TextView timerView;

    /**
     * No lookup or null check happens here; each view is stored as given, so the caller must
     * already have found all thirteen.
     */
    public WidgetRecordHorizontalBinding(CardView root, RelativeLayout coverBtn, ImageView deleteBtn,
            ImageView doneBtn, ImageView listBtn, LinearLayout llRecordBackground, RelativeLayout noteBtn,
            ImageView recordBtn, TextView recordText, RelativeLayout rlRecord, ImageView settingBtn,
            ImageView songBtn, TextView timerView) {
        this.rootView = root;
        this.coverBtn = coverBtn;
        this.deleteBtn = deleteBtn;
        this.doneBtn = doneBtn;
        this.listBtn = listBtn;
        this.llRecordBackground = llRecordBackground;
        this.noteBtn = noteBtn;
        this.recordBtn = recordBtn;
        this.recordText = recordText;
        this.rlRecord = rlRecord;
        this.settingBtn = settingBtn;
        this.songBtn = songBtn;
        this.timerView = timerView;
    }

    @Override
    public View getRoot() {
        // The same card that the rootView field holds.
        return rootView;
    }
}
