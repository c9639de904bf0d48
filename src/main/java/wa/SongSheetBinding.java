package wa;

import android.view.View;

/**
 * One binding class for two layouts, told apart by kind: 10 is activity_menu (root, banner,
 * arcade button, mania button, title), 11 is bottom_sheet_song (root, close button, stop icon,
 * root again, list view). z, A, B and C are the views in the order the constructor takes them.
 */
public final class SongSheetBinding {
    public final int x;
    public final View y;
    public final View z;
    public final View A;
    public final View B;
    public final View C;
    /** Kind 10's names for z, A and B. */
    public final View banner;
    public final View arcadeButton;
    public final View maniaButton;

    public SongSheetBinding(View root, View first, View second, View third, View fourth, int kind, int flags) {
        this.x = kind;
        this.y = root;
        this.z = first;
        this.A = second;
        this.B = third;
        this.C = fourth;
        this.banner = first;
        this.arcadeButton = second;
        this.maniaButton = third;
    }
}
