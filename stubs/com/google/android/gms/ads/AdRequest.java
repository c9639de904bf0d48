package com.google.android.gms.ads;

/** Stand-in for AdMob's AdRequest (not rebuilt): an ad request with no targeting. */
public final class AdRequest {
    private AdRequest() {
    }

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
