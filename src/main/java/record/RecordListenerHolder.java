package record;

import listeners.RecordListener;

/** The recorder widget whose view was set up last; cleared with the song player when it closes. */
public final class RecordListenerHolder {
    public static RecordListener listener;

    private RecordListenerHolder() {
    }
}
