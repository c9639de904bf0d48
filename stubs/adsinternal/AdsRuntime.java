package adsinternal;

import adsutil.WebViewHelper;

/** Stand-in for the ads SDK's internal runtime singleton, written from its callers (o00). */
public final class AdsRuntime {
    public static final AdsRuntime instance = new AdsRuntime();

    public final WebViewHelper webViewHelper = new WebViewHelper();
}
