/*
 * Callbacks through which the file list reports row clicks, long presses and shares.
 */
package app.listing;

import wa.RecordItem;

public interface ItemActionListener {
    void onItemClick(int position);

    void onItemLongClick(int position);

    void onItemShare(RecordItem audioItem);
}
