package pa;

import java.lang.reflect.Method;

import org.greenrobot.eventbus.ThreadMode;

/** EventBus's SubscriberMethod: one @Subscribe method: its event type and priority. */
public final class l_2 {
    public final Class eventType;
    public final int priority;

    public l_2(Method method, Class eventType, ThreadMode threadMode, int priority, boolean sticky) {
        this.eventType = eventType;
        this.priority = priority;
    }
}
