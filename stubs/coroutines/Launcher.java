package coroutines;

/** Stand-in for kotlinx-coroutines' Job as the compiled code names it; StarterImpl is the one kind. */
public interface Launcher {
}
