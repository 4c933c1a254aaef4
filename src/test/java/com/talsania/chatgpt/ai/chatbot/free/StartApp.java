/*
 * Drives a full launch under Robolectric and captures the main screen it reaches. The static block
 * starts the shared local chat server and sets its system properties before any test method runs.
 * The test builds the splash activity and steps the paused main looper in 200 ms slices until the
 * splash starts another activity. It then builds that activity from the captured intent, renders
 * its decor view into a PNG under target/screenshots, and prints every visible non-empty text.
 */
package com.talsania.chatgpt.ai.chatbot.free;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talsania.chatgpt.ai.chatbot.free.ui.activity.MainActivity;
import com.talsania.chatgpt.ai.chatbot.free.ui.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * Starts the app as its launcher does (README: Start): the stand-in backend on a free local port, then
 * SplashActivity under ChatAIApp, the main looper running until MainActivity shows; writes
 * target/screenshots/main.png and prints the texts on screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {
    static {
        TestBackend.get();
    }

    @Test
    public void start() throws Exception {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = null;
        // The deadline is wall-clock time, not looper time. A splash that never moves on fails
        // after about 20 real seconds instead of looping forever, while each pass advances the
        // looper by 200 ms.
        for (long end = System.currentTimeMillis() + 20_000; next == null && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
            next = shadowOf(splash).getNextStartedActivity();
        }
        if (next == null) throw new AssertionError("the splash did not go on to the main screen");
        // Building from the captured intent hands MainActivity exactly the extras the splash put
        // into it.
        Activity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // One simulated second lets posted layout and startup tasks run before the view is drawn.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));

        View root = main.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size, which follows the qualifiers; for
        // example, 360dp at xhdpi is 720 pixels wide.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screenshots");
        // The mkdirs result is ignored; if the directory cannot be made, the FileOutputStream
        // below throws instead.
        dir.mkdirs();
        try (OutputStream out = new FileOutputStream(new File(dir, "main.png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Showing " + main.getClass().getSimpleName() + " (target/screenshots/main.png):");
        printTexts(root);
    }

    private static void printTexts(View v) {
        // A view that is INVISIBLE or GONE returns before its children are visited, so a hidden
        // subtree prints nothing even when its own children are marked VISIBLE.
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            System.out.println("  " + ((TextView) v).getText());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) printTexts(((ViewGroup) v).getChildAt(i));
        }
    }
}
