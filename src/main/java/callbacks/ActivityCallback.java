package callbacks;

/** The open instrument screen (MainActivity) as appcontext.AppContextHolder keeps it. */
public interface ActivityCallback {
}
