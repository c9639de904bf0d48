package recorder.loading

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import db.RecorderFragment

/**
 * Loads the audio records on a background dispatcher, then hands them to the adapter.
 */
suspend fun RecorderFragment.loadAudioRecords() {
    // load the records on the background dispatcher
    withContext(Dispatchers.IO) {
        loadAudioRecordsInBackground()
    }
    // update UI from updated var
    audioRecorderAdapter.items = audioRecords
    // Runs only after withContext returns, so the adapter gets the list assigned in the
    // background.
    audioRecorderAdapter.notifyDataSetChanged()
}
