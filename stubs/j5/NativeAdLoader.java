package j5;

/** Stand-in for AdMob's native ad loader (not rebuilt): the base class keeps a field of this type. */
public final class NativeAdLoader {
    private NativeAdLoader() {
    }
}
