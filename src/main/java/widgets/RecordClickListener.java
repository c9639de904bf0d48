package widgets;

import android.Manifest;
import android.os.Build;
import android.view.View;
import android.widget.TextView;

import app.settings.FilenameDialogFragment;
import app.settings.NotesBottomSheet;
import app.settings.SettingsBottomSheetFragment;

import db.RecorderFragment;

import dialogs.DialogHelper;

import shaker.kecrekan.instrument.R;

import sound.recorder.widget.ui.fragment.VoiceRecordFragmentHorizontal;

import tasks.DelayedTask;

/**
 * The recorder widget's buttons; kind is the button.
 * 0 rlRecord: idle, asks for RECORD_AUDIO (the answer shows the start dialog); recording, pauses
 * or continues (before API 24 MediaRecorder cannot pause, so it offers to stop and save).
 * 1 doneBtn: the file name sheet, which saves or drops the take. 2 listBtn: the recordings list.
 * 3 deleteBtn: the cancel dialog. 4 songBtn, 5 coverBtn: the song sheet, after the storage check.
 * 6 settingBtn: the settings sheet. 7 noteBtn: the notes sheet.
 */
public final class RecordClickListener implements View.OnClickListener {
    public final VoiceRecordFragmentHorizontal fragment;
    public final int kind;

    public RecordClickListener(VoiceRecordFragmentHorizontal fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        VoiceRecordFragmentHorizontal fragment = this.fragment;
        try {
            switch (kind) {
                case 0:
                    if (!fragment.isRecording) {
                        fragment.getRecordPermissionLauncher().launch(Manifest.permission.RECORD_AUDIO);
                    } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                        fragment.showRecordingDialog();
                    } else if (!fragment.isPaused) {
                        fragment.mediaRecorder.pause();
                        fragment.isPaused = true;
                        fragment.showPausedState();
                    } else {
                        fragment.mediaRecorder.resume();
                        fragment.isPaused = false;
                        fragment.binding.recordBtn.setImageResource(R.drawable.ic_pause);
                        fragment.binding.recordText.setVisibility(View.GONE);
                        TextView timerView = fragment.binding.timerView;
                        timerView.setVisibility(View.VISIBLE);
                        // The timer goes on from the time it showed when paused.
                        String[] shown = timerView.getText().toString().split(":");
                        DelayedTask timer = new DelayedTask(5, fragment);
                        timer.seconds = Integer.parseInt(shown[0]) * 60 + Integer.parseInt(shown[1]) + 1;
                        fragment.isTimerRunning = true;
                        fragment.timerHandler.postDelayed(timer, 1000);
                    }
                    return;
                case 1:
                    new FilenameDialogFragment(fragment.outputDirectory, fragment.outputFileName, fragment)
                            .show(fragment.requireActivity().getSupportFragmentManager(), "FilenameDialogFragment");
                    return;
                case 2:
                    DialogHelper.show(new RecorderFragment());
                    return;
                case 3:
                    fragment.showCancelDialog();
                    return;
                case 4:
                case 5:
                    fragment.checkStoragePermission();
                    return;
                case 6:
                    new SettingsBottomSheetFragment().show(fragment.requireActivity().getSupportFragmentManager(), "SettingsBottomSheetFragment");
                    return;
                default:
                    new NotesBottomSheet().show(fragment.requireActivity().getSupportFragmentManager(), "NotesBottomSheet");
                    return;
            }
        } catch (Exception e) {
            fragment.showErrorMessage(fragment.getActivity(), String.valueOf(e.getMessage()));
        }
    }
}
