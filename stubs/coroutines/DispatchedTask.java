package coroutines;

/**
 * Stand-in for kotlinx-coroutines' internal DispatchedTask: a task whose state is either a value
 * or CompletedExceptionally.
 */
public abstract class DispatchedTask {
    /** Takes the state to resume with (once). */
    public abstract Object takeState();

    public Throwable getExceptionalResult(Object state) {
        return state instanceof CompletedExceptionally ? ((CompletedExceptionally) state).cause : null;
    }

    public Object getSuccessfulResult(Object state) {
        return state;
    }
}
