/*
 * Fragment base with permission-related helpers. It registers a permission result callback at
 * construction and applies the preferred locale in onCreate, as AdBaseActivity does. It also
 * provides toast helpers and a shortcut to this app's system settings page. The message helpers
 * check for a null activity and log their own failures instead of throwing.
 */
package app.screens;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.widget.Toast;

import settings.PreferenceStore;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import androidx.activity.result.contract.ActivityResultContracts;

import shaker.kecrekan.instrument.R;

import java.util.Locale;

public class PermissionFragment extends Fragment {

    public String currentTitle = "";
    public String currentMessage = "";

    public static final int DEFAULT_ZERO=0;

    public SharedPreferences sharedPreferences;

    public final String logTag = "AudioRecordTest";



    /**
     * registerForActivityResult must run before the fragment is created, so the RequestPermission
     * contract is registered here with a PermissionResultCallback built from 13.
     */
    public PermissionFragment() {
        ActivityResultContracts.RequestPermission contract = new ActivityResultContracts.RequestPermission();
        registerForActivityResult(contract, new widgets.PermissionResultCallback(13));
    }


    /**
     * Unlike AdBaseActivity.logResponse, this tolerates null because string concatenation turns it
     * into "null.".
     */
    public final void logMessage(String message) {
        Log.d("response ", message + ".");
    }


    /**
     * Appends a period; a null context skips the toast without any message.
     */
    public final void showToast(FragmentActivity context, String message) {
        if (context != null) {
            try {
                Toast toast = Toast.makeText(context, message.concat("."), Toast.LENGTH_SHORT);
                toast.show();
            } catch (Exception ex) {
                logMessage(String.valueOf(ex.getMessage()));
            }
        }
    }


    /**
     * This and the next two helpers differ only in the added prefix or period and in the integer
     * passed to StyledToast (3, 4 or 1).
     */
    public final void showErrorMessage(FragmentActivity activity, String message) {
        if (activity != null) {
            try {
                b9.StyledToast.create(activity, "Error : ".concat(message), 3, Boolean.TRUE).show();
            } catch (Exception ex) {
                logMessage(String.valueOf(ex.getMessage()));
            }
        }
    }


    public final void showInfoMessage(FragmentActivity activity, String message) {
        if (activity != null) {
            try {
                b9.StyledToast.create(activity, message.concat("."), 4, Boolean.TRUE).show();
            } catch (Exception ex) {
                logMessage(String.valueOf(ex.getMessage()));
            }
        }
    }


    public final void showActivityMessage(Activity activity, String message) {
        if (activity != null) {
            try {
                b9.StyledToast.create(activity, message.concat("."), 1, Boolean.TRUE).show();
            } catch (Exception ex) {
                logMessage(String.valueOf(ex.getMessage()));
            }
        }
    }





    /**
     * Shows the allow_permission hint, then opens the system application-details page for this
     * app's package, where its permissions can be changed. requireActivity throws when the
     * fragment is detached; that is caught and logged, and nothing opens.
     */
    public final void openAppSettings()
    {

        try {
            showInfoMessage(getActivity(),requireActivity().getString(R.string.allow_permission));
            Context context = getActivity();
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            // With no context, the URI is built from the text "null", but startActivity is then
            // skipped.
            Uri uri = Uri.fromParts("package", String.valueOf(context != null ? context.getPackageName() : null), null);
            intent.setData(uri);
            if (context != null) {
                context.startActivity(intent);
            }
        } catch (Exception ex) {
            logMessage(ex.getMessage());
        }
    }


    /**
     * These lifecycle overrides only delegate to Fragment.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Does the same locale setup as AdBaseActivity.onCreate, but through requireContext(), which
     * throws if the fragment is not attached. The outer catch then reports through
     * showErrorMessage, which does nothing when getActivity() is null.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try {
            String languageCodeX=Locale.getDefault().getLanguage();
            new PreferenceStore(requireContext());
            PreferenceStore.setDefaultLanguage(languageCodeX);

                new PreferenceStore(requireContext());
                String language=String.valueOf(PreferenceStore.getPreferences().getString("defaultLanguage", ""));
                Locale locale = null;
                try {
                    locale = new Locale(language);
                    Locale.setDefault(locale);
                    Configuration config = new Configuration();
                    config.locale = locale;
                    getResources().updateConfiguration(config, getResources().getDisplayMetrics());
                }
                catch (Exception e)
                {
                    logMessage(String.valueOf(e.getMessage()));
                }

        } catch (Exception ex) {
            showErrorMessage(getActivity(),String.valueOf(ex.getMessage()));
        }

        }
    }
