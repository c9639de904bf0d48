package t3;

/** Stand-in for AdMob's AdSize (not rebuilt): a banner size in dp; anchored marks an adaptive one. */
public final class BannerSize {
    public static final BannerSize INVALID = new BannerSize(0, 0);

    public final int width;
    public final int height;
    public boolean anchored;

    public BannerSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
