/*
 * Builds the settings bottom sheet: it inflates the layout, binds five required child views,
 * configures the hosting sheet dialog and wires each control to stored preferences. onCreateView
 * loads the saved background color, animation flag and volume into the controls and attaches
 * click, check and seek listeners. It also sets prefs, the SharedPreferences the fragment listens
 * on. Listening is switched off in onPause and back on in onResume. While it is on,
 * onSharedPreferenceChanged repaints the color button when the backgroundColor key changes.
 */
package app.settings;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import settings.PreferenceStore;

import recorder.VolumeSeekBarListener;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import viewbinding.SettingsBinding;

import androidx.viewbinding.ViewBindings;
import androidx.core.view.WindowCompat;

import listeners.CheckedChangeListener;

import sheet.SheetDialog;
import sheet.SheetDialogFragment;

import util.Checks;

import shaker.kecrekan.instrument.R;

public final class SettingsBottomSheetFragment extends SheetDialogFragment implements SharedPreferences.OnSharedPreferenceChangeListener {
    public static final int DEFAULT_VALUE;
    /**
     * Holds the bound views; it is null until onCreateView finds all five, and every later use
     * checks it for null first.
     */
    public SettingsBinding binding;
    /**
     * Set in onCreateView only when the fragment has both an activity and a context; otherwise it
     * stays null, and onPause and onResume then leave listening unchanged.
     */
    public SharedPreferences prefs;

    static {
        DEFAULT_VALUE = 0;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        // Reuses the fragment's cached inflater and creates it only on first use, so later calls
        // inflate with the same instance.
        LayoutInflater layoutInflater = this.layoutInflater;
        if (layoutInflater == null) {
            layoutInflater = createLayoutInflater(null);
            this.layoutInflater = layoutInflater;
        }
        // Inflated with no parent and not attached, so the caller decides where the returned root
        // goes.
        View view = layoutInflater.inflate(R.layout.bottom_sheet_setting, null, false);
        // Id of the view looked up last, reported if that view is missing
        int missingId = R.id.btnColor;
        // Each lookup moves missingId forward before searching, so the exception at the end names
        // the first absent view; for example, if btnColor is found but cbAnimation is not, the
        // message names cbAnimation.
        ImageView colorButton = (ImageView) ViewBindings.findChildViewById(view, R.id.btnColor);
        if (colorButton != null) {
            missingId = R.id.cbAnimation;
            CheckBox animationCheckBox = (CheckBox) ViewBindings.findChildViewById(view, R.id.cbAnimation);
            if (animationCheckBox != null) {
                missingId = R.id.layoutBackground;
                RelativeLayout backgroundLayout = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.layoutBackground);
                if (backgroundLayout != null) {
                    missingId = R.id.rlAnimation;
                    RelativeLayout animationLayout = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.rlAnimation);
                    if (animationLayout != null) {
                        missingId = R.id.seekBar;
                        SeekBar seekBar = (SeekBar) ViewBindings.findChildViewById(view, R.id.seekBar);
                        if (seekBar != null) {
                            binding = new SettingsBinding((RelativeLayout) view, colorButton, animationCheckBox, backgroundLayout, animationLayout, seekBar);

                            // Dialog and preference setup runs only while attached; when detached,
                            // the binding is still returned but no listeners or saved values are
                            // applied.
                            if(getActivity() != null && getContext() != null) {
                                SheetDialog sheetDialog = dialog instanceof SheetDialog ? (SheetDialog) dialog : null;
                                BottomSheetBehavior behavior = sheetDialog != null ? sheetDialog.getBehavior() : null;
                                if (behavior != null) {
                                    // Opens the sheet fully expanded, and the next block turns
                                    // dragging off, so the sheet can't be swiped down or collapsed
                                    // by gesture.
                                    behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                                }

                                SheetDialog sheetDialog1 = dialog instanceof SheetDialog ? (SheetDialog) dialog : null;
                                BottomSheetBehavior behavior1 = sheetDialog1 != null ? sheetDialog1.getBehavior() : null;
                                if (behavior1 != null) {
                                    behavior1.setDraggable(false);
                                }

                                // On API 30 and up the window stops fitting its decor to system
                                // windows, so content can extend under the system bars; older
                                // versions instead resize the window for the soft keyboard.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                                    Dialog currentDialog = dialog;
                                    if (currentDialog != null) {
                                        Window window = currentDialog.getWindow();
                                        if (window != null) {
                                            WindowCompat.setDecorFitsSystemWindows(window, false);
                                        }
                                    }
                                } else {
                                    Dialog currentDialog = dialog;
                                    if (currentDialog != null) {
                                        Window window = currentDialog.getWindow();
                                        if (window != null) {
                                            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                                        }
                                    }
                                }

                                // Registers here as well as in onResume; onPause undoes it.
                                prefs = new PreferenceStore(requireContext()).preferences();
                                prefs.registerOnSharedPreferenceChangeListener(this);

                                if(binding != null && binding.backgroundLayout != null) {
                                    // The same listener class serves the animation row below, with
                                    // 1 instead of 0 as its second argument.
                                    binding.backgroundLayout.setOnClickListener(new OptionClickListener(this, 0));
                                }

                                if(binding != null && binding.colorButton != null) {
                                    new PreferenceStore(requireContext());
                                    // A missing key falls back to -1, which as an ARGB int is
                                    // opaque white.
                                    binding.colorButton.setBackgroundColor(PreferenceStore.getPreferences().getInt("backgroundColor", -1));
                                }

                                if(binding != null && binding.animationCheckBox != null) {
                                    new PreferenceStore(requireContext());
                                    // The saved flag is applied before the change listener is
                                    // attached below, so restoring it does not fire
                                    // CheckedChangeListener.
                                    binding.animationCheckBox.setChecked(PreferenceStore.getPreferences().getBoolean("animation", false));
                                }

                                if(binding != null && binding.animationCheckBox != null) {
                                    binding.animationCheckBox.setOnCheckedChangeListener(new CheckedChangeListener(1, this));
                                }

                                if(binding != null && binding.animationLayout != null) {
                                    binding.animationLayout.setOnClickListener(new OptionClickListener(this, 1));
                                }

                                if(binding != null && binding.seekBar != null) {
                                    // The listener is attached before the saved volume is restored
                                    // below, so setProgress reaches it as a non-user change
                                    // whenever the stored value differs from the current progress;
                                    // a missing volume key gives 100.
                                    binding.seekBar.setOnSeekBarChangeListener(new VolumeSeekBarListener(1, this));
                                }

                                if(binding != null && binding.seekBar != null) {
                                    new PreferenceStore(requireContext());
                                    binding.seekBar.setProgress(PreferenceStore.getPreferences().getInt("volume", 100));
                                }
                            }

                            // Returns the binding's root, which is the inflated view itself.
                            return binding == null ? null : binding.root;
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; missingId then holds that view's id, which is
        // turned into its resource name for the message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onPause() {
        super.onPause();
        if (prefs != null) {
            prefs.unregisterOnSharedPreferenceChangeListener(this);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Resumes listening; prefs is null here if onCreateView skipped setup.
        if (prefs != null) {
            prefs.registerOnSharedPreferenceChangeListener(this);
        }
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // Only the background color key is handled, so changes to animation or volume made
        // elsewhere are not pushed back into the controls; the same -1 default as at startup
        // applies.
        if (Checks.areEqual(key, "backgroundColor") && sharedPreferences != null) {
            int backgroundColor = sharedPreferences.getInt("backgroundColor", -1);
            if(binding != null && binding.colorButton != null) {
                binding.colorButton.setBackgroundColor(backgroundColor);
            }
        }
    }
}
