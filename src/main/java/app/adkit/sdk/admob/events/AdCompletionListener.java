package app.adkit.sdk.admob.events;

/**
 * Told once when an ad wait (loading or showing) has ended.
 */
public abstract class AdCompletionListener {
    public abstract void onComplete();
}
