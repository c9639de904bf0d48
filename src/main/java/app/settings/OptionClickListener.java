/*
 * Acts on clicks in the settings sheet by the action code it was built with. Code 0 builds and
 * shows a color chooser popup for the host activity and then dismisses the sheet. Every other code
 * toggles the animation checkbox in the sheet's binding and stores the new value through
 * PreferenceStore.
 */
package app.settings;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import settings.PreferenceStore;
import androidx.fragment.app.FragmentActivity;

import app.compat.CompatKeyDispatcher;

import colors.ColorChooser;

import listeners.ColorSelectedListener;

import viewbinding.SettingsBinding;

import java.lang.ref.Reference;
import java.util.ArrayList;

public final class OptionClickListener implements View.OnClickListener {
    public final int action;
    public final SettingsBottomSheetFragment fragment;

    public OptionClickListener(SettingsBottomSheetFragment settingsBottomSheetFragment, int action) {
        this.action = action;
        this.fragment = settingsBottomSheetFragment;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        SettingsBottomSheetFragment settings = this.fragment;
        // Only case 0 is special; every other value, negative ones included, falls to the toggle
        // branch.
        switch (action) {
            case 0:
                // Open the color picker, then close this sheet
                FragmentActivity mContext = settings.requireActivity();
                try {
                    ColorChooser colorPickerPopup = new ColorChooser(mContext);
                    // Eight color strings with columns set to 7 and circular swatches.
                    // ColorSelectedListener receives the activity instead of this sheet, which is
                    // dismissed right after show().
                    ArrayList<String> colorList = new ArrayList<>();
                    colorList.add("#82B926");
                    colorList.add("#a276eb");
                    colorList.add("#6a3ab2");
                    colorList.add("#666666");
                    colorList.add("#FFFF00");
                    colorList.add("#3C8D2F");
                    colorList.add("#FA9F00");
                    colorList.add("#FF0000");
                    colorPickerPopup.colors = colorList;
                    colorPickerPopup.columns = 7;
                    colorPickerPopup.circular = true;
                    colorPickerPopup.listener = new ColorSelectedListener(mContext);
                    // The activity comes from the popup's reference, which may be null or cleared,
                    // so both are checked.
                    Reference weakReference = colorPickerPopup.activityRef;
                    if (weakReference != null) {
                        Activity activity = (Activity) weakReference.get();
                        if (activity != null) {
                            new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT).setMargins(CompatKeyDispatcher.dpToPx(10.0f, activity), 0, 0, 0);
                        }
                    }
                    colorPickerPopup.show();
                } catch (Exception e) {
                    Log.d("error", String.valueOf(e.getMessage()));
                }
                settings.dismiss();
                break;
            default:
                // Toggle the option's checkbox and pass the new state on
                SettingsBinding views = settings.binding;
                if (views != null) {
                    CheckBox checkBox = views.animationCheckBox;
                    // A checked box is cleared and false is passed to PreferenceStore.setAnimation.
                    // Otherwise the box is checked and true is passed, even when binding or the box
                    // is null.
                    if (checkBox != null && checkBox.isChecked()) {
                        SettingsBinding views2 = settings.binding;
                        CheckBox checkBox2 = views2 != null ? views2.animationCheckBox : null;
                        if (checkBox2 != null) {
                            checkBox2.setChecked(false);
                        }
                        // The store is built from the activity just before the static setAnimation
                        // call, the same way on both branches; the new instance is not kept.
                        new PreferenceStore(settings.requireActivity());
                        PreferenceStore.setAnimation(false);
                        break;
                    }
                }
                SettingsBinding views3 = settings.binding;
                CheckBox checkBox3 = views3 != null ? views3.animationCheckBox : null;
                if (checkBox3 != null) {
                    checkBox3.setChecked(true);
                }
                new PreferenceStore(settings.requireActivity());
                PreferenceStore.setAnimation(true);
                break;
        }
    }
}
