package com.google.android.gms.internal.ads;

import java.util.HashMap;

/** Stand-in for the ads SDK's internal type i00, written from its callers (o00): a handler of one ad message's values. */
public interface i00 {
    void a(HashMap map);
}
