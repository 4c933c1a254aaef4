package app.ads.manager;

/**
 * Empty base class; onResume casts a non-null listener to ForwardingCallback.
 */
public abstract class AdEventListener {
}
