package app.core;

/** The other half of ListCallbacks; no file calls a member of it. */
public interface ListCore {
}
