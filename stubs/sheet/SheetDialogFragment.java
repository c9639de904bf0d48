package sheet;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * Material's BottomSheetDialogFragment as the project's sheets use it (FilenameDialogFragment,
 * SettingsBottomSheetFragment, NotesBottomSheet). The dialog it creates is a {@link SheetDialog},
 * kept in {@code dialog}.
 */
public class SheetDialogFragment extends BottomSheetDialogFragment {
    /** The sheet's dialog. */
    public Dialog dialog;
    /** The cached inflater: the one the fragment inflates its view with. */
    public LayoutInflater layoutInflater;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        SheetDialog sheetDialog = new SheetDialog(requireContext(), getTheme());
        dialog = sheetDialog;
        return sheetDialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (layoutInflater == null) {
            layoutInflater = inflater;
        }
        return onCreateView(inflater, container);
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        return super.onCreateView(inflater, container, null);
    }

    public LayoutInflater createLayoutInflater(Bundle savedInstanceState) {
        return onGetLayoutInflater(savedInstanceState);
    }
}
