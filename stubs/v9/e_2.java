package v9;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

/** The song sheet's two helpers: EventBus's Android check and the scope songs load in. */
public final class e_2 {
    private e_2() {
    }

    /** EventBus's AndroidComponents.areAvailable(): true when Android's main looper is there. */
    public static boolean c() {
        return org.greenrobot.eventbus.android.AndroidComponents.areAvailable();
    }

    /** CoroutineScope(Dispatchers.IO): the cursor is read off the main thread. */
    public static CoroutineScope b() {
        return CoroutineScopeKt.CoroutineScope(Dispatchers.getIO());
    }
}
