/*
 * Abstract FrameLayout base for a view that loads and shows one ad. Subclasses supply loadAd,
 * pause, resume and destroy. The fields here hold the calling activity, the ad ids, a primary
 * listener, the loaded and failed flags, extra listeners and a failure counter. All of them are
 * public, and AdListenerForwarder writes isAdLoaded, loadFailed and failCount directly as load
 * results arrive.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public abstract class AdContainer extends FrameLayout {
    public Activity activity;

    public AdIdWrapper adIds;

    public Listener adListener;


    public interface Listener {
        void onAdLoaded();
        void onAdOpened();
        void onAdFailed();
    }


    /**
     * AdListenerForwarder sets this true on a successful load and false on every failed attempt,
     * including attempts that only trigger a retry.
     */
    public boolean isAdLoaded;

    /**
     * Becomes true only once three attempts in a row have failed, and is cleared again by the next
     * successful load.
     */
    public boolean loadFailed;
    /**
     * These listeners are called after adListener for every event. failCount counts failures in a
     * row and goes back to 0 at 3 or on a successful load.
     */
    public List<Listener> listeners = new ArrayList<>();
    public int failCount;


    public abstract void destroy();

    public abstract void loadAd(Activity activity, AdIdWrapper adIds, Listener listener);

    public abstract void pause();

    public abstract void resume();

    public final Activity getActivity() {
        return activity;
    }

    public final AdIdWrapper getAdIds() {
        return adIds;
    }

    public final AdContainer.Listener getAdListener() {
        return adListener;
    }

    public final boolean getMIsAdLoaded() {
        return isAdLoaded;
    }

    public final boolean getMLoadFailed() {
        return loadFailed;
    }



    public final void setActivity(Activity activity) {
        this.activity = activity;
    }

    public final void setAdIds(AdIdWrapper adIds) {
        this.adIds = adIds;
    }

    public final void setAdListener(AdContainer.Listener listener) {
        adListener = listener;
    }

    public final void setMIsAdLoaded(boolean isLoaded) {
        isAdLoaded = isLoaded;
    }

    public final void setMLoadFailed(boolean failed) {
        loadFailed = failed;
    }

    /**
     * Passing a null AttributeSet means no XML layout attributes are applied to this view.
     */
    public AdContainer(Context context) {
        super(context, null);
    }
}
