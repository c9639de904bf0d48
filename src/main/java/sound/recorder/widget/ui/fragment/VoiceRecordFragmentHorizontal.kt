/*
 * Hosts a horizontal record widget: it inflates its card layout and binds the child views by hand,
 * then reads stored preferences to choose which buttons show, tint the background and derive a
 * playback volume. Taps on the buttons go to RecordClickListener objects built with this fragment
 * and a number, and the confirmation dialogs lead into stopRecording, which releases the
 * MediaRecorder and returns the UI to idle through resetRecordUi. The fields mediaRecorder,
 * isRecording and isPaused, and mediaPlayer, isPlaying and isPlayerActive, are shared by those
 * paths and by onPause, onDestroyView and onDestroy, which release whatever is still held and
 * update the holder objects. binding is created in onCreateView and must exist before
 * onViewCreated or any UI method runs, because they dereference it with !!.
 */
package sound.recorder.widget.ui.fragment

import android.app.AlertDialog
import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.graphics.Color
import android.media.MediaPlayer
import android.media.MediaRecorder
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import settings.PreferenceStore

import app.screens.PermissionFragment as BaseFragment

import db.SongPlayerHost as WidgetCallback

import databinding.WidgetRecordHorizontalBinding

import androidx.activity.result.contract.ActivityResultContracts

import dialogs.DialogHelper

import listeners.RecordListener

import androidx.core.content.ContextCompat

import holder.PlayerListenerHolder

import record.RecordListenerHolder

import holder.ActivityHolder as RotationHolder

import shaker.kecrekan.instrument.MainActivity
import shaker.kecrekan.instrument.R

import holder.StopIconHolder

import tint.TintHelper

import androidx.viewbinding.ViewBindings

import widgets.PermissionResultCallback
import app.settings.RecordingHost as RecordCallback
import widgets.RecordClickListener
import db.SongSheetFragment as RecordListSheet

/**
 * Implements several callback interfaces so the fragment itself can be handed out as this: to
 * RecordListSheet, to RecordListenerHolder and to the preference change registration.
 */
class VoiceRecordFragmentHorizontal : BaseFragment(), WidgetCallback, RecordCallback,
    SharedPreferences.OnSharedPreferenceChangeListener, RecordListener {

    companion object {
        @JvmField
        val DEFAULT_FLAG = 0
    }

    /**
     * Set once in onCreateView. Every method that touches a view uses binding!!, so calling one
     * before onCreateView throws NullPointerException.
     */
    @JvmField var binding: WidgetRecordHorizontalBinding? = null
    /**
     * Released by onPause, onDestroyView and onDestroy, which also clear isPlaying and
     * isPlayerActive together with it.
     */
    @JvmField var mediaPlayer: MediaPlayer? = null
    @JvmField var isPlaying = false
    /**
     * onSharedPreferenceChanged applies a new volume to the player only while this is true.
     */
    @JvmField var isPlayerActive = false
    /**
     * Null until onViewCreated derives it from the stored "volume" value.
     */
    @JvmField var volumeLevel: Float? = null
    /**
     * Read once in onViewCreated; a later change to the "showNote" or "showSetting" preference
     * does not update these fields or the buttons.
     */
    var showNote: Boolean? = null
    var showSetting: Boolean? = null
    /**
     * Set to false by showPausedState and resetRecordUi, each time together with clearing
     * timerHandler.
     */
    @JvmField var isTimerRunning = false
    /**
     * The recorder is only released by this class while isRecording is true; stopRecording and the
     * lifecycle methods then reset isRecording and isPaused and set this to null together.
     */
    @JvmField var mediaRecorder: MediaRecorder? = null
    @JvmField var isRecording = false
    @JvmField var isPaused = false
    /** Where the take being recorded goes: the folder (ending in '/') and the file name. */
    @JvmField var outputDirectory = ""
    @JvmField var outputFileName = ""
    /**
     * Bound to the main looper, so anything posted to it runs on the UI thread.
     */
    @JvmField val timerHandler = Handler(Looper.getMainLooper())
    /**
     * registerForActivityResult must be called before the fragment is created, which is why the
     * launchers are field initializers. Each PermissionResultCallback gets this fragment and its
     * own integer.
     */
    val recordPermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission(), PermissionResultCallback(this, 0))

    init {
        // Registered, but the returned launcher is not kept
        registerForActivityResult(ActivityResultContracts.RequestPermission(), PermissionResultCallback(this, 1))
    }

    /**
     * Launched by checkStoragePermission when the read permission for the current API level is not
     * yet granted.
     */
    val storagePermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission(), PermissionResultCallback(this, 2))

    /**
     * Any exception while building or showing the sheet is passed to logMessage and not rethrown.
     */
    fun openRecordingList() {
        try {
            // The sheet opens only when activity is non-null. It gets the isPlaying value as it
            // stands at this moment.
            if (activity != null) {
                // The sheet gets this fragment as its callback, through the WidgetCallback and
                // RecordCallback interfaces it implements.
                DialogHelper.show(RecordListSheet(isPlaying, this@VoiceRecordFragmentHorizontal))
            }
        } catch (e1: Exception) {
            logMessage(e1.message)
        }
    }

    /**
     * Asks before discarding a take: Yes stops the recording with no message and closes the
     * dialog, No only closes it. Any exception during setup is shown as a toast.
     */
    fun showCancelDialog() {
        try {
            // Uses the platform AlertDialog, while showRecordingDialog uses the appcompat builder
            // with the same layout.
            val builder = AlertDialog.Builder(requireContext())
            // The fragment's layout inflater is created once and cached, so later dialogs reuse it.
            val layout = layoutInflater.inflate(R.layout.custom_cancel_dialog, null)
            // Each !! throws if custom_cancel_dialog lacks that id; the catch below turns this
            // into a toast instead of a crash.
            val tvDialogTitle = layout.findViewById<TextView>(R.id.tvDialogTitle)!!
            val tvDialogMessage = layout.findViewById<TextView>(R.id.tvDialogMessage)!!
            val btnNo = layout.findViewById<TextView>(R.id.btnNo)!!
            val btnYes = layout.findViewById<TextView>(R.id.btnYes)!!
            tvDialogTitle.text = this.getString(R.string.notification)
            tvDialogMessage.setText(this.getString(R.string.title_recording_canceled))
            builder.setView(layout)
            // The dialog is created before the click listeners are set so that both lambdas can
            // capture it and dismiss it.
            val dialog = builder.create()
            btnYes.setOnClickListener(
                {
                    stopRecording("") // An empty message shows no info message
                    dialog.dismiss()
                }
            )
            btnNo.setOnClickListener({ dialog.dismiss() })
            dialog.show()
        } catch (e1: Exception) {
            this.showToast(this.activity, e1.message.toString())
        }
    }

    /**
     * Changes only the UI and the timer: mediaRecorder, isRecording and isPaused are left as they
     * are.
     */
    fun showPausedState() {
        binding!!.recordText.visibility = View.VISIBLE
        binding!!.recordText.text = requireActivity().getString(R.string.text_continue)
        binding!!.recordBtn.setImageResource(R.drawable.transparant_bg)
        isTimerRunning = false // Stop timer updates
        // A null token removes every pending callback and message on the handler, not only the
        // timer's.
        timerHandler.removeCallbacksAndMessages(null) // Clear timer callbacks
        binding!!.timerView.visibility = View.GONE
    }

    /**
     * Puts the record button back to its idle state. deleteBtn is hidden and made unclickable
     * until recording shows it again.
     */
    fun resetRecordUi() {
        binding!!.recordBtn.setImageResource(R.drawable.transparant_bg)
        binding!!.recordText.text = requireActivity().getString(R.string.record)
        binding!!.recordText.visibility = View.VISIBLE
        binding!!.listBtn.visibility = View.VISIBLE
        binding!!.doneBtn.visibility = View.GONE
        binding!!.deleteBtn.isClickable = false
        binding!!.deleteBtn.visibility = View.GONE
        // Stopping the timer here mirrors showPausedState, so an idle widget has no pending timer
        // posts.
        isTimerRunning = false
        timerHandler.removeCallbacksAndMessages(null)
        binding!!.timerView.visibility = View.GONE
    }

    /**
     * Asks before saving: Yes closes the dialog first and then stops with a non-empty message, so
     * stopRecording shows it through showInfoMessage. No only closes the dialog.
     */
    fun showRecordingDialog() {
        try {
            val builder = androidx.appcompat.app.AlertDialog.Builder(requireContext())
            val layout = layoutInflater.inflate(R.layout.custom_cancel_dialog, null)
            val tvDialogTitle = layout.findViewById<TextView>(R.id.tvDialogTitle)!!
            val tvDialogMessage = layout.findViewById<TextView>(R.id.tvDialogMessage)!!
            val btnNo = layout.findViewById<TextView>(R.id.btnNo)!!
            val btnYes = layout.findViewById<TextView>(R.id.btnYes)!!
            tvDialogTitle.text = this.getString(R.string.notification)
            tvDialogMessage.setText(this.getString(R.string.title_recording_dialog))
            builder.setView(layout)
            val dialog = builder.create()
            btnYes.setOnClickListener(
                {
                    dialog.dismiss()
                    stopRecording("Recording saved successfully!")
                }
            )
            btnNo.setOnClickListener(
                { dialog.dismiss() }
            )
            dialog.show()
        } catch (e1: Exception) {
            this.showToast(this.activity, e1.message.toString())
        }
    }

    /**
     * Picks the permission by API level. Below 23 there are no runtime permissions, so the list
     * opens directly; from 23 to 32 READ_EXTERNAL_STORAGE is checked; from 33 on READ_MEDIA_AUDIO
     * is checked. For example, on API 30 without the grant, a request for READ_EXTERNAL_STORAGE is
     * launched instead of opening the list.
     */
    fun checkStoragePermission() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                openRecordingList()
            } else if (ContextCompat.checkSelfPermission(activity as Context, "android.permission.READ_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED) {
                openRecordingList()
            } else {
                storagePermissionLauncher.launch("android.permission.READ_EXTERNAL_STORAGE")
            }
        } else if (ContextCompat.checkSelfPermission(requireActivity(), "android.permission.READ_MEDIA_AUDIO") == PackageManager.PERMISSION_GRANTED) {
            openRecordingList()
        } else {
            storagePermissionLauncher.launch("android.permission.READ_MEDIA_AUDIO")
        }
    }

    /**
     * Does nothing unless a recorder exists and isRecording is true. If stop(), reset() or
     * release() throws, the recorder is still released and the UI reset, and an error message is
     * shown.
     */
    fun stopRecording(message: String) {
        // The local copy lets the null check smart-cast and keeps using the same recorder even if
        // the field changes during the call.
        val recorder = mediaRecorder
        if (recorder != null && isRecording) {
            try {
                // MediaRecorder needs stop, then reset, then release in this order. stop() throws
                // a RuntimeException when no valid data was recorded, for example right after
                // start, which sends control to the catch block.
                recorder.stop()
                recorder.reset()
                recorder.release()
                isRecording = false
                isPaused = false
                resetRecordUi()
                if (message.length > 0) {
                    showInfoMessage(activity, message)
                }
                // The field is cleared only after the UI reset and the message, so in both paths
                // the instance is dropped and the next recording must build a new recorder.
                mediaRecorder = null
            } catch (e: Exception) {
                // release() alone frees the native recorder even when stop() failed.
                recorder.release()
                isRecording = false
                isPaused = false
                mediaRecorder = null
                resetRecordUi()
                showErrorMessage(activity, e.message.toString())
            }
        }
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(Bundle())
    }

    /**
     * Binds the views by hand: each required child is looked up in turn, and id is set before each
     * lookup so that when one is missing, id names it. For example, if doneBtn is absent, id is
     * R.id.doneBtn and the exception below names that resource.
     */
    override fun onCreateView(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        val inflate = layoutInflater.inflate(R.layout.widget_record_horizontal, viewGroup, false)
        var id = R.id.coverBtn
        val coverBtn = ViewBindings.findChildViewById(inflate, R.id.coverBtn) as RelativeLayout?
        if (coverBtn != null) {
            id = R.id.deleteBtn
            val deleteBtn = ViewBindings.findChildViewById(inflate, R.id.deleteBtn) as ImageView?
            if (deleteBtn != null) {
                id = R.id.doneBtn
                val doneBtn = ViewBindings.findChildViewById(inflate, R.id.doneBtn) as ImageView?
                if (doneBtn != null) {
                    id = R.id.listBtn
                    val listBtn = ViewBindings.findChildViewById(inflate, R.id.listBtn) as ImageView?
                    if (listBtn != null) {
                        id = R.id.llRecordBackground
                        val llRecordBackground = ViewBindings.findChildViewById(inflate, R.id.llRecordBackground) as LinearLayout?
                        if (llRecordBackground != null) {
                            id = R.id.noteBtn
                            val noteBtn = ViewBindings.findChildViewById(inflate, R.id.noteBtn) as RelativeLayout?
                            if (noteBtn != null) {
                                id = R.id.recordBtn
                                val recordBtn = ViewBindings.findChildViewById(inflate, R.id.recordBtn) as ImageView?
                                if (recordBtn != null) {
                                    id = R.id.recordText
                                    val recordText = ViewBindings.findChildViewById(inflate, R.id.recordText) as TextView?
                                    if (recordText != null) {
                                        id = R.id.rlRecord
                                        val rlRecord =
                                            ViewBindings.findChildViewById(inflate, R.id.rlRecord) as RelativeLayout?
                                        if (rlRecord != null) {
                                            id = R.id.settingBtn
                                            val settingBtn =
                                                ViewBindings.findChildViewById(inflate, R.id.settingBtn) as ImageView?
                                            if (settingBtn != null) {
                                                id = R.id.songBtn
                                                val songBtn =
                                                    ViewBindings.findChildViewById(inflate, R.id.songBtn) as ImageView?
                                                if (songBtn != null) {
                                                    id = R.id.timerView
                                                    val timerView =
                                                        ViewBindings.findChildViewById(inflate, R.id.timerView) as TextView?
                                                    if (timerView != null) {
                                                        // The layout root must be a CardView; any other root
                                                        // throws ClassCastException here.
                                                        val cardView = inflate as CardView
                                                        binding = WidgetRecordHorizontalBinding(
                                                            cardView,
                                                            coverBtn,
                                                            deleteBtn,
                                                            doneBtn,
                                                            listBtn,
                                                            llRecordBackground,
                                                            noteBtn,
                                                            recordBtn,
                                                            recordText,
                                                            rlRecord,
                                                            settingBtn,
                                                            songBtn,
                                                            timerView
                                                        )
                                                        return cardView
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the full package:type/name string used in the message.
        val resourceName = inflate.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Runs after onDestroyView, so whatever that method already released is seen here as stopped.
     * The recorder branch finds mediaRecorder null if onDestroyView cleared it.
     */
    override fun onDestroy() {
        super.onDestroy()
        // The player's holder listeners are cleared only when a player exists; RecordListenerHolder
        // lets go of this fragment in any case.
        if (mediaPlayer != null) {
            mediaPlayer!!.release()
            isPlaying = false
            isPlayerActive = false
            PlayerListenerHolder.listener = null
            StopIconHolder.listener = null
            RotationHolder.activity = null
        }
        RecordListenerHolder.listener = null
        // The recorder is released without stop() or reset(), unlike stopRecording, and no message
        // is shown.
        if (mediaRecorder != null && isRecording) {
            this.mediaRecorder!!.release()
            isRecording = false
            isPaused = false
            this.mediaRecorder = null
            resetRecordUi()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Same cleanup as onDestroy, but here RecordListenerHolder is cleared only inside the
        // player branch.
        if (mediaPlayer != null) {
            mediaPlayer!!.release()
            isPlaying = false
            isPlayerActive = false
            PlayerListenerHolder.listener = null
            StopIconHolder.listener = null
            RotationHolder.activity = null
            RecordListenerHolder.listener = null
        }
        if (mediaRecorder != null && isRecording) {
            this.mediaRecorder!!.release()
            isRecording = false
            isPaused = false
            this.mediaRecorder = null
            resetRecordUi()
        }
    }

    override fun onPause() {
        // Unregistering here pairs with the registration in onResume, so preference changes are
        // not delivered while the fragment is paused.
        super.onPause()
        if (this.sharedPreferences != null) {
            this.sharedPreferences!!.unregisterOnSharedPreferenceChangeListener(this)
        }
        // On pause the player is released and the holders are told to update the UI: the stop icon
        // is hidden on the sheet and the activity's rotation is stopped. The casts throw
        // ClassCastException if the holders contain any other types.
        if (mediaPlayer != null) {
            mediaPlayer!!.release()
            PlayerListenerHolder.setListener(null)
            val stopIconListener = StopIconHolder.listener
            if (stopIconListener != null) {
                (stopIconListener as RecordListSheet).hideStopIcon()
            }
            val rotationListener = RotationHolder.activity
            if (rotationListener != null) {
                (rotationListener as MainActivity).stopRotation()
            }
            isPlaying = false
            isPlayerActive = false
        }
        // A recording in progress is ended by release alone when the fragment pauses, and the UI
        // is returned to idle.
        if (mediaRecorder != null && isRecording) {
            this.mediaRecorder!!.release()
            isRecording = false
            isPaused = false
            this.mediaRecorder = null
            resetRecordUi()
        }
    }

    override fun onResume() {
        super.onResume()
        if (this.sharedPreferences != null) {
            // Registration happens only if onViewCreated has already stored the preferences. Until then
            // sharedPreferences is null and nothing is registered.
            this.sharedPreferences!!.registerOnSharedPreferenceChangeListener(this)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Setup runs only when both activity and context are non-null. Otherwise no listeners, tints
        // or visibilities are set.
        if (activity != null && context != null) {
            // Stored in the field so onPause and onResume can unregister and register the same
            // preferences later.
            val preferences = PreferenceStore(this.requireActivity()).preferences()
            this.sharedPreferences = preferences
            preferences.registerOnSharedPreferenceChangeListener(this)
            PreferenceStore(requireActivity())
            // Both keys default to false, so the note and setting buttons stay hidden until a
            // preference turns them on.
            showNote = PreferenceStore.getPreferences().getBoolean("showNote", false)
            PreferenceStore(requireActivity())
            showSetting = PreferenceStore.getPreferences().getBoolean("showSetting", false)
            // Stays registered until onDestroy clears it, or onDestroyView when a player exists.
            RecordListenerHolder.listener = this
            PreferenceStore(requireActivity())
            // parseColor throws IllegalArgumentException on a stored string it cannot parse; the
            // default applies only when the key is absent.
            TintHelper.setBackgroundTint(
                binding!!.llRecordBackground,
                ColorStateList.valueOf(
                    Color.parseColor(
                        PreferenceStore.getPreferences()
                            .getString("llRecordBackground", "#FFF9AA").toString()
                    )
                )
            )
            // sharedPreferences was set just above, so volume is non-null here and volume!! below
            // does not throw.
            val volume = this.sharedPreferences?.getInt("volume", 100)
            // Maps the stored volume onto a log curve, so most of the loudness range sits near the
            // top of the slider. 0 gives 0.0, 90 gives 1 - log(10)/log(100) = 0.5, and 99 and 100
            // give 1.0.
            volumeLevel =
                (1.0 - Math.log((100 - volume!!).coerceAtLeast(1).toDouble()) / Math.log(
                    100.0
                )).toFloat()
            if (showNote == true) {
                binding!!.noteBtn.visibility = View.VISIBLE
            } else {
                binding!!.noteBtn.visibility = View.GONE
            }
            if (showSetting == true) {
                binding!!.settingBtn.visibility = View.VISIBLE
            } else {
                binding!!.settingBtn.visibility = View.GONE
            }
            Handler(Looper.myLooper()!!)
            // Each clickable view gets its own RecordClickListener with this fragment and a
            // distinct integer from 0 to 7; the integer is the only thing that tells them apart.
            binding!!.rlRecord.setOnClickListener(RecordClickListener(this, 0))
            binding!!.doneBtn.setOnClickListener(RecordClickListener(this, 1))
            binding!!.listBtn.setOnClickListener(RecordClickListener(this, 2))
            binding!!.deleteBtn.setOnClickListener(RecordClickListener(this, 3))
            binding!!.songBtn.setOnClickListener(RecordClickListener(this, 4))
            PreferenceStore(requireActivity())
            // showSong shows coverBtn and hides songBtn, or the other way round, so only one of
            // them is ever visible.
            if (PreferenceStore.getPreferences().getBoolean("showSong", false)) {
                binding!!.coverBtn.visibility = View.VISIBLE
                binding!!.songBtn.visibility = View.GONE
            } else {
                binding!!.coverBtn.visibility = View.GONE
                binding!!.songBtn.visibility = View.VISIBLE
            }
            binding!!.coverBtn.setOnClickListener(RecordClickListener(this, 5))
            binding!!.deleteBtn.isClickable = false
            binding!!.settingBtn.setOnClickListener(RecordClickListener(this, 6))
            binding!!.noteBtn.setOnClickListener(RecordClickListener(this, 7))
        }
    }

    /**
     * Reacts only to the "volume" key. A null key, which the platform sends when preferences are
     * cleared on newer API levels, falls through and changes nothing.
     */
    override fun onSharedPreferenceChanged(
        sharedPreferences: SharedPreferences?,
        str: String?
    ) {
        // The new level is applied to the player only; volumeLevel keeps the value from
        // onViewCreated.
        if (str == "volume" && mediaPlayer != null) {
            // Uses the same log curve as onViewCreated, so a changed slider gives the same level as a fresh
            // view. It is recomputed only for the "volume" key and only while a player exists.
            val f = (1.0 - Math.log((100 - sharedPreferences!!.getInt("volume", 100)).coerceAtLeast(1).toDouble()) / Math.log(
                100.0
            )).toFloat()
            if (isPlayerActive && mediaPlayer != null) {
                // setVolume takes left and right scalars from 0.0 to 1.0; the same level goes to
                // both channels.
                mediaPlayer!!.setVolume(f, f)
            }
        }
    }
}
