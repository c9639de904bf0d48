package pa;

import java.util.ArrayList;
import java.util.concurrent.ConcurrentHashMap;

import com.google.android.gms.internal.ads.mi0;

/**
 * EventBus's SubscriberMethodFinder as the subscribers inline it: a, the subscriber methods found
 * per class; b(), a find state; a(state), the methods the state found.
 */
public final class m_2 {
    public static final ConcurrentHashMap a = new ConcurrentHashMap();

    public static mi0 b() {
        return new mi0();
    }

    public static ArrayList a(mi0 state) {
        ArrayList methods = new ArrayList(state.y);
        state.y.clear();
        state.z.clear();
        return methods;
    }
}
