/*
 * Renders an ad slot that shows either an IronSource banner inside a frame or a native-style card
 * filled from a promoted app or an AdMob native ad. The init block turns the dp and sp defaults
 * into pixels, lets styled attributes override them, inflates the layout and then applies sizes,
 * backgrounds, constraints and an empty promotion. loadBannerAd tracks progress in adState and
 * registers the view in IronSource's shared impression listener list. onImpressionSuccess then
 * swaps the card for the banner once the frame holds a child. destroy releases the ads and removes
 * the view from that shared list again.
 */
package com.talsania.chatgpt.ai.chatbot.free.ui.views

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible

import com.talsania.chatgpt.ai.chatbot.free.ChatAIApp
import com.talsania.chatgpt.ai.chatbot.free.R
import com.talsania.chatgpt.ai.chatbot.free.databinding.LayoutInPushAdsBinding
import com.google.android.gms.ads.nativead.NativeAd
import com.iron.source.sdk.BannerAdListener
import com.iron.source.sdk.BannerRequest
import com.iron.source.sdk.IronSourceHelper
import com.ironsource.mediationsdk.ISBannerSize
import com.ironsource.mediationsdk.impressionData.ImpressionData
import com.ironsource.mediationsdk.impressionData.ImpressionDataListener
import com.obdatra.app.lib.ads.AdManager

import kotlinx.coroutines.d0
import kotlinx.coroutines.sync.Mutex

import promote.core.MarketHelper

/**
 * JvmOverloads lets XML inflation use the (Context, AttributeSet) constructor, and defStyleAttr is
 * always passed as 0.
 */
class InPushAdsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs, 0), ImpressionDataListener {

    companion object {
        private val TAG: String = InPushAdsView::class.java.simpleName
        private val scope: d0 by lazy { com.unity3d.services.core.device.l.b() }
    }

    /**
     * Kept so destroy can release it, and it is stored even when a setter returns early because
     * the ad has no media content.
     */
    private var nativeAd: NativeAd? = null
    /**
     * Released by destroy with an argument of -1.
     */
    var adManager: AdManager? = null

    // ads native configs
    private var titleTextSize: Float = 14f
    private var bodyTextSize: Float = 12f
    private var smallTextSize: Float = 14f
    private var ctaTextSize: Float = 14f
    /**
     * The dp and sp defaults here are converted to pixels at the start of init, so every later use
     * treats these fields as pixels.
     */
    private var iconSize: Float = 51f // dp
    private var iconCorner: Float = 3f // dp
    private var smallButtonHeight: Float = 34f // dp
    private var ctaHeight: Float = 34f // dp
    /**
     * Media width divided by media height, so a 600 px wide media view gets a height of 600 /
     * 2.3622048 = 254 px.
     */
    private var bigMediaRatio: Float = 2.3622048f
    private var topMargin: Float = 9f // dp
    private var ctaPadding: Float = 15f // dp
    private var bottomMargin: Float = 11f // dp
    /**
     * -1 means idle, 0 loading, 1 loaded and 2 failed or no unit id; only 0 and 1 block a new
     * loadBannerAd call.
     */
    private var adState: Int = -1
    /**
     * In bindPromotions, 0 and 1 pick the compact layout with the small install button, and any
     * other value shows the media and the big install button.
     */
    private var layoutType: Int = 1
    private var btnBackground: Drawable? = null
    private var viewBackground: Drawable? = null
    private var bigMode: Boolean = false
    private var showIcon: Boolean = false
    private var showMedia: Boolean = false
    private lateinit var binding: LayoutInPushAdsBinding
    val mutex = Mutex()

    init {
        // The conversion must run before the attributes are read, so an attribute value replaces
        // the pixel default rather than being converted a second time.
        iconSize = dpToPx(iconSize)
        iconCorner = dpToPx(iconCorner)
        smallButtonHeight = dpToPx(smallButtonHeight)
        ctaHeight = dpToPx(ctaHeight)
        topMargin = dpToPx(topMargin)
        ctaPadding = dpToPx(ctaPadding)
        bottomMargin = dpToPx(bottomMargin)
        titleTextSize = spToPx(titleTextSize)
        bodyTextSize = spToPx(bodyTextSize)
        smallTextSize = spToPx(smallTextSize)
        ctaTextSize = spToPx(ctaTextSize)
        btnBackground = ResourcesCompat.getDrawable(context.resources, R.drawable.ripple_btn_download_style_1, null)
        viewBackground = ResourcesCompat.getDrawable(context.resources, R.drawable.shape_white, null)

        // Each index is matched against its position in the InPushAdsView styleable array, and
        // indexCount visits only the attributes actually set in XML.
        context.obtainStyledAttributes(attrs, R.styleable.InPushAdsView).apply {
            val count = indexCount
            for (i in 0 until count) {
                when (val attr = getIndex(i)) {
                    0 -> layoutType = getInt(attr, layoutType)
                    1 -> smallButtonHeight = readStyleFloat(this, attr, smallButtonHeight)
                    2 -> smallTextSize = readStyleFloat(this, attr, smallTextSize)
                    3 -> ctaPadding = readStyleFloat(this, attr, ctaPadding)
                    4 -> bottomMargin = readStyleFloat(this, attr, bottomMargin)
                    5 -> bodyTextSize = readStyleFloat(this, attr, bodyTextSize)
                    6 -> btnBackground = getDrawable(attr)
                    7 -> topMargin = readStyleFloat(this, attr, topMargin)
                    8 -> showMedia = getBoolean(attr, showMedia)
                    9 -> showIcon = getBoolean(attr, showIcon)
                    10 -> titleTextSize = readStyleFloat(this, attr, titleTextSize)
                    11 -> iconCorner = readStyleFloat(this, attr, iconCorner)
                    12 -> iconSize = readStyleFloat(this, attr, iconSize)
                    13 -> bigMediaRatio = readStyleFloat(this, attr, bigMediaRatio)
                    14 -> bigMode = getBoolean(attr, bigMode)
                    15 -> ctaHeight = readStyleFloat(this, attr, ctaHeight)
                    16 -> ctaTextSize = readStyleFloat(this, attr, ctaTextSize)
                    17 -> viewBackground = getDrawable(attr)
                }
            }
        }.recycle()
        // The binding has to exist before the setters below run, because every one of them reaches
        // its views through it.
        val view = inflate(context, R.layout.layout_in_push_ads, this)
        binding = LayoutInPushAdsBinding.bind(view)
        binding.flBanner.setOnHierarchyChangeListener(BannerHierarchyChangeListener())

        // The height comes from the media view's layout width at this moment, so the ratio only
        // has effect when that width is a pixel value.
        setBigMediaRatio(bigMediaRatio)
        setIconSize(iconSize.toInt())
        setIconCorner(iconCorner)
        binding.tvHeadline.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleTextSize)
        binding.tvBody.setTextSize(TypedValue.COMPLEX_UNIT_PX, bodyTextSize)

        // Truncating to whole pixels here keeps the stored field equal to the Int that fixHeight
        // actually applies.
        ctaHeight = ctaHeight.toInt().toFloat()
        binding.tvSmallDownload.setTextSize(TypedValue.COMPLEX_UNIT_PX, ctaTextSize)
        binding.tvSmallInstall.setTextSize(TypedValue.COMPLEX_UNIT_PX, ctaTextSize)
        // The install button is resized only if the download button has ConstraintLayout params,
        // because both buttons are assumed to share one parent.
        if (fixHeight(binding.tvSmallDownload, ctaHeight.toInt())) {
            fixHeight(binding.tvSmallInstall, ctaHeight.toInt())
        }

        smallButtonHeight = smallButtonHeight.toInt().toFloat()
        binding.tvBigInstall.setTextSize(TypedValue.COMPLEX_UNIT_PX, smallTextSize)
        binding.tvBigDownload.setTextSize(TypedValue.COMPLEX_UNIT_PX, smallTextSize)
        if (fixHeight(binding.tvBigInstall, smallButtonHeight.toInt())) {
            fixHeight(binding.tvBigDownload, smallButtonHeight.toInt())
        }

        // background
        setBtnBackground(btnBackground)
        setViewBackground(viewBackground)
        updateConstraints(bigMode)

        // default visible
        binding.ivAdCornerLabel.isVisible = showIcon
        binding.adContentLabel.isVisible = !showIcon
        binding.clBigDownload.isVisible = showMedia
        binding.clSmallBtn.isVisible = !showMedia
        updateConstraints(bigMode)
        // Passing a null list shows no promotion content, but it still makes the top row and the
        // icon visible and picks the install button that matches layoutType.
        bindPromotions(null, layoutType, null)
    }

    /**
     * Uses the system display density rather than the view's context, and the added 0.5 rounds
     * later toInt calls, so 51 dp at density 2.625 gives 134.375 and then 134 px.
     */
    fun dpToPx(dp: Float): Float {
        val density = Resources.getSystem().displayMetrics.density
        return dp * density + 0.5f
    }

    /**
     * Same rounding as dpToPx, but scaledDensity includes the user's font scale, so text sizes
     * grow with that setting.
     */
    fun spToPx(sp: Float): Float {
        val scaledDensity = Resources.getSystem().displayMetrics.scaledDensity
        return sp * scaledDensity + 0.5f
    }

    /**
     * A dimension value comes back in pixels from getDimension, while a plain float is returned
     * unchanged, so writing 40 as a float for a size means 40 px, not 40 dp.
     */
    fun readStyleFloat(attr: TypedArray, index: Int, valueIfAbsent: Float): Float {
        val value = TypedValue()
        attr.getValue(index, value)
        return if (value.type == TypedValue.TYPE_DIMENSION) {
            attr.getDimension(index, valueIfAbsent)
        } else {
            attr.getFloat(index, valueIfAbsent)
        }
    }

    /**
     * Because the listener list is shared, this runs for every IronSource impression, and only
     * those whose adUnit is "banner" change this view.
     */
    override fun onImpressionSuccess(impressionData: ImpressionData?) {
        val message = "initIronSourceBanner: impressionData = $impressionData"
        if (impressionData?.adUnit == "banner") {
            // The native card is hidden only once the banner frame actually holds a child;
            // otherwise the frame is shown alongside the card.
            if (binding.flBanner.childCount > 0) binding.unavNativeAdView.isVisible = false
            binding.flBanner.isVisible = true
        }
    }

    class BannerCallback

    /**
     * An empty or null unit id marks the load as failed without any request, and repeated calls
     * are ignored while a load is pending or has succeeded, so only the idle or failed states
     * start a new load.
     */
    fun loadBannerAd(
        activity: Activity?,
        adsFormat: Int,
        unitId: String?,
        callback: BannerCallback?,
    ) {
        if (unitId.isNullOrEmpty()) {
            adState = 2
            return
        }
        // 0: loading, 1: loaded
        if (adState == 1 || adState == 0) return
        adState = 0
        // Shows the banner frame and hides the native card until an impression or a failure
        // switches them back.
        showLoading(true)
        binding.flBanner.isVisible = true
        IronSourceHelper.impressionDataListeners.add(this)
        // An adsFormat of 2 or 3 asks for a rectangle, and every other value, including 0 and 1,
        // asks for a standard banner.
        val adSize = when (adsFormat) {
            2, 3 -> ISBannerSize.RECTANGLE
            else -> ISBannerSize.BANNER
        }
        IronSourceHelper.loadBanner(BannerRequest(activity, object : BannerAdListener {
            override fun onAdClicked() {
            }

            // Marks the load as failed and restores the native card, which allows a later
            // loadBannerAd call to retry.
            override fun onAdLoadFailed() {
                adState = 2
                showLoading(false)
            }

            override fun onAdScreenDismissed() {
            }

            // Only the state changes here, because the visibility swap happens in
            // onImpressionSuccess.
            override fun onAdLoaded() {
                adState = 1
            }

            override fun onAdLeftApplication() {
            }
        }, binding.flBanner, adSize, unitId, null))
    }

    /**
     * The media content is required, and the binding is posted to the media view so it runs on the
     * UI thread after pending layout passes.
     */
    private fun setBigNativeAd(nativeAd: NativeAd?) {
        this.nativeAd = nativeAd
        if (nativeAd == null || nativeAd.mediaContent == null) {
            return
        }
        binding.cvMediaView.post(BigNativeAdRunnable(nativeAd, this))
    }

    private fun setSmallNativeAd(nativeAd: NativeAd?) {
        this.nativeAd = nativeAd
        // The media content is required even though the small layout does not display it.
        if (nativeAd == null || nativeAd.mediaContent == null) {
            return
        }
        val icon = nativeAd.icon
        if (icon != null) {
            // Each asset view is registered with the native ad view before setNativeAd is called
            // below, which lets the SDK attribute clicks on those views.
            binding.unavNativeAdView.iconView = binding.ivIcon
            binding.ivIcon.setImageDrawable(icon.drawable)
        } else binding.ivIcon.isVisible = false
        val headline = nativeAd.headline
        val body = nativeAd.body
        binding.unavNativeAdView.headlineView = binding.tvHeadline
        binding.tvHeadline.text = headline
        // When the body is empty, the previous body text stays and the body view is not
        // registered.
        if (!body.isNullOrEmpty()) {
            binding.unavNativeAdView.bodyView = binding.tvBody
            binding.tvBody.text = body
        }
        val cta = nativeAd.callToAction
        if (cta != null) {
            binding.tvSmallDownload.isVisible = true
            binding.unavNativeAdView.callToActionView = binding.tvSmallDownload
            binding.tvSmallDownload.text = cta
        }
        binding.unavNativeAdView.setNativeAd(nativeAd)
        // Only the call-to-action button remains for the native ad, because the promotion's
        // install button is hidden.
        binding.tvSmallInstall.isVisible = false
    }

    // Returns false when the view is not laid out in a ConstraintLayout.
    private fun fixHeight(view: View, height: Int): Boolean {
        // A safe cast lets the caller skip dependent resizes instead of crashing.
        val params = view.layoutParams as? ConstraintLayout.LayoutParams ?: return false
        params.height = height
        view.layoutParams = params
        return true
    }

    /**
     * true shows the banner frame and hides the native card, and false does the reverse.
     */
    fun showLoading(loading: Boolean) {
        if (loading) {
            binding.flBanner.isVisible = true
            binding.unavNativeAdView.isVisible = false
        } else {
            binding.flBanner.isVisible = false
            binding.unavNativeAdView.isVisible = true
        }
    }

    fun setBigMediaRatio(bigMediaRatio: Float) {
        this.bigMediaRatio = bigMediaRatio
        val layoutParams = binding.cvMediaView.layoutParams as ConstraintLayout.LayoutParams
        // Integer division truncates, so a 600 px width with the default ratio gives 254 px.
        layoutParams.height = (layoutParams.width / bigMediaRatio).toInt()
        binding.cvMediaView.layoutParams = layoutParams
    }

    fun setIconCorner(iconCorner: Float) {
        this.iconCorner = iconCorner
        binding.cvIcon.radius = iconCorner
    }

    /**
     * Width and height both take the same pixel value, which keeps the icon card square.
     */
    fun setIconSize(iconSize: Int) {
        this.iconSize = iconSize.toFloat()
        val layoutParams = binding.cvIcon.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.width = iconSize
        layoutParams.height = iconSize
        binding.cvIcon.layoutParams = layoutParams
        binding.cvIcon.invalidate()
    }

    /**
     * In big mode the media sits under the top row and the button row under the media, anchored to
     * the root's bottom; otherwise the button row comes first and the media is anchored to the
     * bottom.
     */
    fun updateConstraints(bigNative: Boolean) {
        if (bigNative) {
            binding.clBigDownload.layoutParams = (binding.clBigDownload.layoutParams as ConstraintLayout.LayoutParams).apply {
                topToBottom = binding.cvMediaView.id
                // this@InPushAdsView is needed because inside apply the bare name topMargin would
                // refer to the layout params' own field.
                topMargin = this@InPushAdsView.topMargin.toInt()
                bottomMargin = this@InPushAdsView.bottomMargin.toInt()
                bottomToBottom = binding.clNativeRoot.id
            }
            binding.cvMediaView.layoutParams = (binding.cvMediaView.layoutParams as ConstraintLayout.LayoutParams).apply {
                topToBottom = binding.topNative.id
                topMargin = 0
                // Without media, this margin keeps the button row spaced from the top row.
                bottomMargin = if (showMedia) 0 else this@InPushAdsView.topMargin.toInt()
                bottomToTop = binding.clBigDownload.id
            }
        } else {
            binding.clBigDownload.layoutParams = (binding.clBigDownload.layoutParams as ConstraintLayout.LayoutParams).apply {
                topToBottom = binding.topNative.id
                topMargin = 0
                bottomMargin = 0
                bottomToTop = binding.cvMediaView.id
            }
            binding.cvMediaView.layoutParams = (binding.cvMediaView.layoutParams as ConstraintLayout.LayoutParams).apply {
                topToBottom = binding.clBigDownload.id
                // The top margin separates the buttons from the media only when media is shown.
                topMargin = if (showMedia) this@InPushAdsView.topMargin.toInt() else 0
                bottomMargin = this@InPushAdsView.bottomMargin.toInt()
                bottomToBottom = binding.clNativeRoot.id
            }
        }
    }

    /**
     * The same drawable instance is set on both the root and the inner card.
     */
    fun setViewBackground(viewBackground: Drawable?) {
        this.viewBackground = viewBackground
        binding.root.background = viewBackground
        binding.clNativeRoot.background = viewBackground
    }

    fun setBtnBackground(btnBackground: Drawable?) {
        this.btnBackground = btnBackground
        binding.tvSmallDownload.background = btnBackground
        binding.tvSmallInstall.background = btnBackground
        binding.tvBigInstall.background = btnBackground
        binding.tvBigDownload.background = btnBackground
    }

    /**
     * This must be called when the view is discarded, or IronSource's shared listener list keeps
     * referencing it.
     */
    fun destroy() {
        adManager?.destroy(-1)
        nativeAd?.destroy()
        if (IronSourceHelper.impressionDataListeners.contains(this)) {
            IronSourceHelper.impressionDataListeners.remove(this)
        }
    }

    /**
     * A listed app with no launch intent, meaning it is not installed or has no launcher activity,
     * is preferred, with the first app as a fallback; a null or empty list gives null.
     */
    fun bindPromotions(activity: Activity?, layoutType: Int, apps: List<PromoteApp>?) {
        // prefer the first app that is not installed yet
        val promoteApp: PromoteApp? = apps?.firstOrNull {
            ChatAIApp.getAppContext().packageManager.getLaunchIntentForPackage(it.packageName) == null
        } ?: apps?.firstOrNull()

        promoteApp?.let {
            // A value of 0 or below means there is no resource, so the existing icon is kept.
            if (it.iconRes > 0) binding.ivIcon.setImageResource(it.iconRes)
            binding.tvHeadline.text = it.title
            binding.tvBody.text = it.body
        }
        binding.topNative.isVisible = true
        binding.ivIcon.isVisible = true

        // The listeners receive the chosen app even when it is null, together with this view.
        binding.tvSmallInstall.setOnClickListener(PromoteClickListener(activity, promoteApp, this@InPushAdsView))
        binding.tvBigInstall.setOnClickListener(PromoteInstallListener(activity, promoteApp, this@InPushAdsView))

        promoteApp?.let {
            if (it.backgroundRes > 0) binding.mediaView.setBackgroundResource(it.backgroundRes)
        }
        // A layoutType of 0 or 1 hides the media and shows the small install button, and any other
        // value shows the media and the big install button.
        if (layoutType == 0 || layoutType == 1) {
            binding.cvMediaView.isVisible = false
            binding.tvSmallInstall.isVisible = true
        } else {
            binding.cvMediaView.isVisible = true
            binding.tvBigInstall.isVisible = true
        }
        // Both download buttons start hidden, and setSmallNativeAd shows the small one again when
        // an ad has a call to action.
        binding.tvBigDownload.isVisible = false
        binding.tvSmallDownload.isVisible = false
    }

    fun launchApp(activity: Activity, promoteApp: PromoteApp) {
        var launched = false
        val packageName = promoteApp.packageName
        val packageManager = activity.packageManager
        // Since Android 11 this list contains only the packages visible to this app, so a hidden
        // installed app falls through to the market.
        val packageList = packageManager.getInstalledPackages(0)
        val installedPackages = ArrayList<String>()

        packageList?.forEach {
            installedPackages.add(it.packageName)
        }

        if (installedPackages.contains(packageName)) {
            val launchIntent = activity.packageManager.getLaunchIntentForPackage(packageName)
            // A failed start is swallowed, which leaves launched false and falls through to the
            // store.
            try {
                activity.startActivity(launchIntent)
                launched = true
            } catch (e: Exception) {
            }
        }
        if (!launched) {
            // The referrer's = and & are percent-encoded so they stay inside the referrer value,
            // giving for example "pkg&referrer=utm_source%3Dthisapp%26utm_campaign%3Dpush".
            MarketHelper.openMarket(activity, "${promoteApp.packageName}&referrer=utm_source%3D${activity.packageName}%26utm_campaign%3D${promoteApp.campaign}")
        }
    }
}
