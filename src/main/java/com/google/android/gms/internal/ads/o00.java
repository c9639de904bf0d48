/*
 * Handles a parameter map in one of three ways, chosen by the mode a fixed at construction, and
 * uses b as the object it acts on. Mode 0 calls c(true) on b when the qh.w9 flag is set. Mode 1
 * calls c on b with its two arguments ordered by render_in_browser. Every other mode, including 2
 * from the no-argument constructor, sets or rewrites cookies on b as a CookieManager for the URL
 * held in flag qh.F0.
 */
package com.google.android.gms.internal.ads;

import android.text.TextUtils;
import android.webkit.CookieManager;

import com.google.common.base.Splitter;
import com.google.common.util.concurrent.FluentFuture;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.MoreExecutors;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import adsclient.ClientConfig;
import adsutil.WebViewHelper;

public final class o00 implements i00 {
    public final int a;
    public final Object b;

    public o00() {
        this.a = 2;
        // This may be null, in which case a(...) in this mode returns without doing anything.
        this.b = WebViewHelper.getCookieManager();
    }

    public o00(int a, Object b) {
        this.a = a;
        this.b = b;
    }

    @Override
    public final void a(HashMap map) {
        switch (this.a) {
            case 0:
                if ((Boolean) ClientConfig.instance.flags.a(qh.w9)) {
                    // A failure of any Throwable type in the returned future is routed to n00(0),
                    // run by the direct executor, instead of surfacing; the wrapped future itself
                    // is not kept.
                    Futures.catching(FluentFuture.from(((ph) this.b).c(true)), Throwable.class, new n00(0), MoreExecutors.directExecutor());
                    return;
                }
                return;
            case 1:
                String value = (String) map.get("render_in_browser");
                // A missing or empty value means nothing is changed.
                if (TextUtils.isEmpty(value)) {
                    return;
                }
                try {
                    hr0 handler = (hr0) this.b;
                    // parseBoolean ignores case and maps any text other than true to false, so
                    // "yes" takes the c(2, 1) branch.
                    if (Boolean.parseBoolean(value)) {
                        handler.c(1, 2);
                    } else {
                        handler.c(2, 1);
                    }
                    return;
                } catch (Exception e) {
                    // Any exception from c is rethrown wrapped, with the original as its cause.
                    throw new IllegalStateException("Invalid render_in_browser state", e);
                }
            default:
                CookieManager manager = (CookieManager) this.b;
                if (manager == null) {
                    return;
                }
                // The clear key wins: when it is present with any non-null value, the cookie key
                // is ignored in the same call.
                if (map.get("clear") != null) {
                    String url = (String) ClientConfig.instance.flags.a(qh.F0);
                    String cookie = manager.getCookie(url);
                    if (cookie != null) {
                        // Each cookie's name is the text before its first '='; for the string
                        // "a=1; b=2" the names are "a" and " b", since parts are not trimmed, and
                        // each is written back as its name plus the qh.r0 flag text.
                        List<String> parts = Splitter.on(';').splitToList(cookie);
                        for (int i = 0; i < parts.size(); i++) {
                            Splitter splitter = Splitter.on('=');
                            String part = parts.get(i);
                            Iterator<String> iterator = splitter.split(part).iterator();
                            if (iterator.hasNext()) {
                                String name = iterator.next();
                                manager.setCookie(url, name + (String) ClientConfig.instance.flags.a(qh.r0));
                            } else {
                                throw new IndexOutOfBoundsException("position (0) must be less than the number of elements that remained (0)");
                            }
                        }
                        return;
                    }
                    return;
                }
                String cookie = (String) map.get("cookie");
                // An empty or missing cookie leaves the manager untouched.
                if (!TextUtils.isEmpty(cookie)) {
                    String url = (String) ClientConfig.instance.flags.a(qh.F0);
                    manager.setCookie(url, cookie);
                    return;
                }
                return;
        }
    }
}
