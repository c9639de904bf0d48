package e;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.n_2;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * AppCompatActivity under the short names the compiled code uses: H registers activity results
 * (c = register), G numbers the request keys and A is the activity's lifecycle.
 */
public abstract class CompatActivity extends AppCompatActivity {
    public final AtomicInteger G = new AtomicInteger();
    public final Results H = new Results();
    public final n_2 A = new n_2(getLifecycle());

    public final class Results {
        public final <I, O> ActivityResultLauncher<I> c(String key, LifecycleOwner owner, ActivityResultContract<I, O> contract, ActivityResultCallback<O> callback) {
            return getActivityResultRegistry().register(key, owner, contract, callback);
        }
    }
}
