package partners;

import android.content.Context;

/** The StartApp settings the splash screen fills in before storing them. */
public final class StarAppSettings {
    public final Object context;
    public String appId;
    public boolean showBanner;
    public boolean showInterstitial;
    public boolean enabled;

    public StarAppSettings(Context context) {
        this.context = context;
    }
}
