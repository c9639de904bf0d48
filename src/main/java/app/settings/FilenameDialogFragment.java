/*
 * Shows a bottom sheet where the user edits a recording's name before it is saved. onCreateView
 * inflates the layout, expands the sheet and lets the window resize for the keyboard. It then
 * strips the ".mp3" extension from the stored name and puts the rest in the input. The OK button
 * hands the sheet, its view and the input to SaveFilenameClickListener, which compares the typed
 * text with fileName, sets filenameChanged and finishes the save through listener. The cancel
 * button goes to a RecordActionListener with code 3.
 */
package app.settings;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import collections.CollectionSizes;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.textfield.TextInputEditText;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.ranges.IntRange;

import sequences.SequenceIterable;

import shaker.kecrekan.instrument.R;

import sheet.SheetDialog;
import sheet.SheetDialogFragment;

import snackbar.RecordActionListener;

import strings.DelimitedRanges;
import strings.StringSearch;

import support.Functions;

/**
 * Bottom sheet for naming a recording before it is saved. The no-argument constructor, which the
 * system uses to build the sheet again, leaves directory, name and listener null.
 */
public final class FilenameDialogFragment extends SheetDialogFragment {
    public static final int DEFAULT_FLAG = 0;
    /**
     * Set to true only by SaveFilenameClickListener, when the typed name differs from fileName. It
     * starts false and nothing here resets it.
     */
    public boolean filenameChanged;
    /**
     * Read only by SaveFilenameClickListener, which joins it with the typed name to build the
     * saved path.
     */
    public final String directoryPath;
    /**
     * Holds the name as given until onCreateView trims it; the OK handler later compares against
     * this value and falls back to it when a rename fails.
     */
    public String fileName;
    /**
     * Null only when the no-argument constructor builds the sheet. SaveFilenameClickListener casts
     * it to VoiceRecordFragmentHorizontal.
     */
    public final RecordingHost listener;

    public FilenameDialogFragment() {
        this(null, null, null);
    }

    public FilenameDialogFragment(String directoryPath, String fileName, RecordingHost listener) {
        this.directoryPath = directoryPath;
        this.fileName = fileName;
        this.listener = listener;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        Configuration configuration;
        View inflate = inflater.inflate(R.layout.bottom_sheet, container);
        // Built again by the system: the widget dropped the recording this sheet named when it
        // paused, so the sheet closes with nothing to name.
        if (this.listener == null) {
            dismiss();
            return inflate;
        }
        TextInputEditText filenameInput = (TextInputEditText) inflate.findViewById(R.id.filenameInput);
        // Without an attached activity and context, the view is returned bare, with no text and no
        // button listeners.
        if (getActivity() != null && getContext() != null) {
            BottomSheetBehavior bottomSheetBehavior = null;
            // Only a SheetDialog exposes a BottomSheetBehavior. Expanding it opens the sheet at
            // full height instead of its collapsed peek height, and any other dialog keeps its
            // default state.
            if (this.dialog instanceof SheetDialog) {
                Dialog dialog = this.dialog;
                SheetDialog sheetDialog = dialog instanceof SheetDialog ? (SheetDialog) dialog : null;
                if (sheetDialog != null) {
                    bottomSheetBehavior = sheetDialog.getBehavior();
                }
            }
            if (bottomSheetBehavior != null) {
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            }
            Window window;
            Dialog dialog2 = this.dialog;
            if (dialog2 != null && (window = dialog2.getWindow()) != null) {
                // The window resizes when the keyboard opens, so the input stays in view.
                window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            }
            // uiMode comes from the activity's current configuration; its night bits decide the
            // input's text color.
            Integer uiMode = null;
            Context context = getActivity();
            if (context != null) {
                Resources resources = context.getResources();
                if (resources != null) {
                    configuration = resources.getConfiguration();
                    if (configuration != null) {
                        uiMode = configuration.uiMode;
                    }
                }
            }
            // In night mode the input text is set to black.
            if ((uiMode.intValue() & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES) {
                filenameInput.setTextColor(Color.parseColor("#000000"));
            }
            // Keep only the part of the file name before the ".mp3" extension
            String str = String.valueOf(this.fileName);
            String[] delimiters = {".mp3"};
            String delimiter = delimiters[0];
            List list;
            if (delimiter.length() == 0) {
                DelimitedRanges ranges = StringSearch.rangesDelimitedBy(str, delimiters, false, 0);
                SequenceIterable iterable = new SequenceIterable(ranges);
                ArrayList parts = new ArrayList<>(CollectionSizes.sizeOrDefault(iterable));
                list = parts;
                Iterator iterator = ranges.iterator();
                while (iterator.hasNext()) {
                    parts.add(StringSearch.substring(str, (IntRange) iterator.next()));
                }
            } else {
                // Splits at each ".mp3" from left to right. For example, "take1.mp3" gives
                // ["take1", ""] and "a.mp3.mp3" gives ["a", "", ""], so element 0 is the text
                // before the first match.
                int index = StringSearch.indexOf(0, str, delimiter, false);
                if (index != -1) {
                    ArrayList parts = new ArrayList<>(10);
                    int start = 0;
                    do {
                        parts.add(str.subSequence(start, index).toString());
                        start = delimiter.length() + index;
                        index = StringSearch.indexOf(start, str, delimiter, false);
                    } while (index != -1);
                    parts.add(str.subSequence(start, str.length()).toString());
                    list = parts;
                } else {
                    // With no match the whole string is kept, so a name without the extension, or
                    // the text "null" from a null fileName, passes through unchanged.
                    list = Functions.listOf(str.toString());
                }
            }
            // fileName is overwritten before the OK listener is built, so that listener compares
            // the typed text with the trimmed name.
            this.fileName = (String) list.get(0);
            filenameInput.setText(this.fileName);
            ((Button) inflate.findViewById(R.id.okBtn)).setOnClickListener(new SaveFilenameClickListener(this, inflate, filenameInput));
            ((Button) inflate.findViewById(R.id.cancelBtn)).setOnClickListener(new RecordActionListener(this, 3, inflate));
        }
        return inflate;
    }
}
