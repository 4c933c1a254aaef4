/*
 * Stand-in for the maker's polling helper (kit.task.TaskWaiter): on the main looper it asks the task isDone
 * every 100 ms, calls onTick on each poll and onTimeout when the time runs out, and onFinish once either way.
 */
package kit.task;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import app.ads.task.WaitTask;

public final class TaskWaiter {
    private static final long POLL_MILLIS = 100L;

    private TaskWaiter() {
    }

    public static void start(int timeoutMs, WaitTask task) {
        Handler handler = new Handler(Looper.getMainLooper());
        long deadline = SystemClock.uptimeMillis() + timeoutMs;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (task.isDone()) {
                    task.onFinish();
                    return;
                }
                if (SystemClock.uptimeMillis() >= deadline) {
                    task.onTimeout();
                    task.onFinish();
                    return;
                }
                task.onTick();
                handler.postDelayed(this, POLL_MILLIS);
            }
        });
    }
}
