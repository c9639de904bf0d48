/*
 * Holds a single NotesBottomSheet reference, set once at construction.
 */
package app.settings;

public final class FragmentHolder {
    public final NotesBottomSheet fragment;

    public FragmentHolder(NotesBottomSheet fragment) {
        this.fragment = fragment;
    }
}
