/*
 * Holds batch items as a list, alongside an atomic step counter and a handler bound to the main
 * looper.
 */
package app.batch;

import android.os.Handler;
import android.os.Looper;

import app.model.BatchItem;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;

public class CountdownList extends ArrayList<BatchItem> {
    public final Handler mainHandler;
    public final AtomicInteger count = new AtomicInteger(0);
    public final int target;

    public CountdownList(final int target) {
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.target = target;
    }

    // Counts one step and tells whether the target has just been reached.
    public boolean onCountDown() {
        // With target 3, only the third call returns true; later calls keep counting and return
        // false.
        return this.count.incrementAndGet() == this.target;
    }
}
