package futures;

/** Stand-in type: CompatKeyDispatcher only names it in a signature. */
public class AtomicHolder {
}
