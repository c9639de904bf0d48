package p1;

import androidx.recyclerview.widget.DefaultItemAnimator;

/** RecyclerView's DefaultItemAnimator under the name the code constructs. */
public class k_2 extends DefaultItemAnimator {
}
