/*
 * Ads exception for load failures; it passes the message and errorCode unchanged to
 * AdsBaseException.
 */
package app.ads;

public final class AdsLoadException extends AdsBaseException {

    public AdsLoadException(String message, int errorCode) {
        super(message, errorCode);
    }
}
