package wa;

import android.view.View;

/**
 * One binding class for two layouts, told apart by kind: 10 is activity_menu (root, banner,
 * arcade button, mania button, title), 11 is bottom_sheet_song (root, close button, stop icon,
 * root again, list view). closeButton, stopIcon, sheetRoot and listView are the views in the order
 * the constructor takes them, named for kind 11.
 */
public final class SongSheetBinding {
    public final int kind;
    public final View root;
    public final View closeButton;
    public final View stopIcon;
    public final View sheetRoot;
    public final View listView;
    /** Kind 10's names for closeButton, stopIcon and sheetRoot. */
    public final View banner;
    public final View arcadeButton;
    public final View maniaButton;

    public SongSheetBinding(View root, View first, View second, View third, View fourth, int kind, int flags) {
        this.kind = kind;
        this.root = root;
        this.closeButton = first;
        this.stopIcon = second;
        this.sheetRoot = third;
        this.listView = fourth;
        this.banner = first;
        this.arcadeButton = second;
        this.maniaButton = third;
    }
}
