package coroutines;

/** Stand-in for kotlinx-coroutines' internal CompletedExceptionally: a coroutine state ended by cause. */
public class CompletedExceptionally {
    public final Throwable cause;

    public CompletedExceptionally(Throwable cause) {
        this.cause = cause;
    }
}
