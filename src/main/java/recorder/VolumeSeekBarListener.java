package recorder;

import android.widget.SeekBar;

import settings.PreferenceStore;

import app.settings.SettingsBottomSheetFragment;

/**
 * SeekBar listener. Kind 1: the settings sheet's volume bar stores its progress as "volume"; the
 * recorder widget listens for that key and sets its playing MediaPlayer's level.
 */
public final class VolumeSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final int kind;
    public final SettingsBottomSheetFragment fragment;

    public VolumeSeekBarListener(int kind, SettingsBottomSheetFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        switch (kind) {
            case 1:
                new PreferenceStore(fragment.requireContext());
                PreferenceStore.getPreferences().edit().putInt("volume", progress).apply();
                break;
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
