package eventbus;

import java.util.ArrayList;
import java.util.concurrent.ConcurrentHashMap;

/**
 * EventBus's SubscriberMethodFinder as the subscribers inline it: the subscriber methods found per
 * class, a new find state, and the methods a state found.
 */
public final class SubscriberMethodFinder {
    public static final ConcurrentHashMap METHOD_CACHE = new ConcurrentHashMap();

    public static FindState prepareFindState() {
        return new FindState();
    }

    public static ArrayList getMethodsAndRelease(FindState findState) {
        ArrayList methods = new ArrayList(findState.subscriberMethods);
        findState.subscriberMethods.clear();
        findState.anyMethodByEventType.clear();
        return methods;
    }
}
