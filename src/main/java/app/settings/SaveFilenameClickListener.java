/*
 * Handles the OK button of FilenameDialogFragment. It hides the keyboard, records whether the
 * typed name differs from the stored one, dismisses the sheet and finishes the recording through
 * the host fragment. The host stops recording, the file is renamed if the name changed, and a
 * coroutine stores the row through Room while the UI shows a saved message. The comparison relies
 * on onCreateView having already trimmed fileName to the bare name.
 */
package app.settings;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.FragmentActivity;

import com.google.android.material.textfield.TextInputEditText;

import db.SaveRecordingJob;

import java.io.File;

import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import shaker.kecrekan.instrument.R;

import sound.recorder.widget.db.AppDatabase;
import sound.recorder.widget.ui.fragment.VoiceRecordFragmentHorizontal;

import androidx.room.Room;
import kotlin.coroutines.EmptyCoroutineContext;

public final class SaveFilenameClickListener implements View.OnClickListener {
    public final FilenameDialogFragment fragment;
    public final View view;
    public final TextInputEditText filenameInput;

    public SaveFilenameClickListener(FilenameDialogFragment fragment, View view, TextInputEditText filenameInput) {
        this.fragment = fragment;
        this.view = view;
        this.filenameInput = filenameInput;
    }

    @Override
    public final void onClick(View view) {
        FilenameDialogFragment dialogFragment = this.fragment;
        View sheetView = this.view;
        Context context = dialogFragment.getContext();
        InputMethodManager imm = (InputMethodManager) (context != null ? context.getSystemService(Context.INPUT_METHOD_SERVICE)
                : null);
        if (imm != null) {
            imm.hideSoftInputFromWindow(sheetView.getWindowToken(), 0);
        }
        String currentFilename = String.valueOf(this.filenameInput.getText());
        // An unchanged name, for example "take1" typed over "take1", leaves the flag false, so no
        // rename is tried.
        if (!currentFilename.equals(dialogFragment.fileName)) {
            dialogFragment.filenameChanged = true;
        }
        dialogFragment.dismiss();
        RecordingHost recordingHost = dialogFragment.listener;
        if (recordingHost != null) {
            // directoryPath must end with a separator, e.g. "/rec/" + "take1" + ".mp3" gives
            // "/rec/take1.mp3". The rename below uses outputDirectory, so both must name the
            // same folder for this path to match the file.
            String filePath = dialogFragment.directoryPath + currentFilename + ".mp3";
            boolean filenameChanged = dialogFragment.filenameChanged;
            // The host must be a VoiceRecordFragmentHorizontal; any other RecordingHost throws
            // ClassCastException here.
            VoiceRecordFragmentHorizontal recordFragment = (VoiceRecordFragmentHorizontal) recordingHost;
            if (recordFragment.getActivity() != null) {
                Context activityContext = recordFragment.requireActivity();
                // A new Room database named "audioRecords" is built on each save and passed to the
                // job.
                AppDatabase db = Room.databaseBuilder(activityContext, AppDatabase.class, "audioRecords").build();
                // stopRecording runs before any rename, so the file is only moved after recording
                // has ended.
                recordFragment.stopRecording("");
                if (filenameChanged) {
                    File oldFile = new File(recordFragment.outputDirectory + recordFragment.outputFileName);
                    File newFile = new File(recordFragment.outputDirectory + currentFilename + ".mp3");
                    // A failed rename keeps the recording, and its row, under the old name.
                    if (!oldFile.renameTo(newFile)) {
                        currentFilename = dialogFragment.fileName;
                        filePath = oldFile.getPath();
                    }
                }
                // Store the recording in the database in the background
                BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SaveRecordingJob(db, currentFilename, filePath, recordFragment, null));
                FragmentActivity activity = recordFragment.getActivity();
                // The saved message shows at once, before the background insert has finished.
                recordFragment.showInfoMessage(activity, recordFragment.requireActivity().getString(R.string.record_saved));
                // The record label is shown again and reset to the record string once the save has
                // been handed to the job.
                recordFragment.binding.recordText.setVisibility(View.VISIBLE);
                recordFragment.binding.recordText.setText(recordFragment.requireActivity().getString(R.string.record));
            }
        }
    }
}
