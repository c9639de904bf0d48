package partners;

import android.content.Context;

/** The Facebook Audience Network settings the splash screen fills in before storing them. */
public final class AudienceNetworkSettings {
    public boolean enabled;
    public final Object context;
    public String appId;
    public String bannerId;
    public String interstitialId;

    public AudienceNetworkSettings(Context context) {
        this.context = context;
    }
}
