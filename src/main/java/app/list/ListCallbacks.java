/*
 * Combines the ListBase and ListCore contracts into one interface type, adding no members.
 */
package app.list;

import app.core.ListCore;

public interface ListCallbacks extends ListBase, ListCore {}
