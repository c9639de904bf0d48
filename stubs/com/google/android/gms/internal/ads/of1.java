package com.google.android.gms.internal.ads;

/** Stand-in for the ads SDK's internal type of1, written from its callers (app.ads exceptions): an Exception with a code. */
public class of1 extends Exception {
    public final int code;

    public of1(int code, String message, Throwable cause) {
        super(message, cause);
        this.code = code;
    }

    public of1(String message, int code) {
        super(message);
        this.code = code;
    }
}
