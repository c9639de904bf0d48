package com.google.android.gms.internal.ads;

/**
 * Stand-in for the ads SDK's internal type ai1: a class's simple name with the runtime kind it
 * was made for (CompatKeyDispatcher.forClassSimpleName: 0 on Dalvik, 1 elsewhere).
 */
public class ai1 {
    public final String name;
    public final int kind;

    public ai1(String name, int kind) {
        this.name = name;
        this.kind = kind;
    }
}
