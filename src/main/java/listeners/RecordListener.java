package listeners;

/** The recorder widget as record.RecordListenerHolder keeps it while its view is set up. */
public interface RecordListener {
}
