/*
 * Shows the notes stored by NotesDatabaseHelper in a bottom sheet list and opens dialogs to pick,
 * add or edit a note. onCreateView locks the sheet expanded, adjusts the window for the keyboard,
 * fills the list through loadNotes and wires the add and close buttons. showOptionsDialog and
 * showNoteDialog build dialogs whose clicks go to separate listener classes, each given this
 * fragment. Those classes share the notes list, adapter, dbHelper and hostActivity. loadNotes must
 * run before updateEmptyView, because it creates dbHelper.
 */
package app.settings

import android.app.AlertDialog
import android.content.Context
import android.database.Cursor
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.core.view.WindowCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import app.list.touch.ItemTouchHandler
import app.list.touch.SpacingItemDecoration
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.gson.Gson
import databinding.NotesBottomSheetBinding
import notes.Note
import notes.NotesAdapter
import notes.NotesDatabaseHelper
import org.json.JSONObject
import shaker.kecrekan.instrument.R
import sheet.SheetDialog
import sheet.SheetDialogFragment

class NotesBottomSheet : SheetDialogFragment() {
    lateinit var binding: NotesBottomSheetBinding
    lateinit var adapter: NotesAdapter
    @JvmField var dbHelper: NotesDatabaseHelper? = null
    /**
     * The adapter gets this same list instance, so changes to it show in the list once the adapter
     * is notified.
     */
    @JvmField val notes: ArrayList<Note> = ArrayList()
    @JvmField var hostActivity: FragmentActivity? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?
    ): View {
        binding = NotesBottomSheetBinding.inflate(layoutInflater)
        // Every later dialog, toast and database helper uses this activity as its context.
        hostActivity = getActivity()

        // Without an activity or context, the bare inflated view is returned with no notes and no
        // click listeners.
        if (hostActivity != null && context != null) {
            try {
                (dialog as? SheetDialog)?.behavior.let {
                    it?.setState(BottomSheetBehavior.STATE_EXPANDED)
                    it?.isDraggable = false
                }

                // API 30 and up goes through WindowCompat.setDecorFitsSystemWindows; older versions
                // resize the window for the soft keyboard instead.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R){
                    dialog?.window?.let {
                        WindowCompat.setDecorFitsSystemWindows(it, false)
                    }
                } else {
                    dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
                }

                // This inner try lets a failed load still fall through to the button wiring below.
                try {
                    loadNotes()
                } catch (e: Exception){
                    showToast(e.message.toString())
                }

                // One listener class handles both buttons: flag 0 (DEFAULT_FLAG) for the add
                // button and 1 for close.
                binding.fab.setOnClickListener (DialogActionClickListener(this, DEFAULT_FLAG))
                binding.ivClose.setOnClickListener (DialogActionClickListener(this, 1))

            } catch (e: Exception) {
                Toast.makeText(hostActivity, e.message.toString(), Toast.LENGTH_SHORT).show()
            }
        }

        return binding.root
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }

    fun showOptionsDialog(position: Int) {
        try {
            val options = hostActivity?.let {
                arrayOf<CharSequence>(
                    it.getString(R.string.use_note),
                    it.getString(R.string.edit_note),
                    it.getString(R.string.delete_not)
                )
            }
            // With no host activity the builder is null, so each call below does nothing and no
            // dialog appears.
            val builder = hostActivity?.let { AlertDialog.Builder(it) }
            builder?.setTitle(hostActivity?.getString(R.string.choose))
            builder?.setItems(options, NoteItemDialogListener(this, position))
            builder?.show()
        } catch (e: Exception) {
            showToast(e.message.toString())
        }
    }


    fun showNoteDialog(shouldUpdate: Boolean, note: Note?, position: Int) {
        val layoutInflaterAndroid = LayoutInflater.from(hostActivity)
        val view: View = layoutInflaterAndroid.inflate(R.layout.note_dialog, null)

        val alertDialogBuilderUserInput: AlertDialog.Builder = AlertDialog.Builder(hostActivity)
        alertDialogBuilderUserInput.setView(view)

        // The note_dialog layout must contain these ids, or the !! throws and the dialog is never
        // shown.
        val inputNote: EditText = view.findViewById<EditText>(R.id.note)!!
        val inputTitle: EditText = view.findViewById<EditText>(R.id.title)!!
        val dialogTitle: TextView = view.findViewById<TextView>(R.id.dialog_title)!!
        dialogTitle.text = if (!shouldUpdate) hostActivity?.getString(R.string.lbl_new_note_title) else
            hostActivity?.getString(R.string.lbl_edit_note_title)

        if (shouldUpdate && note != null) {
            try {
                // Used only as a test. If the stored text is JSON, such as
                // {"title":"A","note":"B"}, Gson fills title A and body B. Otherwise the parse
                // throws and the raw fields are shown.
                JSONObject(note.note.toString())
                val _note = Gson().fromJson(note.note, Note::class.java)
                inputNote.setText(_note.note)
                inputTitle.setText(_note.title)
            } catch (e: Exception) {
                inputNote.setText(note.note)
                inputTitle.setText(note.title)
            }
        }

        // Not cancelable, so only the two buttons close the dialog.
        alertDialogBuilderUserInput
            .setCancelable(false)
            .setPositiveButton(
                if (shouldUpdate) hostActivity?.getString(R.string.update) else hostActivity?.getString(R.string.save),
                DialogCancelListener(DEFAULT_FLAG)
            )
            .setNegativeButton(
                hostActivity?.getString(R.string.cancel),
                DialogCancelListener(1)
            )

        val alertDialog: AlertDialog = alertDialogBuilderUserInput.create()
        alertDialog.show()

        // getButton works only after show(). Replacing the positive listener stops the automatic
        // dismiss, so NoteSaveClickListener gets alertDialog to close it itself.
        alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(
         NoteSaveClickListener(inputNote, this, alertDialog, inputTitle, shouldUpdate, note, position)
        )
    }


    fun showToast(msg: String) {
        // A period is always appended, so "Saved" shows as "Saved.".
        Toast.makeText(hostActivity, "$msg.", Toast.LENGTH_SHORT).show()
    }


    fun loadNotes() {
        // A new helper is created on each call. addAll appends, so calling this twice lists every
        // note twice.
        dbHelper = NotesDatabaseHelper(hostActivity)
        notes.addAll(dbHelper!!.getAllNotes())
        adapter = NotesAdapter(notes)

        val mLayoutManager = LinearLayoutManager(hostActivity)

        binding.recyclerView.layoutManager = mLayoutManager
        binding.recyclerView.itemAnimator = DefaultItemAnimator()
        binding.recyclerView.addItemDecoration(SpacingItemDecoration(hostActivity as Context))

        binding.recyclerView.adapter = adapter

        // This needs dbHelper, which is set above.
        updateEmptyView()

        // touch listener for the rows
        binding.recyclerView.addOnItemTouchListener(
            ItemTouchHandler(hostActivity, binding.recyclerView,
                FragmentHolder(this)
            )
        )
    }

    fun updateEmptyView() {
        val countQuery = "SELECT  * FROM notes"
        // The count comes from the notes table, not the in-memory list. Zero rows shows the empty
        // view, and any row hides it.
        val cursor: Cursor = dbHelper!!.readableDatabase.rawQuery(countQuery, null)
        val count = cursor.count
        cursor.close()
        binding.emptyNotesView.visibility = if (count > 0) View.GONE else View.VISIBLE
    }
}
