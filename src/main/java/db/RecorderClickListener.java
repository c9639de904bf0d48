/*
 * One click listener class serves several buttons of a RecorderFragment and picks its behaviour by
 * the action code given at construction. Action 0 toggles select-all across audioRecords, and
 * actions 1 and 2 reset the selection. Action 3 splits the records by their selected flag, keeps
 * the unselected ones in the fragment and deletes the selected ones in a background coroutine. Any
 * other code shows a rename toast. Actions 0 and 3 need audioRecords, and action 0 also the
 * adapter, to be set already, or a Kotlin uninitialized-property exception is thrown.
 */
package db;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.listing.FileListAdapter;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.EmptyCoroutineContext;

public final class RecorderClickListener implements View.OnClickListener {
   public final int action;
   public final RecorderFragment owner;

   public RecorderClickListener(RecorderFragment owner, int action) {
      this.action = action;
      this.owner = owner;
   }

   @Override
   public final void onClick(View view) {
      int action = this.action;
      int count = 0;
      RecorderFragment owner = this.owner;
      switch (action) {
         case 0: {
            Intrinsics.checkNotNullParameter(owner, "this$0");
            // selectAll is flipped in place and its new value is logged, and every record then
            // takes that value; for example, false before the click gives true, so all items
            // become selected.
            Log.d("ListingTag", String.valueOf(owner.selectAll ^= true));
            List records = owner.audioRecords;
            if (records == null) {
               Intrinsics.throwUninitializedPropertyAccessException("audioRecords");
               throw null;
            }

            Iterator iterator = records.iterator();
            while (iterator.hasNext()) {
               ((wa.RecordItem) iterator.next()).selected = owner.selectAll;
            }

            // count stays 0 when deselecting and becomes the list size when selecting; for
            // example, 5 records give selectedCount 5 before updateSelection and the adapter
            // refresh run.
            if (owner.selectAll) {
               List allRecords = owner.audioRecords;
               if (allRecords == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("audioRecords");
                  throw null;
               }
               count = allRecords.size();
            }

            owner.selectedCount = count;
            owner.updateSelection();
            FileListAdapter adapter = owner.audioRecorderAdapter;
            if (adapter == null) {
               Intrinsics.throwUninitializedPropertyAccessException("audioRecorderAdapter");
               throw null;
            }
            adapter.notifyDataSetChanged();
            return;
         }
         case 1: {
            Intrinsics.checkNotNullParameter(owner, "this$0");
            owner.resetSelection();
            return;
         }
         case 2: {
            Intrinsics.checkNotNullParameter(owner, "this$0");
            owner.resetSelection();
            return;
         }
         case 3: {
            Intrinsics.checkNotNullParameter(owner, "this$0");
            owner.resetSelection();
            List records = owner.audioRecords;
            if (records == null) {
               Intrinsics.throwUninitializedPropertyAccessException("audioRecords");
               throw null;
            }

            // Two passes split audioRecords by the selected flag: selected items go to the delete
            // job and the rest become the new audioRecords; for example, A (selected), B, C
            // (selected) give selected [A, C] and remaining [B].
            ArrayList selected = new ArrayList<>();
            for (Object record : records) {
               if (((wa.RecordItem) record).selected) {
                  selected.add(record);
               }
            }

            List allRecords = owner.audioRecords;
            if (allRecords == null) {
               Intrinsics.throwUninitializedPropertyAccessException("audioRecords");
               throw null;
            }

            ArrayList remaining = new ArrayList<>();
            for (Object record : allRecords) {
               if (!((wa.RecordItem) record).selected) {
                  remaining.add(record);
               }
            }

            owner.audioRecords = remaining;
            // The deletion is launched on GlobalScope, so it is not tied to the fragment's
            // lifecycle and onClick returns before it finishes.
            BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DeleteRecordsCoroutine(owner, selected, null));
            return;
         }
         default: {
            Intrinsics.checkNotNullParameter(owner, "this$0");
            Toast.makeText(owner.requireActivity(), "rename clicked", Toast.LENGTH_SHORT).show();
            return;
         }
      }
   }
}
