/*
 * A card that hosts an ad container and, as a fallback, a referral view, painting a dark rectangle
 * behind its children while the ad is loaded. Callers pass an activity, ad ids, container and
 * referral to load, which registers one shared listener on the container and may restart loading.
 * The listener's failure and open callbacks then swap which of the two views is a child, and
 * release undoes the registration and destroys the container.
 */
package com.talsania.chatgpt.ai.chatbot.free.ad

import android.app.Activity
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.ColorRes
import androidx.cardview.widget.CardView
import androidx.core.content.res.ResourcesCompat
import app.ads.AdContainer
import app.ads.AdIdWrapper
import app.ads.AdListenerForwarder
import app.coroutine.support.CoroutineUtils.dp2px
import com.talsania.chatgpt.ai.chatbot.free.R

class AdProvider(context: Context, attrs: AttributeSet?) : CardView(context, attrs, 0) {

    private val paint =
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = ResourcesCompat.getColor(resources, R.color.white, null)
        }
    /**
     * Fixed at construction from the system density, e.g. at density 2.0 dp2px(339f) is 678 and
     * dp2px(250f) is 500, so the painted area is 678 by 500 px whatever the card's actual size.
     */
    private val bounds = RectF(
        0f,
        0f,
        dp2px(339f).toFloat(),
        dp2px(250f).toFloat()
    )
    var autoLoad = false
    var adIdWrapper: AdIdWrapper? = null
    var adLoader: AdContainer? = null
    var referralView: InternalReferralView? = null

    var activity: Activity? = null

    @ColorRes
    private var backgroundColorRes: Int = android.R.color.transparent

    private var darkBackgroundColor = Color.parseColor("#FF2F2F32")

    /**
     * A transparent card background and zero elevation leave only the rectangle from dispatchDraw
     * and the children visible.
     */
    init {
        setCardBackgroundColor(
            ResourcesCompat.getColor(
                resources, android.R.color.transparent,
                null
            )
        )
        cardElevation = 0f
    }

    companion object {
        // Moves the ad container into the provider as its first child
        @JvmStatic
        fun attachAdView(provider: AdProvider) {
            val container = provider.adLoader
            // indexOfChild returns -1 for a non-child, so a container that is already inside the
            // provider stays where it is; a view may have only one parent, hence the removal from
            // any other parent before addView.
            if (container != null && provider.indexOfChild(container) == -1) {
                if (container.parent != null) {
                    (container.parent as ViewGroup).removeView(container)
                }
                val params = provider.generateDefaultLayoutParams()
                // Index 0 puts the container beneath the other children.
                params.width = ViewGroup.LayoutParams.MATCH_PARENT
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT
                provider.addView(container, 0, params)
            }
        }
    }

    /**
     * The adLoader field itself is kept, so isAdLoaded still reads the destroyed container
     * afterwards.
     */
    fun release() {
        activity = null
        adIdWrapper = null
        adLoader?.listeners?.remove(impressionListener)
        adLoader?.destroy()
    }

    fun load(
        activity: Activity,
        adIdWrapper: AdIdWrapper,
        adLoader: AdContainer?,
        referral: InternalReferralView?,
        autoLoad: Boolean
    ) {
        // All arguments are stored before the early returns, so even a call that returns at once
        // replaces the previous activity, ids, container and referral.
        this.activity = activity
        this.adIdWrapper = adIdWrapper
        this.autoLoad = autoLoad
        this.adLoader = adLoader
        referralView = referral
        if (isAdLoaded) {
            return
        }
        adLoader ?: return
        paint.color = ResourcesCompat.getColor(resources, backgroundColorRes, null)
        invalidate()
        val callback = impressionListener
        // The same listener object is reused across calls, and the contains check keeps repeated
        // loads from adding it twice.
        if (!adLoader.listeners.contains(callback)) {
            adLoader.listeners.add(callback)
        }
        attachReferralView()
        if (!autoLoad) {
            return
        }
        // The container's state is reset in full before loadAd, with the failure count at zero and
        // both flags cleared, so a load after an earlier failure starts fresh.
        adLoader.destroy()
        adLoader.activity = activity
        adLoader.adIds = adIdWrapper
        adLoader.adListener = callback
        adLoader.failCount = 0
        adLoader.isAdLoaded = false
        adLoader.loadFailed = false
        adLoader.loadAd(activity, adIdWrapper, AdListenerForwarder(adLoader, activity, adIdWrapper))
    }

    override fun dispatchDraw(canvas: Canvas) {
        // The colour is chosen on every draw from isAdLoaded, so a colour set on paint elsewhere
        // lasts only until the next draw.
        paint.color = if (isAdLoaded) darkBackgroundColor else Color.TRANSPARENT
        canvas.drawRect(bounds, paint)
        super.dispatchDraw(canvas)
    }

    val isAdLoaded: Boolean
        get() = adLoader?.isAdLoaded ?: false

    /**
     * With a container present the dark colour is used; otherwise the default background resource
     * goes both to the paint and to the referral view's root.
     */
    fun updateBackground() {
        if (adLoader != null) {
            paint.color = darkBackgroundColor
        } else {
            paint.color = ResourcesCompat.getColor(resources, backgroundColorRes, null)
            referralView?.setRootBackgroundColor(backgroundColorRes)
        }
        invalidate()
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Keeps the referral view aligned to the right edge
        for (index in 0 until childCount) {
            val child = getChildAt(index)
            if (child.visibility == GONE) {
                continue
            }
            if (child == referralView) {
                val childLeft = width - child.width
                child.layout(childLeft, child.top, childLeft + child.width, child.bottom)
            }
        }
    }

    fun setCornerRadius(radius: Float) {
        setRadius(dp2px(radius).toFloat())
        invalidate()
    }

    private fun attachReferralView() {
        val referral = referralView ?: return
        updateBackground()
        // A referral still inside another parent is detached first, and one that is already a
        // child here is not added again.
        if (referral.parent != null && referral.parent !== this) {
            (referral.parent as ViewGroup).removeView(referral)
        }
        if (indexOfChild(referral) == -1) {
            val lp = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            lp.gravity = Gravity.CENTER
            referral.layoutParams = lp
            addView(referral, lp)
        }
    }

    private val impressionListener = object : AdContainer.Listener {

        // Restores the default background, removes the ad container only when it is a direct child
        // of this card, and brings the referral view to the top so it takes the failed ad's place.
        override fun onAdFailed() {
            this@AdProvider.apply {
                paint.color =
                    ResourcesCompat.getColor(resources, backgroundColorRes, null)
                invalidate()
                if (adLoader?.parent != null && adLoader!!.parent === this) {
                    (adLoader!!.parent as ViewGroup).removeView(adLoader)
                }
                updateBackground()
                attachReferralView()
                referralView?.let { bringChildToFront(it) }
                requestLayout()
            }
        }

        override fun onAdLoaded() {
        }

        // This is the reverse of the failure path: the container is attached as first child, and
        // the referral view is removed if it is a child here.
        override fun onAdOpened() {
            attachAdView(this@AdProvider)
            this@AdProvider.apply {
                if (referralView != null && referralView?.parent != null && referralView?.parent === this) {
                    (referralView?.parent as ViewGroup).removeView(referralView)
                }
                updateBackground()
                invalidate()
            }
        }
    }
}
