/*
 * A referral card that inflates its settings layout into itself and confirms each required child
 * view exists, throwing if one is missing. It then builds the binding, sets the banner background
 * and click handlers, and shows the default suit. `bindSuit` stores a suit on the base class,
 * which `openStore` uses for its package, and copies its title, body and small icon into the
 * views. The big image stays hidden in every case.
 */
package com.talsania.chatgpt.ai.chatbot.free.ad;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.ads.AdaptiveReferralClickListener;
import app.ads.ReferralClickListener;

import com.talsania.chatgpt.ai.chatbot.free.R;
import com.talsania.chatgpt.ai.chatbot.free.databinding.LayoutInternalReferralSettingsBinding;
import com.bumptech.glide.Glide;

public final class InternalReferralAdaptiveView extends InternalReferralView {
  public static final int DEFAULT_STYLE;

  static {
    DEFAULT_STYLE = 0;
  }

  /**
   * Created in the constructor from the views it has just found, and used by every setter
   * afterward.
   */
  public final LayoutInternalReferralSettingsBinding binding;

  /**
   * Stores the suit first so a later `openStore` targets its package. The big image is hidden
   * whatever the suit's `bigIcon` or `showBidIcon` hold.
   */
  public void bindSuit(InternalReferralView.Suit suit) {
    setSuit(suit);
    setTitle(suit.title);
    setBody(suit.body);
    setSmallIcon(suit.smallIcon);
    binding.ivBig.setVisibility(GONE);
  }

  private final void setTitle(final String title) {
    binding.tvHeadline1.setText(title);
  }

  private final void setBody(final String body) {
    binding.tvBody1.setText(body);
  }

  private final void setSmallIcon(@DrawableRes final int smallIcon) {
    // Glide loads the drawable id into the small icon asynchronously, tied to the view's context.
    Glide.with(getContext()).load(smallIcon).into(binding.ivIcon1);
  }

  private final void setBigIcon(@DrawableRes int bigIcon) {
    Glide.with(getContext()).load(bigIcon).into(binding.ivBig);
  }

  /**
   * Replaces the `bg_banner_ad` background set in the constructor, then invalidates so the view
   * redraws.
   */
  public final void setBg(@DrawableRes int bg) {
    binding.layout.setBackgroundResource(bg);
    invalidate();
  }

  public InternalReferralAdaptiveView(Context context) {
    // Mask 6 has bit 4 set (6 & 4 = 4), so the style attribute becomes 0.
    this(context, null, 0, 6);
  }

  public InternalReferralAdaptiveView(Context context, AttributeSet attrs) {
    // Mask 4 also makes the style attribute 0.
    this(context, attrs, 0, 4);
  }

  public InternalReferralAdaptiveView(Context context,
                                      AttributeSet attrs,
                                      int defStyleAttr,
                                      int defaultsMask) {
    // Bit 4 of the mask means the style attribute was not passed.
    super(context, null, (defaultsMask & 4) != 0 ? 0 : defStyleAttr);
    // With this view given as the root, the layout is attached and the root is returned. That
    // makes the cast hold, and the lookups below search the children just inflated.
    View view = inflate(context, R.layout.layout_internal_referral_settings, this);
    ConstraintLayout layout = (ConstraintLayout) view;
    // Checks the views in order (`cv_icon_1`, `iv_big`, `iv_icon_1`, `tv_ad_label_1`, `tv_body_1`,
    // `tv_download_1`, `tv_headline_1`). The first one missing throws with its resource name, and
    // the binding is never built.
    int id = R.id.cv_icon_1;
    CardView cvIcon = view.findViewById(id);
    if (cvIcon == null) {
      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    } else {
      id = R.id.iv_big;
      ImageView ivBig = view.findViewById(id);
      if (ivBig == null) {
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
      } else {
        id = R.id.iv_icon_1;
        ImageView ivIcon = view.findViewById(id);
        if (ivIcon == null) {
          String resourceName = view.getResources().getResourceName(id);
          throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        } else {
          id = R.id.tv_ad_label_1;
          ImageView tvAdLabel = view.findViewById(id);
          if (tvAdLabel == null) {
            String resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
          } else {
            id = R.id.tv_body_1;
            TextView tvBody = view.findViewById(id);
            if (tvBody == null) {
              String resourceName = view.getResources().getResourceName(id);
              throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            } else {
              id = R.id.tv_download_1;
              TextView tvDownload = view.findViewById(id);
              if (tvDownload == null) {
                String resourceName = view.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
              } else {
                id = R.id.tv_headline_1;
                TextView tvHeadline = view.findViewById(id);
                if (tvHeadline == null) {
                  String resourceName = view.getResources().getResourceName(id);
                  throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                } else {
                  // The root and `layout` passed here are the same object, this view.
                  this.binding = new LayoutInternalReferralSettingsBinding((ConstraintLayout) view, layout,
                      cvIcon, ivBig, ivIcon, tvAdLabel, tvBody, tvDownload, tvHeadline);
                  layout.setBackgroundResource(R.drawable.bg_banner_ad);
                  ivBig.setVisibility(GONE);
                  // A tap on the whole card and a tap on the download text go to separate
                  // listeners, each given this view.
                  layout.setOnClickListener(new AdaptiveReferralClickListener(this));
                  tvDownload.setOnClickListener(new ReferralClickListener(this));
                  // Shows the default suit until the next `bindSuit` call. Using `DEFAULT_SUIT`
                  // loads the base class, whose static block needs the application instance.
                  this.bindSuit(InternalReferralView.DEFAULT_SUIT);
                }
              }
            }
          }
        }
      }
    }
  }

}
