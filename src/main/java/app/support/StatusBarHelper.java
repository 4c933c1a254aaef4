package app.support;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Locale;

/**
 * Status bar helpers shared by BaseActivity and StatusBarView: device checks, the light-icon
 * setters of MIUI, Flyme and stock Android 6+, the display-cutout mode and the cached status bar
 * height.
 */
public final class StatusBarHelper {
    /**
     * Lower-case Build.BRAND.
     */
    public static final String brand = Build.BRAND == null ? "" : Build.BRAND.toLowerCase(Locale.ROOT);

    /**
     * MIUI version name such as "v9", empty on other systems.
     */
    public static final String miuiVersionName = systemProperty("ro.miui.ui.version.name").toLowerCase(Locale.ROOT);

    /**
     * Which light-icon setter worked: 0 not probed yet, 1 MIUI, 2 Flyme, 3 Android 6+.
     */
    public static int statusBarType = 0;

    /**
     * Density to size the status bar with; -1 means the display's own.
     */
    public static float virtualDensity = -1.0f;

    /**
     * Cached status bar height in px; -1 means not computed yet.
     */
    public static int statusBarHeight = -1;

    public static boolean tabletChecked = false;

    public static boolean tabletValue = false;

    private StatusBarHelper() {
    }

    @SuppressLint("PrivateApi")
    private static String systemProperty(String key) {
        try {
            Class<?> properties = Class.forName("android.os.SystemProperties");
            Method get = properties.getMethod("get", String.class, String.class);
            Object value = get.invoke(null, key, "");
            return value == null ? "" : value.toString();
        } catch (Throwable e) {
            return "";
        }
    }

    public static boolean isMeizu() {
        String display = Build.DISPLAY == null ? "" : Build.DISPLAY.toLowerCase(Locale.ROOT);
        return brand.contains("meizu") || display.contains("flyme");
    }

    public static boolean isZTKC2016() {
        String model = Build.MODEL == null ? "" : Build.MODEL.toLowerCase(Locale.ROOT);
        return model.contains("zte c2016");
    }

    public static int dp2px(Context context, int dp) {
        return (int) (context.getResources().getDisplayMetrics().density * dp + 0.5f);
    }

    /**
     * Android 6+: dark status bar icons when dark is true.
     */
    public static void setAndroidMLightMode(Window window, boolean dark) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        View decorView = window.getDecorView();
        int flags = decorView.getSystemUiVisibility();
        if (dark) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decorView.setSystemUiVisibility(flags);
    }

    /**
     * Flyme's dark-icon flag; false when the system does not have it.
     */
    public static boolean setFlymeLightMode(Window window, boolean dark) {
        if (window == null) {
            return false;
        }
        try {
            WindowManager.LayoutParams params = window.getAttributes();
            Field darkFlag = WindowManager.LayoutParams.class.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
            Field meizuFlags = WindowManager.LayoutParams.class.getDeclaredField("meizuFlags");
            darkFlag.setAccessible(true);
            meizuFlags.setAccessible(true);
            int bit = darkFlag.getInt(null);
            int value = meizuFlags.getInt(params);
            meizuFlags.setInt(params, dark ? (value | bit) : (value & ~bit));
            window.setAttributes(params);
            return true;
        } catch (Throwable e) {
            return false;
        }
    }

    /**
     * MIUI's dark-icon extra flag; false when the system does not have it.
     */
    @SuppressLint("PrivateApi")
    public static boolean setMIUILightMode(Window window, boolean dark) {
        if (window == null) {
            return false;
        }
        try {
            Class<?> layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
            int darkMode = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE").getInt(layoutParams);
            Method setExtraFlags = window.getClass().getMethod("setExtraFlags", int.class, int.class);
            setExtraFlags.invoke(window, dark ? darkMode : 0, darkMode);
            return true;
        } catch (Throwable e) {
            return false;
        }
    }

    /**
     * API 28+: lets the layout extend into a display cutout along the short edges.
     */
    public static void handleDisplayCutoutMode(Window window, View decorView) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            return;
        }
        WindowInsets insets = decorView.getRootWindowInsets();
        if (insets != null && insets.getDisplayCutout() != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            window.setAttributes(params);
        }
    }

    /**
     * Sets the cutout mode once the decor view is attached, then stops listening.
     */
    public static final class CutoutModeAttachListener implements View.OnAttachStateChangeListener {
        public final Window window;

        public CutoutModeAttachListener(Window window) {
            this.window = window;
        }

        @Override
        public void onViewAttachedToWindow(View view) {
            view.removeOnAttachStateChangeListener(this);
            handleDisplayCutoutMode(window, view);
        }

        @Override
        public void onViewDetachedFromWindow(View view) {
        }
    }
}
