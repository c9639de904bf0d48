package snackbar;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.google.android.material.snackbar.BaseTransientBottomBar;

/**
 * Shows one snackbar at a time: the current record is on screen, the next one waits for it to
 * go. Each shown record times out on the main thread after its duration. Records are read and
 * changed under lock.
 */
public final class SnackbarQueue {
    private static final int MSG_TIMEOUT = 0;
    private static final int SHORT_DURATION_MS = 1500;
    private static final int LONG_DURATION_MS = 2750;

    private static SnackbarQueue instance;

    public final Object lock = new Object();

    public final Handler handler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            if (message.what != MSG_TIMEOUT) {
                return false;
            }
            handleTimeout((WeakRefHolder) message.obj);
            return true;
        }
    });

    public WeakRefHolder currentRecord;

    public WeakRefHolder nextRecord;

    public static synchronized SnackbarQueue getInstance() {
        if (instance == null) {
            instance = new SnackbarQueue();
        }
        return instance;
    }

    public boolean isCurrent(SnackbarTarget target) {
        return currentRecord != null && target != null && currentRecord.targetRef.get() == target;
    }

    private boolean isNext(SnackbarTarget target) {
        return nextRecord != null && target != null && nextRecord.targetRef.get() == target;
    }

    public void dismiss(SnackbarTarget target, int event) {
        synchronized (lock) {
            if (isCurrent(target)) {
                cancelRecord(currentRecord, event);
            } else if (isNext(target)) {
                cancelRecord(nextRecord, event);
            }
        }
    }

    /** The snackbar is on screen: its timeout starts. */
    public void onShown(SnackbarTarget target) {
        synchronized (lock) {
            if (isCurrent(target)) {
                scheduleTimeout(currentRecord);
            }
        }
    }

    /** The snackbar is gone: the next one, if any, shows. */
    public void onDismissed(SnackbarTarget target) {
        synchronized (lock) {
            if (isCurrent(target)) {
                currentRecord = null;
                showNextSnackbar();
            }
        }
    }

    public void showNextSnackbar() {
        if (nextRecord == null) {
            return;
        }
        currentRecord = nextRecord;
        nextRecord = null;
        SnackbarTarget target = (SnackbarTarget) currentRecord.targetRef.get();
        if (target != null) {
            target.show();
        } else {
            currentRecord = null;
        }
    }

    /** Asks the record's snackbar to go; false when it has been collected already. */
    public boolean cancelRecord(WeakRefHolder record, int event) {
        SnackbarTarget target = (SnackbarTarget) record.targetRef.get();
        if (target == null) {
            return false;
        }
        handler.removeCallbacksAndMessages(record);
        target.dismiss(event);
        return true;
    }

    /** The duration: milliseconds, or LENGTH_SHORT / LENGTH_LONG; indefinite never times out. */
    public void scheduleTimeout(WeakRefHolder record) {
        if (record.duration == BaseTransientBottomBar.LENGTH_INDEFINITE) {
            return;
        }
        int millis = LONG_DURATION_MS;
        if (record.duration > 0) {
            millis = record.duration;
        } else if (record.duration == BaseTransientBottomBar.LENGTH_SHORT) {
            millis = SHORT_DURATION_MS;
        }
        handler.removeCallbacksAndMessages(record);
        handler.sendMessageDelayed(Message.obtain(handler, MSG_TIMEOUT, record), millis);
    }

    private void handleTimeout(WeakRefHolder record) {
        synchronized (lock) {
            if (currentRecord == record || nextRecord == record) {
                cancelRecord(record, BaseTransientBottomBar.BaseCallback.DISMISS_EVENT_TIMEOUT);
            }
        }
    }
}
