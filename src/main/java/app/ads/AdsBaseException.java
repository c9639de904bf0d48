/*
 * Base exception for the ads code. Both constructors pass their arguments straight to the
 * superclass, one with a cause and one without.
 */
package app.ads;

import com.google.android.gms.internal.ads.of1;

public class AdsBaseException extends of1 {
    public AdsBaseException(int code, String message, Throwable cause) {
        super(code, message, cause);
    }

    public AdsBaseException(String message, int code) {
        super(message, code);
    }
}
