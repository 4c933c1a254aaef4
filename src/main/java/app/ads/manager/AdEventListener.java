package app.ads.manager;

/**
 * Empty base class; onResume casts a non-null listener to AppResumeListener.
 */
public abstract class AdEventListener {
}
