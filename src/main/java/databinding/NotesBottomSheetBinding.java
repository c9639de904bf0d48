/*
 * Builds a binding for the notes sheet layout. inflate first checks that each required view
 * exists, then hands the root and its four children to the private constructor. A binding
 * therefore only exists once all five views are found.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import shaker.kecrekan.instrument.R;

/** Views of notes_bottom_sheet (NotesBottomSheet). */
public final class NotesBottomSheetBinding {
    public final RelativeLayout root;
    public final RecyclerView recyclerView;
    public final FloatingActionButton fab;
    public final ImageView ivClose;
    public final TextView emptyNotesView;

    private NotesBottomSheetBinding(RelativeLayout root, RecyclerView recyclerView, FloatingActionButton fab, ImageView ivClose, TextView emptyNotesView) {
        this.root = root;
        this.recyclerView = recyclerView;
        this.fab = fab;
        this.ivClose = ivClose;
        this.emptyNotesView = emptyNotesView;
    }

    /** Inflates the layout without a parent; a missing view names its id. */
    public static NotesBottomSheetBinding inflate(LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the root's layout attributes are not applied
        // and the view is left unattached for the caller to place.
        View view = inflater.inflate(R.layout.notes_bottom_sheet, null, false);
        int[] ids = {R.id.recyclerView, R.id.fab, R.id.ivClose, R.id.emptyNotesView};
        for (int id : ids) {
            if (ViewBindings.findChildViewById(view, id) == null) {
                // The message ends with the full resource name of the first missing id, checked in
                // the order recyclerView, fab, ivClose, emptyNotesView.
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
            }
        }
        // The root is cast to RelativeLayout, so a layout with any other root type throws
        // ClassCastException here.
        return new NotesBottomSheetBinding((RelativeLayout) view, view.findViewById(R.id.recyclerView),
                view.findViewById(R.id.fab), view.findViewById(R.id.ivClose), view.findViewById(R.id.emptyNotesView));
    }
}
