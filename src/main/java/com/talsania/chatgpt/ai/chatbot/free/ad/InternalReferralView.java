/*
 * An abstract base for referral cards. It holds the current suit (text, icons and the target
 * package) and an optional listener. `openStore` takes the most recent registered activity, opens
 * the promoted app if it is installed or its store page if not, then notifies the listener.
 * `DEFAULT_SUIT` is built when the class loads, from the application's strings, so
 * `ChatAIApp.onCreate` must already have set the instance.
 */
package com.talsania.chatgpt.ai.chatbot.free.ad;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;

import app.coroutine.support.CoroutineUtils;
import app.support.ActivityRegistry;

import com.talsania.chatgpt.ai.chatbot.free.ChatAIApp;
import com.talsania.chatgpt.ai.chatbot.free.R;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public abstract class InternalReferralView extends ConstraintLayout {
  /**
   * Assigned in the static block at the end of the class. Subclasses start from it.
   */
  public static final Suit DEFAULT_SUIT;

  /**
   * Optional. When null, `openStore` skips the notification.
   */
  public ReferralListener listener;

  public Suit suit = DEFAULT_SUIT;

  public final ReferralListener getOnInternalReferral() {
    return listener;
  }

  public final void setOnInternalReferral(ReferralListener listener) {
    this.listener = listener;
  }

  public final Suit getSuit() {
    return suit;
  }

  public final void setSuit(Suit suit) {
    this.suit = suit;
  }

  /**
   * Resolves the color resource without a theme before applying it, then invalidates to redraw.
   */
  public final void setRootBackgroundColor(@ColorRes int color) {
    setBackgroundColor(ResourcesCompat.getColor(getResources(),
        color, null));
    invalidate();
  }

  /**
   * Uses the last entry of the activity registry. With none registered it returns without opening
   * anything or notifying the listener.
   */
  public final void openStore() {
    List<Activity> activities = ActivityRegistry.activities;
    Activity activity;
    if (activities.isEmpty()) {
      activity = null;
    } else {
      activity = CollectionsKt.last(activities);
    }
    if (activity == null) {
      return;
    }

    String packageName = this.suit.packageName;
    // Open the store page only when the promoted app is not installed yet.
    if (!CoroutineUtils.openInstalledApp(activity, packageName)) {
      // Builds the store query. For a host package "a.b" it appends
      // "&referrer=utm_source%3Da.b%26utm_campaign%3D09ai_ads", where %3D and %26 are the encoded
      // = and &, so the referrer reads "utm_source=a.b&utm_campaign=09ai_ads".
      StringBuilder url = new StringBuilder(packageName).append("&referrer=utm_source%3D")
          .append(activity.getPackageName())
          .append("%26utm_campaign%3D").append("09ai_ads");
      CoroutineUtils.openAppInStore(activity, url.toString());
    }

    // Reached whether the installed app was opened or the store page was requested.
    ReferralListener currentListener = listener;
    if (currentListener != null) {
      currentListener.onReferral();
    }
  }

  public InternalReferralView(Context context,
                              AttributeSet attrs,
                              int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  public interface ReferralListener {
    void onReferral();
  }

  public static final class Suit {

    public final String title;
    public final String body;
    public final int bigIcon;
    public final int smallIcon;
    public final boolean showBidIcon;
    /**
     * Mutable and starting out empty. It is left out of `equals`, `hashCode` and `toString`.
     */
    public String packageName;

    public Suit(String title,
                String body,
                @DrawableRes int bigIcon,
                @DrawableRes int smallIcon,
                boolean showBidIcon) {
      this.title = title;
      this.body = body;
      this.bigIcon = bigIcon;
      this.smallIcon = smallIcon;
      this.showBidIcon = showBidIcon;
      this.packageName = "";
    }

    /**
     * Compares title, body, both icons and the flag, so two suits that differ only in package are
     * equal.
     */
    @Override
    public boolean equals(Object other) {
      if (this == other) {
        return true;
      }
      if (!(other instanceof Suit)) {
        return false;
      }
      Suit otherSuit = (Suit) other;
      if (!Intrinsics.areEqual(this.title, otherSuit.title)) {
        return false;
      }
      if (!Intrinsics.areEqual(this.body, otherSuit.body)) {
        return false;
      }
      if (this.bigIcon != otherSuit.bigIcon) {
        return false;
      }
      if (this.smallIcon != otherSuit.smallIcon) {
        return false;
      }
      return this.showBidIcon == otherSuit.showBidIcon;
    }

    @Override
    public int hashCode() {
      // Uses the usual multiply-by-31 chain: ((((h(title)*31 + h(body))*31 + bigIcon)*31 +
      // smallIcon)*31) + 1 or 0, wrapping on int overflow. A null title or body throws here.
      int titleHash = this.title.hashCode() * 31;
      int result = (((titleHash + this.body.hashCode()) * 31 + this.bigIcon) * 31
          + this.smallIcon) * 31;
      int showBidIconHash = this.showBidIcon ? 1 : 0;
      return result + showBidIconHash;
    }

    @Override
    public String toString() {
      return new StringBuilder("Suit(title=").append(this.title)
          .append(", body=").append(this.body)
          .append(", bigIcon=").append(this.bigIcon)
          .append(", smallIcon=").append(this.smallIcon)
          .append(", showBidIcon=")
          .append(this.showBidIcon).append(')').toString();
    }

  }

  static {
    // Runs when the class first loads. If the application instance is unset, the exception from
    // `getInstance()` fails class initialization.
    String title = ChatAIApp.getInstance().getString(R.string.internal_referral_title_1);
    String body = ChatAIApp.getInstance().getString(R.string.internal_referral_des_1);
    // Uses the same logo drawable for both the big and small icon, with the flag set to true.
    Suit suit = new Suit(title, body,
        R.drawable.ic_internal_referral_logo,
        R.drawable.ic_internal_referral_logo,
        true);
    // The package is assigned after construction because the constructor always sets it to "".
    suit.packageName = "com.gpsnavigation.maps.driving.directions.routeplanner";
    DEFAULT_SUIT = suit;
  }

}
