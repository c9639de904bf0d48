package db;

import android.text.format.Formatter;

import java.io.File;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

import sound.recorder.widget.db.AppDatabase;
import sound.recorder.widget.ui.fragment.VoiceRecordFragmentHorizontal;

import wa.RecordItem;

/**
 * Stores a saved recording as a row of the "audioRecords" database: its name, path, the file's
 * size as the list shows it, and the time of saving. The database, built for this save, is closed
 * after it.
 */
public final class SaveRecordingJob extends SuspendLambda implements Function2<Object, Object, Object> {
   public final AppDatabase db;
   public final String name;
   public final String path;
   public final VoiceRecordFragmentHorizontal fragment;

   public SaveRecordingJob(AppDatabase db, String name, String path, VoiceRecordFragmentHorizontal fragment,
         Continuation completion) {
      super(2, completion);
      this.db = db;
      this.name = name;
      this.path = path;
      this.fragment = fragment;
   }

   @Override
   public Object invoke(Object receiver, Object completion) {
      return ((SaveRecordingJob) create(receiver, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public Continuation create(Object value, Continuation completion) {
      return new SaveRecordingJob(db, name, path, fragment, completion);
   }

   @Override
   public Object invokeSuspend(Object result) {
      ResultKt.throwOnFailure(result);
      String size = Formatter.formatShortFileSize(fragment.getContext(), new File(path).length());
      db.recordDao().insert(new RecordItem(name, path, size, System.currentTimeMillis()));
      db.close();
      return Unit.INSTANCE;
   }
}
