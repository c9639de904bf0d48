package pa;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.logging.Level;

import org.greenrobot.eventbus.android.AndroidLogger;

/**
 * EventBus's bus as the subscribers inline its register/unregister: a, the subscriptions per event
 * type (highest priority first); b, the event types per subscriber; i, its method finder, and
 * i(subscriber, method) its subscribe step; p, its logger. Events are delivered on the posting
 * thread; a sticky event is kept and handed to sticky subscribers as they subscribe.
 */
public final class d_2 {
    private static volatile d_2 defaultBus;

    public final Map a = new HashMap();
    public final Map b = new HashMap();
    public final m_2 i = new m_2();
    public final Log p = new Log(new AndroidLogger("EventBus"));
    private final Map sticky = new ConcurrentHashMap();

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
        Object event = method.sticky ? sticky.get(method.eventType) : null;
        if (event != null) {
            deliver(subscription, event);
        }
    }

    public void post(Object event) {
        List subscriptions;
        synchronized (this) {
            subscriptions = (List) a.get(event.getClass());
        }
        if (subscriptions != null) {
            for (Object subscription : subscriptions) {
                deliver((n_2) subscription, event);
            }
        }
    }

    public void postSticky(Object event) {
        sticky.put(event.getClass(), event);
        post(event);
    }

    private void deliver(n_2 subscription, Object event) {
        if (!subscription.c) {
            return;
        }
        try {
            subscription.b.method.invoke(subscription.a, event);
        } catch (InvocationTargetException e) {
            p.a(Level.SEVERE, "Could not dispatch event: " + event.getClass() + " to subscribing class "
                    + subscription.a.getClass() + ": " + e.getCause());
        } catch (IllegalAccessException e) {
            throw new IllegalStateException("Unexpected exception", e);
        }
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
