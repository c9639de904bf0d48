package com.google.android.gms.internal.ads;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * EventBus's SubscriberMethodFinder.FindState as the subscribers inline it: y the methods found,
 * z the first method per event type, C the subscriber class, D the class being scanned, x set to
 * stop at it, E its generated subscriber info (none in this app).
 */
public final class mi0 {
    public final List y = new ArrayList();
    public final Map z = new HashMap();
    final Map<String, Class> classByMethodKey = new HashMap<>();
    public Class C;
    public Class D;
    public boolean x;
    public Object E;

    /** Keeps a method for an event type unless a subclass already declares one of that name. */
    public boolean a(Method method, Class eventType) {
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
