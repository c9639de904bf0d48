package partners;

/**
 * The AdMob settings the splash screen fills in before storing them. appOpenId and orientation
 * start null.
 */
public final class AdmobSettings {
    public Object activity;
    public String appId;
    public String bannerId;
    public String interstitialId;
    public String rewardId;
    public String rewardInterstitialId;
    public String nativeId;
    public Object appOpenId;
    public Object orientation;
}
