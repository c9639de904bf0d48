package app.settings;

/**
 * The recorder widget as the file name sheet sees it: the host whose recording is saved or
 * cancelled (callers cast it to VoiceRecordFragmentHorizontal).
 */
public interface RecordingHost {
}
