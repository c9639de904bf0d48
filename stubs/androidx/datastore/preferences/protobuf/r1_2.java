package androidx.datastore.preferences.protobuf;

import org.greenrobot.eventbus.EventBusException;

/** EventBus's EventBusException under the short name the song sheet's bus code throws. */
public final class r1_2 extends EventBusException {
    public r1_2(String message) {
        super(message);
    }

    public r1_2(String message, Throwable cause) {
        super(message, cause);
    }
}
