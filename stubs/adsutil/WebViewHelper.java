package adsutil;

import android.webkit.CookieManager;

/** Stand-in for the ads SDK's internal WebView helper, written from its callers (o00). */
public final class WebViewHelper {
    /** Android's shared CookieManager, or null where WebView is missing (its getInstance() throws then). */
    public static CookieManager getCookieManager() {
        try {
            return CookieManager.getInstance();
        } catch (Throwable t) {
            return null;
        }
    }
}
