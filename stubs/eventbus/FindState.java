package eventbus;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * EventBus's SubscriberMethodFinder.FindState as the subscribers inline it: the methods found,
 * the first method per event type, the subscriber class, the class being scanned, whether to stop
 * at it, and its generated subscriber info (none in this app).
 */
public final class FindState {
    public final List subscriberMethods = new ArrayList();
    public final Map anyMethodByEventType = new HashMap();
    final Map<String, Class> classByMethodKey = new HashMap<>();
    public Class subscriberClass;
    public Class clazz;
    public boolean skipSuperClasses;
    public Object subscriberInfo;

    /** Keeps a method for an event type unless a subclass already declares one of that name. */
    public boolean checkAdd(Method method, Class eventType) {
        String key = method.getName() + '>' + eventType.getName();
        Class methodClass = method.getDeclaringClass();
        Class previous = classByMethodKey.put(key, methodClass);
        if (previous == null || previous.isAssignableFrom(methodClass)) {
            return true;
        }
        classByMethodKey.put(key, previous);
        return false;
    }
}
