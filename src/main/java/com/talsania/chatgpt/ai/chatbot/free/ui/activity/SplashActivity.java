/*
 * Splash screen that builds its view binding, logs a startup event and then opens the main screen,
 * either at once for premium users or through an app-open ad flow. That flow is posted on the ad
 * manager's handler, sometimes after a delay. The one navigation path lives in a
 * FullScreenAdListener whose onAdClosed starts MainActivity and finishes the splash. Back presses
 * are ignored while the splash is up, and onDestroy stops the binding's animation.
 */
package com.talsania.chatgpt.ai.chatbot.free.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.Space;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import app.coroutine.support.CoroutineUtils;

import app.ads.appopen.AdState;
import app.ads.appopen.loader.AppOpenManager;
import app.ads.appopen.loader.ConfigRunnable;
import app.ads.appopen.loader.LoadMode;
import app.ads.appopen.loader.SharedInstance;
import app.analytics.Analytics;
import app.adkit.sdk.admob.events.FullScreenAdListener;
import com.talsania.chatgpt.ai.chatbot.free.ChatAIApp;
import com.talsania.chatgpt.ai.chatbot.free.R;
import app.ads.ForwardingAdCallback;
import com.talsania.chatgpt.ai.chatbot.free.base.BaseActivity;
import com.talsania.chatgpt.ai.chatbot.free.databinding.ActivitySplashBinding;
import com.airbnb.lottie.LottieAnimationView;

public final class SplashActivity extends BaseActivity {
    @Override
    public ViewBinding createBinding() {
        // The layout is inflated without a parent. Each required child is then looked up in turn,
        // and id is set before each lookup so that it always names the view being checked.
        View view = getLayoutInflater().inflate(R.layout.activity_splash, null, false);
        int id = R.id.guideline_illustration_left;
        Guideline guidelineIllustrationLeft = view.findViewById(R.id.guideline_illustration_left);
        if (guidelineIllustrationLeft != null) {
            id = R.id.guideline_illustration_top;
            Guideline guidelineIllustrationTop = view.findViewById(R.id.guideline_illustration_top);
            if (guidelineIllustrationTop != null) {
                id = R.id.iv_bg;
                ImageView ivBg = view.findViewById(R.id.iv_bg);
                if (ivBg != null) {
                    id = R.id.lottie_bot;
                    LottieAnimationView lottieBot = view.findViewById(R.id.lottie_bot);
                    if (lottieBot != null) {
                        id = R.id.space_bottom;
                        Space spaceBottom = view.findViewById(R.id.space_bottom);
                        if (spaceBottom != null) {
                            // The layout root is cast to ConstraintLayout, so a layout whose root
                            // is another type fails here with a ClassCastException.
                            return new ActivitySplashBinding((ConstraintLayout) view,
                                    guidelineIllustrationLeft, guidelineIllustrationTop, ivBg, lottieBot, spaceBottom);
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; id still holds that view's id. For example, if
        // lottie_bot is absent, the message names lottie_bot and the later checks never run.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void initView() {
        Analytics.logEvent("enter_startup");
        // Leaving the splash always goes through this callback, whether the ad flow closes it or
        // the premium branch calls it directly.
        FullScreenAdListener callback = new FullScreenAdListener() {
            @Override
            public void onAdClosed() {
                SplashActivity activity = SplashActivity.this;
                activity.startActivity(new Intent(activity, MainActivity.class));
                SplashActivity.this.finish();
            }
        };
        // Premium users skip every ad step and are sent straight on by calling the callback
        // themselves.
        if (ChatAIApp.isPremium()) {
            callback.onAdClosed();
        } else {
            if (ChatAIApp.isPremium()) {
                callback.onAdClosed();
            } else {
                // The returned instance is not kept; the call is made only for its effect.
                SharedInstance.getInstance();
                ForwardingAdCallback adCallback = new ForwardingAdCallback(callback);
                // The shared last-shown time is zeroed on each splash launch before the ad load is
                // scheduled.
                AdState.lastShownTime = 0L;
                AppOpenManager manager = AppOpenManager.getInstance();
                // Wait longer while the A/B test config has no stored value yet
                int delay = manager.mode == LoadMode.AB_TEST && CoroutineUtils.getString(this, manager.timeKey, "").isEmpty() ? 3000 : 0;
                // Even with a delay of 0 the runnable is posted, so it runs after initView
                // returns. In AB_TEST mode with nothing stored under timeKey, it runs 3000 ms
                // later. The runnable gets the wrapped callback, so ad completion leads back to
                // onAdClosed.
                manager.mainHandler.postDelayed(new ConfigRunnable(manager, this, adCallback), delay);
            }
        }
    }

    @Override
    public boolean hasTranslucentStatusBar() {
        return true;
    }

    /**
     * With an empty body, back never leaves the splash; only onAdClosed does.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    public void onDestroy() {
        // The base teardown runs first, then the binding's splashAnimation is cancelled so it
        // stops animating once the screen is gone.
        super.onDestroy();
        ((ActivitySplashBinding) getBinding()).splashAnimation.cancelAnimation();
    }
}
