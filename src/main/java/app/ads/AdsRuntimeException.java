/*
 * Ads exception with the same two constructor forms as AdsBaseException, passing every argument
 * through unchanged.
 */
package app.ads;

public final class AdsRuntimeException extends AdsBaseException {
    public AdsRuntimeException(int code, String message, Throwable cause) {
        super(code, message, cause);
    }

    public AdsRuntimeException(String message, int code) {
        super(message, code);
    }
}
