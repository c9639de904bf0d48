package pa;

/** EventBus's Subscription: a subscriber (a) with one of its methods (b); c is false once unregistered. */
public final class n_2 {
    public final Object a;
    public final l_2 b;
    public volatile boolean c = true;

    public n_2(Object subscriber, l_2 method) {
        this.a = subscriber;
        this.b = method;
    }
}
