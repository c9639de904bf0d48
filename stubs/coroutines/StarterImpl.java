package coroutines;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.DisposableHandle;
import kotlinx.coroutines.Job;

/** Stand-in for kotlinx-coroutines' JobSupport: hands the completion handler to the real Job it holds. */
public class StarterImpl implements Launcher {
    public final Job job;

    public StarterImpl(Job job) {
        this.job = job;
    }

    /** Job.invokeOnCompletion(onCancelling, invokeImmediately, handler). */
    public DisposableHandle start(boolean onCancelling, boolean invokeImmediately,
            Function1<? super Throwable, Unit> handler) {
        return job.invokeOnCompletion(onCancelling, invokeImmediately, handler);
    }
}
