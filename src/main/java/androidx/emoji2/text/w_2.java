package androidx.emoji2.text;

import android.content.Context;

/**
 * The Facebook Audience Network settings the splash screen fills in before storing them: y the
 * context, z the app id, A banner and B interstitial placement, x enabled.
 */
public final class w_2 {
    public boolean x;
    public final Object y;
    public String z;
    public String A;
    public String B;

    public w_2(Context context) {
        this.y = context;
    }
}
