package pa;

import java.lang.reflect.Method;

import org.greenrobot.eventbus.ThreadMode;

/** EventBus's SubscriberMethod: one @Subscribe method and its event type and options. */
public final class l_2 {
    public final Method method;
    public final Class eventType;
    public final ThreadMode threadMode;
    public final int priority;
    public final boolean sticky;

    public l_2(Method method, Class eventType, ThreadMode threadMode, int priority, boolean sticky) {
        this.method = method;
        this.eventType = eventType;
        this.threadMode = threadMode;
        this.priority = priority;
        this.sticky = sticky;
    }
}
