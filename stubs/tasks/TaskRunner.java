package tasks;

/** Stand-in type: CompatKeyDispatcher only names it in a signature. */
public class TaskRunner {
}
