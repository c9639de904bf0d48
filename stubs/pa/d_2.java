package pa;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.logging.Level;

import org.greenrobot.eventbus.android.AndroidLogger;

/**
 * EventBus's bus as the subscribers inline its register/unregister: a, the subscriptions per event
 * type (highest priority first); b, the event types per subscriber; i, its method finder, and
 * i(subscriber, method) its subscribe step; p, its logger.
 */
public final class d_2 {
    private static volatile d_2 defaultBus;

    public final Map a = new HashMap();
    public final Map b = new HashMap();
    public final m_2 i = new m_2();
    public final Log p = new Log(new AndroidLogger("EventBus"));

    public static d_2 b() {
        if (defaultBus == null) {
            synchronized (d_2.class) {
                if (defaultBus == null) {
                    defaultBus = new d_2();
                }
            }
        }
        return defaultBus;
    }

    public void i(Object subscriber, l_2 method) {
        n_2 subscription = new n_2(subscriber, method);
        CopyOnWriteArrayList subscriptions = (CopyOnWriteArrayList) a.get(method.eventType);
        if (subscriptions == null) {
            subscriptions = new CopyOnWriteArrayList();
            a.put(method.eventType, subscriptions);
        }
        int index = 0;
        while (index < subscriptions.size() && ((n_2) subscriptions.get(index)).b.priority >= method.priority) {
            index++;
        }
        subscriptions.add(index, subscription);
        List types = (List) b.get(subscriber);
        if (types == null) {
            types = new ArrayList();
            b.put(subscriber, types);
        }
        types.add(method.eventType);
    }

    /** EventBus's Logger under the short member name a(level, message). */
    public static final class Log {
        public final org.greenrobot.eventbus.Logger logger;

        public Log(org.greenrobot.eventbus.Logger logger) {
            this.logger = logger;
        }

        public void a(Level level, String message) {
            logger.log(level, message);
        }
    }
}
