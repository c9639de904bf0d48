/*
 * Holds the state of the recordings screen: the database, the audioRecords list, the adapter and a
 * selection count. onViewCreated builds all of them and launches ShowRecordsCoroutine to load the
 * rows, and showRecords then points the adapter at the list. Taps arrive through
 * ItemActionListener and toggle RecordItem.selected, keeping selectedCount and the title in step.
 * resetSelection undoes that.
 */
package db;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.Room;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.listing.FileListAdapter;
import app.listing.ItemActionListener;

import shaker.kecrekan.instrument.R;

import sound.recorder.widget.db.AppDatabase;

import wa.RecordItem;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

/**
 * The recordings list shown in MainActivity's fragmentFileViewer. Rows come from the
 * "audioRecords" database. A long click enters selection mode, where a click toggles a row and
 * the bars select all, leave, delete or rename; a row's share icon shares its file.
 */
public final class RecorderFragment extends Fragment implements ItemActionListener {
   public static final int DEFAULT_INDEX = 0;

   public AppDatabase db;
   /**
    * A raw list of RecordItem. showRecords hands this same object to the adapter, so later changes
    * to it appear at the next notify.
    */
   public List audioRecords;
   public FileListAdapter audioRecorderAdapter;
   public boolean selectAll;
   public int selectedCount;
   private TextView titleView;
   private View[] selectionViews;

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      return inflater.inflate(R.layout.fragment_record_list, container, false);
   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      // Each onViewCreated builds a new database object on the same "audioRecords" file. Room
      // rejects queries on the main thread unless told otherwise.
      db = Room.databaseBuilder(requireContext(), AppDatabase.class, "audioRecords").build();
      audioRecords = new ArrayList();
      audioRecorderAdapter = new FileListAdapter(this);
      RecyclerView recyclerView = view.findViewById(R.id.recyclerview);
      recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
      recyclerView.setAdapter(audioRecorderAdapter);
      titleView = view.findViewById(R.id.tvTitle);
      selectionViews = new View[] {view.findViewById(R.id.btnClose), view.findViewById(R.id.btnSelectAll), view.findViewById(R.id.bottomBar)};
      // Setting a click listener makes the root clickable, so taps on its empty space are consumed
      // here instead of passing to views beneath the fragment.
      view.setOnClickListener(new EmptyClickListener());
      // One listener class serves all five buttons; the second argument, 0 to 4, picks the action.
      view.findViewById(R.id.btnSelectAll).setOnClickListener(new RecorderClickListener(this, 0));
      view.findViewById(R.id.btnClose).setOnClickListener(new RecorderClickListener(this, 1));
      view.findViewById(R.id.btnCancel).setOnClickListener(new RecorderClickListener(this, 2));
      view.findViewById(R.id.btnDelete).setOnClickListener(new RecorderClickListener(this, 3));
      view.findViewById(R.id.btnRename).setOnClickListener(new RecorderClickListener(this, 4));
      // The view lifecycle scope cancels the load if the view is destroyed first.
      BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ShowRecordsCoroutine(this, null));
   }

   /** The background half of loadAudioRecords: LoadRecordsCoroutine reads every row. */
   public final void loadAudioRecordsInBackground() {
      new LoadRecordsCoroutine(this, null).invokeSuspend(kotlin.Unit.INSTANCE);
   }

   /** Shows audioRecords in the list. */
   public final void showRecords() {
      // Must run on the main thread, which is why DeleteRecordsCoroutine calls it through
      // runOnUiThread.
      audioRecorderAdapter.items = audioRecords;
      audioRecorderAdapter.notifyDataSetChanged();
   }

   /** Shows how many rows are selected. */
   public final void updateSelection() {
      titleView.setText(getString(R.string.selected_count, selectedCount));
   }

   /** Leaves selection mode; rows drop their flags when they are bound again. */
   public final void resetSelection() {
      selectAll = false;
      selectedCount = 0;
      audioRecorderAdapter.setSelectionMode(false);
      titleView.setText(R.string.recordings);
      setSelectionViewsVisible(false);
   }

   @Override
   public void onItemClick(int position) {
      if (!audioRecorderAdapter.selectionMode) {
         return;
      }
      RecordItem record = (RecordItem) audioRecorderAdapter.items.get(position);
      record.selected = !record.selected;
      // For example, with a count of 2, tapping an unselected row sets it and gives 3; tapping it
      // again returns the count to 2.
      selectedCount += record.selected ? 1 : -1;
      updateSelection();
      audioRecorderAdapter.notifyItemChanged(position);
   }

   @Override
   public void onItemLongClick(int position) {
      if (!audioRecorderAdapter.selectionMode) {
         audioRecorderAdapter.setSelectionMode(true);
         setSelectionViewsVisible(true);
      }
      // The first long press turns on selection mode and shows the bars; the row is then toggled,
      // so a long press on an unselected row starts the mode with that row counted.
      onItemClick(position);
   }

   @Override
   public void onItemShare(RecordItem audioItem) {
      Context context = requireContext();
      // The authority is the package name plus ".provider"; it must match a FileProvider declared
      // in the manifest, or getUriForFile throws IllegalArgumentException.
      Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", new File(audioItem.path));
      Intent intent = new Intent(Intent.ACTION_SEND);
      intent.setType("audio/*");
      intent.putExtra(Intent.EXTRA_STREAM, uri);
      // Lets the chosen app read the content URI without holding a storage permission.
      intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
      startActivity(Intent.createChooser(intent, getString(R.string.share)));
   }

   private void setSelectionViewsVisible(boolean visible) {
      for (View view : selectionViews) {
         view.setVisibility(visible ? View.VISIBLE : View.GONE);
      }
   }
}
