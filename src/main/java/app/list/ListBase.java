package app.list;

/** One half of ListCallbacks; no file calls a member of it. */
public interface ListBase {
}
