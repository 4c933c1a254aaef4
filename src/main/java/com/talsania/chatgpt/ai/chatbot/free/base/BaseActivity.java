/*
 * Base class for screens built on a ViewBinding. onCreate adds the activity to the shared
 * ActivityRegistry.activities list, builds the binding through createBinding and sets its root as
 * content, then styles the status bar through StatusBarHelper, and only then calls initView.
 * onDestroy takes the activity back out of the list. On each resume, if ChatAIApp.billingStuff
 * holds no SKU details yet, it starts a subscription SKU query whose Room-backed LiveData is
 * observed for this activity's lifecycle.
 */
package com.talsania.chatgpt.ai.chatbot.free.base;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;
import androidx.room.RoomSQLiteQuery;
import androidx.viewbinding.ViewBinding;

import base.billing.core.BillingManager;
import base.billing.core.DetailsObserver;
import base.billing.core.SourceObserver;
import base.billing.core.TypeMapper;
import base.billing.core.BillingCallback;
import base.billing.core.db.AugmentedSkuDetailsDaoImpl;
import base.billing.core.db.AugmentedSkuDetailsLoader;

import app.support.StatusBarHelper;

import app.billing.AugmentedSkuDetailsListener;
import app.support.ActivityRegistry;
import com.talsania.chatgpt.ai.chatbot.free.ChatAIApp;
import com.talsania.chatgpt.ai.chatbot.free.ui.activity.FeedbackActivity;
import com.billing.pay.livedata.SingleMediatorLiveEvent;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseActivity<T extends ViewBinding> extends AppCompatActivity {

    public static final int STATE_DEFAULT = 0;

    /**
     * Null until onCreate assigns it, and isBindingReady reports whether that has happened, so
     * code that may run earlier should check before calling getBinding.
     */
    public T mBinding;

    public final T getBinding() {
        return mBinding;
    }

    public final boolean isBindingReady() {
        return mBinding != null;
    }

    /**
     * Called once, at the very end of onCreate, after mBinding is set and the status bar is
     * styled, so implementations can use the binding directly.
     */
    public abstract void initView();

    /**
     * Called from onCreate after super.onCreate, and the returned binding's root becomes the
     * content view, so it must not return null.
     */
    public abstract T createBinding();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The activity joins the shared list before super.onCreate runs, and the contains check
        // keeps each instance in it at most once.
        List<Activity> activities = ActivityRegistry.activities;
        if (!activities.contains(this)) {
            activities.add(this);
        }
        super.onCreate(savedInstanceState);
        T binding = createBinding();
        mBinding = binding;
        setContentView(binding.getRoot());
        if (hasTranslucentStatusBar()) {
            Window window = getWindow();
            int sdk = Build.VERSION.SDK_INT;
            // The whole window setup is skipped when the brand contains "essential" and the SDK is
            // below 26.
            if (!(StatusBarHelper.brand.contains("essential") && sdk < 26)) {
                // Cutout handling needs an attached decor view, so when the view is not attached
                // yet a listener applies it on attach instead.
                if (sdk >= 28) {
                    View decorView = window.getDecorView();
                    if (decorView != null) {
                        if (ViewCompat.isAttachedToWindow(decorView)) {
                            StatusBarHelper.handleDisplayCutoutMode(window, decorView);
                        } else {
                            decorView.addOnAttachStateChangeListener(new StatusBarHelper.CutoutModeAttachListener(window));
                        }
                    }
                }
                // On Meizu, or on a MIUI build below API 23, this branch is skipped and only the
                // translucent-status flag is set.
                if (!StatusBarHelper.isMeizu() && (TextUtils.isEmpty(StatusBarHelper.miuiVersionName) || sdk >= 23)) {
                    // layout fullscreen + layout stable
                    window.getDecorView().setSystemUiVisibility(1280);
                    if (sdk >= 23) {
                        String model = Build.MODEL;
                        boolean isZukZ1 = model != null && model.toLowerCase().contains("zuk z1");
                        // A ZUK Z1 model, matched case-insensitively, or a device for which
                        // isZTKC2016 is true gets the non-zero color 1073741824 instead of
                        // transparent 0. Devices below API 23 get that same color.
                        if (!isZukZ1 && !StatusBarHelper.isZTKC2016()) {
                            // clear translucent status, draw system bar backgrounds, transparent color
                            window.clearFlags(67108864);
                            window.addFlags(Integer.MIN_VALUE);
                            window.setStatusBarColor(0);
                        } else {
                            window.clearFlags(67108864);
                            window.addFlags(Integer.MIN_VALUE);
                            window.setStatusBarColor(1073741824);
                        }
                    } else {
                        window.clearFlags(67108864);
                        window.addFlags(Integer.MIN_VALUE);
                        window.setStatusBarColor(1073741824);
                    }
                } else {
                    // translucent status
                    window.setFlags(67108864, 67108864);
                }
            }
        }
        // StatusBarHelper.statusBarType remembers which setter worked: 0 means not probed yet, 1 is MIUI, 2 is Flyme and 3 is Android M.
        // Once it is set, later activities call that setter directly.
        if (isLightStatusBar()) {
            // When isZTKC2016 is true, no light-mode setter is called and statusBarType stays as
            // it was.
            if (!StatusBarHelper.isZTKC2016()) {
                int type = StatusBarHelper.statusBarType;
                if (type != 0) {
                    if (type == 1) {
                        StatusBarHelper.setMIUILightMode(getWindow(), true);
                    } else if (type == 2) {
                        StatusBarHelper.setFlymeLightMode(getWindow(), true);
                    } else if (type == 3) {
                        StatusBarHelper.setAndroidMLightMode(getWindow(), true);
                    }
                } else {
                    int sdk = Build.VERSION.SDK_INT;
                    // Because && binds tighter than ||, "v9" counts only below API 23, while "v5"
                    // to "v8" count on any API. For example, "v9" on API 28 gives false, so the
                    // probe goes straight to Flyme and then Android M.
                    boolean legacyVersion = "v9".equals(StatusBarHelper.miuiVersionName) && sdk < 23 || "v5".equals(StatusBarHelper.miuiVersionName)
                            || "v6".equals(StatusBarHelper.miuiVersionName) || "v7".equals(StatusBarHelper.miuiVersionName) || "v8".equals(StatusBarHelper.miuiVersionName);
                    // The probe tries MIUI (listed versions only), then Flyme, then Android M on API 23 and
                    // above. If nothing succeeds below API 23, statusBarType stays 0 and the next activity
                    // probes again.
                    if (legacyVersion && StatusBarHelper.setMIUILightMode(getWindow(), true)) {
                        StatusBarHelper.statusBarType = 1;
                    } else if (StatusBarHelper.setFlymeLightMode(getWindow(), true)) {
                        StatusBarHelper.statusBarType = 2;
                    } else if (sdk >= 23) {
                        // The result of the Android M setter is not checked, so type 3 is cached
                        // on any API 23 or higher device that reaches this branch.
                        StatusBarHelper.setAndroidMLightMode(getWindow(), true);
                        StatusBarHelper.statusBarType = 3;
                    }
                }
            }
        } else {
            // The dark style is only applied through a setter cached earlier; while statusBarType is still 0,
            // nothing is changed.
            int type = StatusBarHelper.statusBarType;
            if (type != 0) {
                if (type == 1) {
                    StatusBarHelper.setMIUILightMode(getWindow(), false);
                } else if (type == 2) {
                    StatusBarHelper.setFlymeLightMode(getWindow(), false);
                } else if (type == 3) {
                    StatusBarHelper.setAndroidMLightMode(getWindow(), false);
                }
            }
        }
        initView();
    }

    @Override
    public void onDestroy() {
        // This pairs with the add in onCreate, so finished activities do not stay in the shared
        // list.
        ActivityRegistry.activities.remove(this);
        super.onDestroy();
    }

    /**
     * Override this when this activity needs a dark status bar style, default is light.
     */
    public boolean isLightStatusBar() {
        return true;
    }

    /**
     * Whether the status bar is made translucent; by default only for a {@link FeedbackActivity}.
     */
    public boolean hasTranslucentStatusBar() {
        return this instanceof FeedbackActivity;
    }

    /**
     * Does nothing here; subclasses override it to react to EventBus posts, which are delivered on
     * the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public <T> void onMessageEvent(T message) {
    }

    /**
     * The billingCallback may be null, as onResume passes it. It is wrapped in an
     * AugmentedSkuDetailsListener that the observer is built around.
     */
    public void queryAugmentedSkuDetails(BillingCallback billingCallback) {
        BillingManager manager = BillingManager.getInstance();
        AugmentedSkuDetailsListener listener = new AugmentedSkuDetailsListener(billingCallback);
        List<String> skuList = manager.skuConfig.subsSkuList;
        DetailsObserver observer = new DetailsObserver(listener);
        SingleMediatorLiveEvent event = new SingleMediatorLiveEvent<>();
        AugmentedSkuDetailsDaoImpl dao = (AugmentedSkuDetailsDaoImpl) manager.database.skuDetailsDao();
        // The query has one argument slot, filled with "subs" on the next line, so it reads only
        // rows of that type.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * from AugmentedSkuDetails where type = ?", 1);
        query.bindString(1, "subs");
        // createLiveData re-runs the loader whenever the AugmentedSkuDetails table is invalidated,
        // and TypeMapper for "subs" maps each result before it reaches the event.
        LiveData data = Transformations.map(dao.db.getInvalidationTracker()
                .createLiveData(new String[]{"AugmentedSkuDetails"}, false, new AugmentedSkuDetailsLoader(dao, query)),
                new TypeMapper("subs"));
        // SourceObserver receives the manager, the configured subscription SKU list and the source
        // itself, and is the one that pushes values into the event.
        event.addSource(data, new SourceObserver(manager, event, skuList, data));
        // Observation is bound to this activity's lifecycle, so delivery stops once the activity
        // is destroyed.
        event.observe(this, observer);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume with an empty map starts a new query and observer, and once the map has
        // entries no query is made.
        if (ChatAIApp.billingStuff.mAugmentedSkuDetailsMap.size() == 0) {
            queryAugmentedSkuDetails(null);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }
}
