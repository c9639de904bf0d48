/*
 * Ads exception that carries a statusCode next to the message. Every constructor passes a fixed
 * code of 1 to AdsBaseException, and the message-only form sets statusCode to -1.
 */
package app.ads;

public final class AdsCodeException extends AdsBaseException {
    public final int statusCode;

    public AdsCodeException(int statusCode, String message, int unused) {
        super(message, 1);
        this.statusCode = statusCode;
    }

    public AdsCodeException(int statusCode, String message) {
        super(message, 1);
        this.statusCode = statusCode;
    }

    public AdsCodeException(String message) {
        super(message, 1);
        // With no status supplied, -1 is what readers of statusCode get.
        this.statusCode = -1;
    }

    // Constructor using exception chaining:
    public AdsCodeException(int statusCode, String message, AdsCodeException cause) {
        // This is the only constructor that takes a cause, so it is the one to use when wrapping
        // an earlier AdsCodeException.
        super(1, message, cause);
        this.statusCode = statusCode;
    }
}
