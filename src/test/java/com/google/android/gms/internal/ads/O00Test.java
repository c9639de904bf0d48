/*
 * Robolectric tests for o00, built with a kind number and a callback and fed string maps through
 * a(). With kind 0 the callback runs only while qh.w9.value is true, and a failed future is
 * absorbed. With kind 1, render_in_browser becomes a pair of numbers. The no-argument form writes
 * cookies to the CookieManager at the URL in qh.F0.value.
 */
package com.google.android.gms.internal.ads;

import static org.junit.Assert.assertEquals;

import android.webkit.CookieManager;

import com.google.common.util.concurrent.Futures;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class O00Test {
    private static HashMap<String, String> map(String... kv) {
        HashMap<String, String> m = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put(kv[i], kv[i + 1]);
        return m;
    }

    @After
    public void resetFlag() {
        // The flag is static, so it is put back to false after each test.
        qh.w9.value = false;
    }

    @Test
    public void kind0RunsItsFutureOnlyWhenTheFlagIsOn() {
        List<Boolean> calls = new ArrayList<>();
        o00 handler = new o00(0, (ph) z -> {
            calls.add(z);
            return Futures.immediateFailedFuture(new IllegalStateException("load failed"));
        });
        handler.a(map());
        assertEquals(List.of(), calls);
        qh.w9.value = true;
        // With the flag on, the callback receives true exactly once.
        handler.a(map()); // the failure is taken by the fallback, not thrown
        assertEquals(List.of(true), calls);
    }

    @Test
    public void kind1MapsRenderInBrowser() {
        List<String> calls = new ArrayList<>();
        o00 handler = new o00(1, (hr0) (a, b) -> calls.add(a + "," + b));
        handler.a(map("render_in_browser", "TRUE"));
        handler.a(map("render_in_browser", "no"));
        handler.a(map("render_in_browser", ""));
        // Uppercase TRUE gives 1,2, "no" gives 2,1, and an empty value makes no call at all.
        assertEquals(List.of("1,2", "2,1"), calls);
    }

    @Test
    public void cookieKindSetsACookieAndClearWinsOverIt() {
        String url = (String) qh.F0.value;
        CookieManager manager = CookieManager.getInstance();
        new o00().a(map("cookie", "a=1"));
        new o00().a(map("cookie", "b=2"));
        // Two calls add two cookies at the same URL rather than the second replacing the first.
        assertEquals("a=1; b=2", manager.getCookie(url));
        new o00().a(map("clear", "0", "cookie", "c=3"));
        // each name set again with the configured suffix (an empty, expired value); "cookie" is not read
        assertEquals("a=; b=", manager.getCookie(url));
    }
}
