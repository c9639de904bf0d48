/*
 * One click listener class serves several unrelated buttons. The int kind chosen at construction
 * picks a branch in onClick, and target and arg are cast to the types that branch expects. Kind 0
 * runs a snackbar action and then dismisses the snackbar, 1 pauses a MediaPlayer, 2 shares a
 * record through an adapter's listener, 3 cancels a filename dialog and deletes its file, and 4
 * starts microphone recording into the external cache. Any other kind falls past the switch to a
 * cancel path that stops recording and deletes the file. The casts are unchecked, so a kind paired
 * with the wrong target or arg throws ClassCastException on click.
 */
package snackbar;

import android.app.AlertDialog;
import android.content.Context;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Build;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import databinding.WidgetRecordHorizontalBinding;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import app.listing.FileListAdapter;
import media.PlayerUtils;
import wa.RecordItem;
import db.SongPlayerHost;
import app.screens.AdBaseActivity;
import app.settings.FilenameDialogFragment;
import app.settings.RecordingHost;

import shaker.kecrekan.instrument.MainActivity;
import shaker.kecrekan.instrument.R;

import sound.recorder.widget.ui.fragment.VoiceRecordFragmentHorizontal;

import tasks.DelayedTask;

import util.Checks;

public final class RecordActionListener implements View.OnClickListener {
    /**
     * Branch selector for onClick: 0 to 4 each pick a case, and every other value takes the cancel
     * path after the switch.
     */
    public final int kind;

    /**
     * Cast per kind to CustomSnackbar, MediaPlayer, FileListAdapter or FilenameDialogFragment for
     * 0 to 3, and to VoiceRecordFragmentHorizontal for kind 4 and the cancel path.
     */
    public final Object target;

    /**
     * Cast per kind to the wrapped click listener, the MainActivity used for error dialogs, the
     * RecordItem, or the View whose window token hides the keyboard. Kind 4 takes an appcompat
     * AlertDialog, while the cancel path takes a framework android.app.AlertDialog, so the caller
     * must pass the matching dialog type.
     */
    public final Object arg;


    public RecordActionListener(
            Object target, int kind, Object arg) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        Object arg = this.arg;
        Object target = this.target;
        String currentTime;

        switch (kind) {
            case 0: {
                CustomSnackbar snackbar = (CustomSnackbar) target;
                View.OnClickListener listener = (View.OnClickListener) arg;
                // The wrapped listener runs first. If it throws, the dismissal below is never
                // dispatched.
                listener.onClick(view);
                snackbar.dispatchDismiss(1);
                return;
            }
            case 1: {
                MediaPlayer player = (MediaPlayer) target;
                AdBaseActivity activity = (MainActivity) arg;
                Checks.checkNotNullParameter(
                        activity,
                        "this$0");

                // Pausing and clearing the host's playing flag sit in separate try blocks, so a
                // failed pause still lets the flag be cleared. Each failure shows a dialog holding
                // the exception message, or the text null when the message is absent, because
                // String.valueOf is given a null String.
                try {
                    player.pause();
                    PlayerUtils.onPlayerPaused(
                            player);
                } catch (Exception e) {
                    activity.showMessageDialog(
                            String.valueOf(e.getMessage()));
                }

                try {
                    // Checks.playerHost is a static shared host. When it is set but is not a
                    // VoiceRecordFragmentHorizontal, the cast throws ClassCastException, and this
                    // catch reports it the same way as any other failure.
                    SongPlayerHost host = Checks.playerHost;
                    if (host != null) {
                        ((VoiceRecordFragmentHorizontal) host).isPlaying = false;
                    }
                } catch (Exception e) {
                    activity.showMessageDialog(
                            String.valueOf(e.getMessage()));
                }

                return;
            }
            case 2: {
                FileListAdapter adapter = (FileListAdapter) target;
                RecordItem record = (RecordItem) arg;
                Checks.checkNotNullParameter(
                        adapter,
                        "this$0");

                Checks.checkNotNullParameter(
                        record,
                        "$audioRecord");

                // Sharing is handed over entirely to the adapter's listener; this branch does no
                // file work itself.
                adapter.listener.onItemShare(
                        record);
                return;
            }
            case 3: {
                FilenameDialogFragment dialogFragment = (FilenameDialogFragment) target;
                view = (View) arg;
                Checks.checkNotNullParameter(
                        dialogFragment,
                        "this$0");

                Checks.checkNotNull(
                        view);

                // context is null once the fragment is detached. In that case the keyboard is left
                // as it is, but the file is still deleted and the dialog is still dismissed.
                Context context = dialogFragment.getContext();
                InputMethodManager manager = null;
                if (context != null) {
                    Object service = context.getSystemService("input_method");
                    if (service != null) {
                        manager = (InputMethodManager) service;
                    }
                }

                if (manager != null) {
                    manager.hideSoftInputFromWindow(
                            view.getWindowToken(), 0);
                }


                StringBuilder pathBuilder = new StringBuilder();

                // fileName carries no extension here, so .mp3 is appended. For example, a
                // directoryPath of /cache/ and a fileName of take1 give /cache/take1.mp3. The
                // delete result is ignored, so a missing file is not treated as an error.
                File recordFile = new File(pathBuilder.append(dialogFragment.directoryPath).append(dialogFragment.fileName).append(".mp3").toString());

                recordFile.delete();
                dialogFragment.dismiss();

                RecordingHost listener = dialogFragment.listener;
                if (listener != null) {
                    // The listener is cast straight to VoiceRecordFragmentHorizontal, so any other
                    // RecordingHost implementation throws ClassCastException here.
                    VoiceRecordFragmentHorizontal fragment = (VoiceRecordFragmentHorizontal) listener;
                    FragmentActivity activity = fragment.getActivity();
                    // requireActivity throws IllegalStateException when the fragment has no
                    // activity, so this branch needs an attached fragment even though getActivity
                    // is read first.
                    String message = fragment.requireActivity().getString(R.string.record_canceled);
                    Checks.checkNotNullExpressionValue(message, "getString(...)");
                    fragment.showActivityMessage(activity, message);
                    WidgetRecordHorizontalBinding binding = fragment.binding;
                    Checks.checkNotNull(binding);

                    // The label is reset to the record text and made visible before stopping.
                    TextView label = binding.recordText;
                    String text = fragment.requireActivity().getString(R.string.record);
                    label.setText(text);
                    binding = fragment.binding;
                    Checks.checkNotNull(binding);
                    label = binding.recordText;
                    label.setVisibility(View.VISIBLE);
                    // stopRecording runs last, after the file is deleted and the label is reset.
                    // It receives an empty message, whereas the cancel path below passes the
                    // canceled text.
                    fragment.stopRecording("");
                }

                return;
            }
            case 4: {
                VoiceRecordFragmentHorizontal fragment = (VoiceRecordFragmentHorizontal) target;
                androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) arg;
                Checks.checkNotNullParameter(
                        fragment,
                        "this$0");

                Checks.checkNotNullParameter(
                        dialog,
                        "$dialog");

                // Recording is refused on API 26 and 27 (Android 8.0 and 8.1), where only a toast
                // is shown. On every other level the UI is first switched to its recording state:
                // the list button and record text are hidden, the done and delete buttons are
                // shown, delete becomes clickable, and the record button gets the pause icon.
                if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O && Build.VERSION.SDK_INT != Build.VERSION_CODES.O_MR1) {
                    WidgetRecordHorizontalBinding binding = fragment.binding;
                    Checks.checkNotNull(binding);
                    ImageView image = binding.listBtn;
                    image.setVisibility(View.GONE);
                    binding = fragment.binding;
                    Checks.checkNotNull(binding);
                    image = binding.doneBtn;
                    image.setVisibility(View.VISIBLE);
                    binding = fragment.binding;
                    Checks.checkNotNull(binding);
                    TextView label = binding.recordText;
                    label.setVisibility(View.GONE);
                    binding = fragment.binding;
                    Checks.checkNotNull(binding);
                    image = binding.deleteBtn;
                    image.setVisibility(View.VISIBLE);
                    binding = fragment.binding;
                    Checks.checkNotNull(binding);
                    binding.deleteBtn.setClickable(true);
                    binding = fragment.binding;
                    Checks.checkNotNull(binding);
                    binding.recordBtn.setImageResource(R.drawable.ic_pause);
                    // The timer and recording flags are set before the recorder is created; the
                    // catches below clear them again if a recorder call throws.
                    fragment.isTimerRunning = true;
                    fragment.timerHandler.post(new DelayedTask(5, fragment));
                    fragment.isRecording = true;

                    // HH is the 24-hour field. Names take the form record_yyyy.MM.dd_HH.mm.ss.mp3,
                    // with second resolution.
                    currentTime = (new SimpleDateFormat(
                            "yyyy.MM.dd_HH.mm.ss")).format(new Date());
                    Checks.checkNotNullExpressionValue(
                            currentTime,
                            "format(...)");

                    StringBuilder pathBuilder = new StringBuilder();
                    // cachePath stays null when the fragment has no activity or no external cache
                    // directory is available.
                    String cachePath = null;

                    Context context = fragment.getActivity();
                    if (context != null) {
                        File cacheDir = context.getExternalCacheDir();
                        if (cacheDir != null) {
                            cachePath = cacheDir.getAbsolutePath();
                        }
                    }

                    // outputDirectory gets a trailing slash so that outputFileName can be joined
                    // to it directly, both in setOutputFile and in the cancel path's delete.
                    String saveProperty = pathBuilder.append(cachePath).append('/').toString();
                    Checks.checkNotNullParameter(
                            saveProperty,
                            "<set-?>");

                    fragment.outputDirectory = saveProperty;
                    saveProperty = "record_" + currentTime + ".mp3";
                    Checks.checkNotNullParameter(
                            saveProperty,
                            "<set-?>");

                    fragment.outputFileName = saveProperty;

                    binding = fragment.binding;
                    Checks.checkNotNull(binding);
                    TextView timerLabel = binding.timerView;
                    timerLabel.setVisibility(View.VISIBLE);

                    try {
                        // The recorder is stored on the fragment before any setup call, so the
                        // catches can release it if a later call throws. The calls follow
                        // MediaRecorder's required order (source, format, encoder, file, prepare,
                        // start); reordering them throws IllegalStateException.
                        MediaRecorder recorder = new MediaRecorder();
                        fragment.mediaRecorder = recorder;
                        recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
                        recorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
                        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
                        recorder.setOutputFile(fragment.outputDirectory + fragment.outputFileName);
                        recorder.prepare();
                        recorder.start();
                        FragmentActivity activity = fragment.getActivity();
                        String message = fragment.requireActivity().getString(R.string.record_started);
                        Checks.checkNotNullExpressionValue(message, "getString(...)");
                        // The started message appears only after start() returns without throwing.
                        fragment.showInfoMessage(activity, message);
                    } catch (IllegalStateException | IOException e) {
                        e.printStackTrace();
                        FragmentActivity activity = fragment.getActivity();
                        fragment.showErrorMessage(activity, String.valueOf(e.getMessage()));
                        if (fragment.mediaRecorder != null) {
                            fragment.mediaRecorder.release();
                        }
                        // The reference is set to null even when release was skipped, so later
                        // code never sees a recorder left over from a failed setup.
                        fragment.mediaRecorder = null;
                        fragment.isRecording = false;
                        fragment.resetRecordUi();
                    } catch (Exception e) {
                        e.printStackTrace();
                        FragmentActivity activity = fragment.getActivity();
                        fragment.showErrorMessage(activity, String.valueOf(e.getMessage()));
                        if (fragment.mediaRecorder != null) {
                            fragment.mediaRecorder.release();
                        }
                        fragment.mediaRecorder = null;
                        fragment.isRecording = false;
                        fragment.resetRecordUi();
                    }
                } else {
                    FragmentActivity activity = fragment.getActivity();
                    String message = fragment.requireActivity().getString(R.string.device_not_support);
                    Checks.checkNotNullExpressionValue(message, "getString(...)");
                    fragment.showToast(activity, message);
                }


                // The dialog is dismissed on both the supported and the unsupported path, and also
                // after a caught recorder failure.
                dialog.dismiss();
                return;
            }
        }
        // Reached only when kind is not 0 to 4, because none of the cases fall through. Here arg
        // is the framework android.app.AlertDialog rather than the appcompat dialog used by kind
        // 4.
        VoiceRecordFragmentHorizontal fragment = (VoiceRecordFragmentHorizontal) target;
        AlertDialog dialog = (AlertDialog) arg;
        Checks.checkNotNullParameter(
                fragment,
                "this$0");

        String message = fragment.getString(R.string.record_canceled);
        Checks.checkNotNullExpressionValue(
                message,
                "getString(...)");

        // Recording is stopped with the canceled message before the file is deleted.
        // outputFileName already ends in .mp3 from kind 4, so no extension is added here, unlike
        // kind 3.
        fragment.stopRecording(message);
        StringBuilder pathBuilder = new StringBuilder();

        File recordFile = new File(pathBuilder.append(fragment.outputDirectory).append(fragment.outputFileName).toString());

        recordFile.delete();
        // The delete result is ignored, so the dialog is dismissed whether or not a file existed.
        dialog.dismiss();
    }
}
