package eventbus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.greenrobot.eventbus.android.AndroidLogger;

/**
 * EventBus's bus as the subscribers inline its register/unregister: the subscriptions per event
 * type (highest priority first), the event types per subscriber, its method finder, its subscribe
 * step and its logger.
 */
public final class EventBus {
    private static volatile EventBus defaultBus;

    public final Map subscriptionsByEventType = new HashMap();
    public final Map typesBySubscriber = new HashMap();
    public final SubscriberMethodFinder subscriberMethodFinder = new SubscriberMethodFinder();
    public final org.greenrobot.eventbus.Logger logger = new AndroidLogger("EventBus");

    public static EventBus getDefault() {
        if (defaultBus == null) {
            synchronized (EventBus.class) {
                if (defaultBus == null) {
                    defaultBus = new EventBus();
                }
            }
        }
        return defaultBus;
    }

    /**
     * Unlike EventBus, which throws an EventBusException when the subscriber is already registered
     * to this event type, this stub adds a duplicate subscription, and it skips EventBus's
     * delivery of sticky events.
     */
    public void subscribe(Object subscriber, SubscriberMethod subscriberMethod) {
        Subscription subscription = new Subscription(subscriber, subscriberMethod);
        CopyOnWriteArrayList subscriptions = (CopyOnWriteArrayList) subscriptionsByEventType.get(subscriberMethod.eventType);
        if (subscriptions == null) {
            subscriptions = new CopyOnWriteArrayList();
            subscriptionsByEventType.put(subscriberMethod.eventType, subscriptions);
        }
        int index = 0;
        while (index < subscriptions.size()
                && ((Subscription) subscriptions.get(index)).subscriberMethod.priority >= subscriberMethod.priority) {
            index++;
        }
        subscriptions.add(index, subscription);
        List types = (List) typesBySubscriber.get(subscriber);
        if (types == null) {
            types = new ArrayList();
            typesBySubscriber.put(subscriber, types);
        }
        types.add(subscriberMethod.eventType);
    }
}
