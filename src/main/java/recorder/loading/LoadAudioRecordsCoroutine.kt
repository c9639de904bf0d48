package recorder.loading

import da.g0_2
import kotlinx.coroutines.withContext
import sound.recorder.widget.ui.activity.ListRecordActivity

/**
 * Loads the audio records on a background dispatcher, then hands them to the adapter.
 */
suspend fun ListRecordActivity.loadAudioRecords() {
    // load the records on the background dispatcher
    withContext(g0_2.a) {
        loadAudioRecordsInBackground()
    }
    // update UI from updated var
    audioRecorderAdapter.items = audioRecords
    // Runs only after withContext returns, so the adapter gets the list assigned in the
    // background.
    audioRecorderAdapter.notifyDataSetChanged()
}
