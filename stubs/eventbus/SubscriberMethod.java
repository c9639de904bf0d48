package eventbus;

import java.lang.reflect.Method;

import org.greenrobot.eventbus.ThreadMode;

/** EventBus's SubscriberMethod: one @Subscribe method: its event type and priority. */
public final class SubscriberMethod {
    public final Class eventType;
    public final int priority;

    public SubscriberMethod(Method method, Class eventType, ThreadMode threadMode, int priority, boolean sticky) {
        this.eventType = eventType;
        this.priority = priority;
    }
}
