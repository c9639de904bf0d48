/*
 * A click listener whose onClick ignores the view and does nothing.
 */
package db;

import android.view.View;

public final class EmptyClickListener implements View.OnClickListener {
   public EmptyClickListener() {
   }

   @Override
   public final void onClick(View view) {
   }
}
