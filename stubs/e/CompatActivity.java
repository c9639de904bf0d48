package e;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ScopedLifecycle;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * AppCompatActivity with the two pieces the compiled code reads: nextLocalRequestCode numbers the
 * activity-result keys and scopedLifecycle is the activity's lifecycle.
 */
public abstract class CompatActivity extends AppCompatActivity {
    public final AtomicInteger nextLocalRequestCode = new AtomicInteger();
    public final ScopedLifecycle scopedLifecycle = new ScopedLifecycle(getLifecycle());
}
