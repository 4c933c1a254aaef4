/*
 * Stand-in for the maker's launch/ad SDK callback (vendor.callback.SdkCallback). The SDK calls
 * showAutoSubscribe() when the app may offer its paywall on start; subclasses decide what to show.
 * There is no such SDK here, so nothing calls it on its own.
 */
package vendor.callback;

public abstract class SdkCallback {
    public SdkCallback() {
    }

    public void showAutoSubscribe() {
    }
}
