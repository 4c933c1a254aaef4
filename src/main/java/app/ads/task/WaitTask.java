package app.ads.task;

/**
 * A condition that kit.task.TaskWaiter polls until it holds or the time runs out; onFinish runs
 * once either way.
 */
public abstract class WaitTask {
    public abstract boolean isDone();

    public abstract void onTick();

    public abstract void onTimeout();

    public abstract void onFinish();
}
