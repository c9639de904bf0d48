package widgets;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.app.AlertDialog;

import shaker.kecrekan.instrument.R;

import snackbar.RecordActionListener;

import sound.recorder.widget.ui.fragment.VoiceRecordFragmentHorizontal;

/**
 * The answers to the app's permission requests; kind picks the request.
 * 0: RECORD_AUDIO for the recorder widget: granted shows the start dialog, refused sends the user
 * to the app settings. 2: audio storage for the song sheet: granted opens it, refused as 0.
 * 1 (the widget's second launcher, never kept), 11 (notifications, asked by the home screen) and
 * 13 (registered by PermissionFragment, never launched): nothing follows the answer.
 */
public final class PermissionResultCallback implements ActivityResultCallback<Boolean> {
    public final int kind;
    public final VoiceRecordFragmentHorizontal owner;

    public PermissionResultCallback(int kind) {
        this(null, kind);
    }

    public PermissionResultCallback(VoiceRecordFragmentHorizontal owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onActivityResult(Boolean granted) {
        VoiceRecordFragmentHorizontal fragment = this.owner;
        switch (kind) {
            case 0:
                if (granted) {
                    showStartDialog(fragment);
                } else {
                    fragment.openAppSettings();
                }
                return;
            case 2:
                if (granted) {
                    fragment.openRecordingList();
                } else {
                    fragment.openAppSettings();
                }
                return;
            default:
                return;
        }
    }

    /** Asks before recording starts; yes is RecordActionListener kind 4, which starts it. */
    private static void showStartDialog(VoiceRecordFragmentHorizontal fragment) {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(fragment.requireContext());
            View layout = LayoutInflater.from(fragment.requireContext()).inflate(R.layout.custom_cancel_dialog, null);
            ((TextView) layout.findViewById(R.id.tvDialogTitle)).setText(fragment.getString(R.string.notification));
            ((TextView) layout.findViewById(R.id.tvDialogMessage)).setText(fragment.getString(R.string.title_recording_start));
            builder.setView(layout);
            AlertDialog dialog = builder.create();
            layout.findViewById(R.id.btnYes).setOnClickListener(new RecordActionListener(fragment, 4, dialog));
            layout.findViewById(R.id.btnNo).setOnClickListener(v -> dialog.dismiss());
            dialog.show();
        } catch (Exception e) {
            fragment.showToast(fragment.getActivity(), String.valueOf(e.getMessage()));
        }
    }
}
