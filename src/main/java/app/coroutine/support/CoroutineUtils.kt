package app.coroutine.support

import kotlinx.coroutines.CopyableThreadContextElement
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted

object CoroutineUtils {
    /**
     * Fold step: becomes true once any element is a CopyableThreadContextElement, and stays true.
     */
    val ActiveContextChecker = { acc: Boolean, nextElement: CoroutineContext.Element ->
        acc || nextElement.run { this is CopyableThreadContextElement<*> }
    }

    // The returned continuation runs block on receiver when first resumed, then completes completion
    fun <R, T> runUnintercepted(
        receiver: R,
        block: suspend R.() -> T,
        completion: Continuation<T>
    ): Continuation<Unit> =
        block.createCoroutineUnintercepted(receiver, completion)

    /**
     * Fold step for a child context: copyable elements are replaced by their child copy, and +
     * lets later elements override equal keys.
     */
    val CoroutineContextMerger =
        { acc: CoroutineContext, next: CoroutineContext.Element ->
            acc + when (next) {
                is CopyableThreadContextElement<*> -> next.copyForChild()
                else -> next
            }
        }

    /** launch$default as Java callers spell it: (scope, context, start or null, block, mask, marker). */
    @JvmStatic
    fun launch(
        scope: CoroutineScope,
        context: CoroutineContext,
        start: CoroutineStart?,
        block: suspend CoroutineScope.() -> Unit,
        mask: Int,
        marker: Any?
    ): Job = scope.launch(context, start ?: CoroutineStart.DEFAULT, block)

    /** dp to px with the system display density, rounded to the nearest pixel. */
    @JvmStatic
    fun dp2px(dp: Float): Int =
        (dp * android.content.res.Resources.getSystem().displayMetrics.density + 0.5f).toInt()

    /** kotlin.ResultKt.throwOnFailure for Java coroutine bodies. */
    @JvmStatic
    @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
    fun throwOnFailure(result: Any?) {
        if (result is Result.Failure) throw result.exception
    }

    /** kotlinx.coroutines.withContext as Java callers spell it: (context, block, continuation). */
    @JvmStatic
    suspend fun <T> withContext(context: CoroutineContext, block: suspend CoroutineScope.() -> T): T =
        kotlinx.coroutines.withContext(context, block)

    /** Each character of text XOR the key's character at the same index, the key repeating; an empty key leaves text as it is. */
    @JvmStatic
    fun applyKey(text: String, key: String): String {
        if (key.isEmpty()) return text
        val out = StringBuilder(text.length)
        for (i in text.indices) {
            out.append((text[i].code xor key[i % key.length].code).toChar())
        }
        return out.toString()
    }

    /** Base64 (no line breaks) of the UTF-8 bytes of text. */
    @JvmStatic
    fun encodeString(text: String): String =
        android.util.Base64.encodeToString(text.toByteArray(Charsets.UTF_8), android.util.Base64.NO_WRAP)

    /** The whole stream as UTF-8 text; the caller closes the stream. */
    @JvmStatic
    fun readStream(input: java.io.InputStream): String = String(input.readBytes(), Charsets.UTF_8)

    /** Screen height in px. */
    @JvmStatic
    fun getScreenHeight(): Int = android.content.res.Resources.getSystem().displayMetrics.heightPixels

    /** Screen width in px. */
    @JvmStatic
    fun getScreenWidth(): Int = android.content.res.Resources.getSystem().displayMetrics.widthPixels

    /** Hides the soft keyboard from the activity's focused view (or its window). */
    @JvmStatic
    fun hideKeyboard(activity: android.app.Activity) {
        val imm = activity.getSystemService(android.content.Context.INPUT_METHOD_SERVICE)
                as android.view.inputmethod.InputMethodManager? ?: return
        val view = activity.currentFocus ?: activity.window.decorView
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /** True when the device has a connected network. */
    @JvmStatic
    @Suppress("DEPRECATION")
    fun isNetworkAvailable(context: android.content.Context): Boolean {
        val cm = context.getSystemService(android.content.Context.CONNECTIVITY_SERVICE) as android.net.ConnectivityManager?
        return cm?.activeNetworkInfo?.isConnected == true
    }

    /** Editor of the app's preferences file (named after the package). */
    @JvmStatic
    fun editPrefs(context: android.content.Context): android.content.SharedPreferences.Editor =
        context.getSharedPreferences(context.packageName, android.content.Context.MODE_PRIVATE).edit()

    /** An int from the app's preferences file (named after the package). */
    @JvmStatic
    fun getIntPref(context: android.content.Context, key: String, defValue: Int): Int =
        context.getSharedPreferences(context.packageName, android.content.Context.MODE_PRIVATE).getInt(key, defValue)

    /** Screen width in px of the given context's display. */
    @JvmStatic
    fun getScreenWidth(context: android.content.Context): Int = context.resources.displayMetrics.widthPixels

    /** A boolean from the app's preferences file (named after the package). */
    @JvmStatic
    fun getBoolean(context: android.content.Context, key: String, defValue: Boolean): Boolean =
        context.getSharedPreferences(context.packageName, android.content.Context.MODE_PRIVATE).getBoolean(key, defValue)

    /** A long from the app's preferences file (named after the package). */
    @JvmStatic
    fun getLong(context: android.content.Context, key: String, defValue: Long): Long =
        context.getSharedPreferences(context.packageName, android.content.Context.MODE_PRIVATE).getLong(key, defValue)

    /** A string from the app's preferences file (named after the package); the default when absent. */
    @JvmStatic
    fun getString(context: android.content.Context, key: String, defValue: String): String =
        context.getSharedPreferences(context.packageName, android.content.Context.MODE_PRIVATE).getString(key, defValue)
            ?: defValue

    /** Stores a string in the app's preferences file (named after the package), written at once. */
    @JvmStatic
    fun putString(context: android.content.Context, key: String, value: String) {
        editPrefs(context).putString(key, value).commit()
    }

    /** Starts the installed app of the package; false when it is not installed or cannot start. */
    @JvmStatic
    fun openInstalledApp(context: android.content.Context, packageName: String): Boolean {
        val intent = context.packageManager.getLaunchIntentForPackage(packageName) ?: return false
        return try {
            context.startActivity(intent)
            true
        } catch (e: android.content.ActivityNotFoundException) {
            false
        }
    }

    /** Stores a boolean in the app's preferences file (named after the package). */
    @JvmStatic
    fun putBoolean(context: android.content.Context, key: String, value: Boolean) {
        editPrefs(context).putBoolean(key, value).apply()
    }

    /** Opens the store page of the package: the store app when there is one, else the web page. */
    @JvmStatic
    fun openAppInStore(activity: android.app.Activity, packageName: String) {
        try {
            activity.startActivity(android.content.Intent(android.content.Intent.ACTION_VIEW,
                android.net.Uri.parse("market://details?id=$packageName")))
        } catch (e: android.content.ActivityNotFoundException) {
            try {
                activity.startActivity(android.content.Intent(android.content.Intent.ACTION_VIEW,
                    android.net.Uri.parse("https://play.google.com/store/apps/details?id=$packageName")))
            } catch (e2: android.content.ActivityNotFoundException) {
                e2.printStackTrace()
            }
        }
    }
}
