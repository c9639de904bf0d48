package sheet;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * Material's BottomSheetDialogFragment under the member names the project's sheets use
 * (FilenameDialogFragment, SettingsBottomSheetFragment, NotesBottomSheet). The dialog it creates
 * is a {@link SheetDialog}, kept in {@code D0} and {@code dialog}.
 */
public class SheetDialogFragment extends BottomSheetDialogFragment {
    /** The sheet's dialog (both names are used). */
    public Dialog D0;
    public Dialog dialog;
    /** The cached inflater: the one the fragment inflates its view with. */
    public LayoutInflater layoutInflater;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        SheetDialog sheetDialog = new SheetDialog(requireContext(), getTheme());
        D0 = sheetDialog;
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
        return A(inflater, container);
    }

    public View A(LayoutInflater inflater, ViewGroup container) {
        return super.onCreateView(inflater, container, null);
    }

    public LayoutInflater createLayoutInflater(Bundle savedInstanceState) {
        return onGetLayoutInflater(savedInstanceState);
    }

    public final FragmentActivity getHostActivity() {
        return getActivity();
    }

    public final Context getHostContext() {
        return getContext();
    }

    /** dismiss() */
    public final void Y() {
        dismiss();
    }

    public final FragmentActivity O() {
        return requireActivity();
    }

    public final FragmentActivity l() {
        return getActivity();
    }

    public final Context n() {
        return getContext();
    }
}
