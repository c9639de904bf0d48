package notes;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import shaker.kecrekan.instrument.R;
import com.google.gson.Gson;

/**
 * The notes list. A note's text column holds the JSON the editor saved; each row shows the title
 * and note read from it, or the stored text as it is when it is not JSON.
 */
public final class NotesAdapter extends RecyclerView.Adapter<NotesAdapter.NoteHolder> {
    public final List<Note> notes;

    public NotesAdapter(List<Note> notes) {
        this.notes = notes;
    }

    public static final class NoteHolder extends RecyclerView.ViewHolder {
        public final TextView title;
        public final TextView note;

        public NoteHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.noteTitle);
            note = itemView.findViewById(R.id.noteText);
        }
    }

    @Override
    public NoteHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new NoteHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.note_list_row, parent, false));
    }

    @Override
    public void onBindViewHolder(NoteHolder holder, int position) {
        Note note = notes.get(position);
        Note shown = note;
        try {
            Note stored = new Gson().fromJson(note.note, Note.class);
            if (stored != null) {
                shown = stored;
            }
        } catch (RuntimeException notJson) {
            // plain text: shown as stored
        }
        holder.title.setText(shown.title);
        holder.note.setText(shown.note);
    }

    @Override
    public int getItemCount() {
        return notes.size();
    }

    public void refreshItem(int position) {
        notifyItemChanged(position);
    }

    public void refreshAll() {
        notifyDataSetChanged();
    }
}
