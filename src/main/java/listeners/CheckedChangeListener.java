/*
 * Routes a check box change by kind; only kind 1 does anything, so a listener of any other kind
 * ignores the change.
 */
package listeners;

import android.widget.CompoundButton;

import settings.PreferenceStore;

import app.settings.SettingsBottomSheetFragment;

/** Check box listener. Kind 1: the settings sheet's animation box stores "animation". */
public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    public final SettingsBottomSheetFragment fragment;

    public CheckedChangeListener(int kind, SettingsBottomSheetFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        switch (kind) {
            case 1:
                // The store is built with the sheet's context and discarded before the static
                // setter runs. requireContext throws if the sheet is detached.
                new PreferenceStore(fragment.requireContext());
                PreferenceStore.setAnimation(isChecked);
                break;
        }
    }
}
