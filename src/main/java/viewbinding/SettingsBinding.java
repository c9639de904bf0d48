/*
 * Keeps the settings sheet's views exactly as they are passed in, one final field each, and does
 * no lookup of its own.
 */
package viewbinding;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

/** Views of bottom_sheet_setting, looked up by SettingsBottomSheetFragment. */
public final class SettingsBinding {
    public final RelativeLayout root;
    public final ImageView colorButton;
    public final CheckBox animationCheckBox;
    public final RelativeLayout backgroundLayout;
    public final RelativeLayout animationLayout;
    public final SeekBar seekBar;

    /**
     * Arguments are assigned in order, so swapping backgroundLayout and animationLayout, which
     * share a type, would compile but bind the wrong view.
     */
    public SettingsBinding(RelativeLayout root, ImageView colorButton, CheckBox animationCheckBox, RelativeLayout backgroundLayout, RelativeLayout animationLayout, SeekBar seekBar) {
        this.root = root;
        this.colorButton = colorButton;
        this.animationCheckBox = animationCheckBox;
        this.backgroundLayout = backgroundLayout;
        this.animationLayout = animationLayout;
        this.seekBar = seekBar;
    }
}
