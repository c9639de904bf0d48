package com.google.android.gms.internal.ads;

import android.text.TextUtils;
import android.webkit.CookieManager;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import adsclient.ClientConfig;
import adsinternal.AdsRuntime;
import adsutil.WebViewHelper;

/**
 * Field a selects the action: 0, 1, or any other value for cookie handling. The no-argument
 * constructor picks cookie handling with the shared CookieManager.
 */
public final class o00 implements i00 {
    public final int a;
    public final Object b;

    public o00() {
        this.a = 2;
        AdsRuntime.instance.webViewHelper.getClass();
        this.b = WebViewHelper.getCookieManager();
    }

    public o00(int a, Object b) {
        this.a = a;
        this.b = b;
    }

    @Override
    public final void a(HashMap map) {
        int i2 = this.a;
        Object obj = this.b;
        switch (i2) {
            case 0:
                lh lhVar = qh.w9;
                ClientConfig config = ClientConfig.instance;
                // Runs only when the config flag is set; otherwise the call does nothing.
                if ((Boolean) config.flags.a(lhVar)) {
                    cu0.j1(a31.r(((ph) obj).c(true)), Throwable.class, new n00(0), uu.a);
                    return;
                }
                return;
            case 1:
                // A missing or empty value does nothing. "true" in any letter case calls c(1, 2);
                // any other text calls c(2, 1).
                String str = (String) map.get("render_in_browser");
                if (TextUtils.isEmpty(str)) {
                    return;
                }
                try {
                    hr0 handler = (hr0) obj;
                    if (Boolean.parseBoolean(str)) {
                        handler.c(1, 2);
                    } else {
                        handler.c(2, 1);
                    }
                    return;
                } catch (Exception e) {
                    throw new IllegalStateException("Invalid render_in_browser state", e);
                }
            default:
                CookieManager manager = (CookieManager) obj;
                // Without a CookieManager the map is ignored.
                if (manager == null) {
                    return;
                }
                // A present "clear" key, whatever its value, takes precedence over "cookie". Each
                // cookie stored for the configured URL is set again as its name followed by a
                // configured suffix.
                if (map.get("clear") != null) {
                    lh lhVar2 = qh.F0;
                    ClientConfig config2 = ClientConfig.instance;
                    String str2 = (String) config2.flags.a(lhVar2);
                    String cookie = manager.getCookie(str2);
                    if (cookie != null) {
                        List parts = dr0.t(new wx0(';')).v(cookie);
                        for (int i3 = 0; i3 < parts.size(); i3++) {
                            dr0 splitter = dr0.t(new wx0('='));
                            String str3 = (String) parts.get(i3);
                            str3.getClass();
                            Iterator iterator = new fy0(splitter, str3).iterator();
                            iterator.getClass();
                            if (iterator.hasNext()) {
                                String str4 = (String) iterator.next();
                                lh lhVar3 = qh.r0;
                                ClientConfig config3 = ClientConfig.instance;
                                manager.setCookie(str2, String.valueOf(str4).concat(String.valueOf((String) config3.flags.a(lhVar3))));
                            } else {
                                throw new IndexOutOfBoundsException("position (0) must be less than the number of elements that remained (0)");
                            }
                        }
                        return;
                    }
                    return;
                }
                // Otherwise a non-empty "cookie" value is stored verbatim for the configured URL.
                String str5 = (String) map.get("cookie");
                if (!TextUtils.isEmpty(str5)) {
                    String str6 = (String) ClientConfig.instance.flags.a(qh.F0);
                    manager.setCookie(str6, str5);
                    return;
                }
                return;
        }
    }
}
