/*
 * Shows a full-width, non-cancelable spinner that ends after a set delay. The constructor sizes
 * and clears the window, then inflates and binds the loading layout. onCreate sets a dismiss
 * listener, posts a delayed dismiss runnable for delayMillis and starts the spin loop. The timeout
 * and the spin both run on one main-looper handler.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import app.coroutine.support.CoroutineUtils;

import com.talsania.chatgpt.ai.chatbot.free.R;
import com.talsania.chatgpt.ai.chatbot.free.databinding.LayoutLoadingBinding;

public final class LoadingDialog extends Dialog {
    public final LayoutLoadingBinding binding;
    public boolean autoDismissed;
    public final long delayMillis;
    public final ResultCallback resultCallback;
    public float rotation;
    /**
     * Bound to the main looper, so rotation updates and the timeout run on the UI thread whichever
     * thread built the dialog.
     */
    public final RotateHandler handler;

    public LoadingDialog(Context context, long delayMillis, ResultCallback resultCallback) {
        super(context);
        this.delayMillis = delayMillis;
        this.resultCallback = resultCallback;
        this.handler = new RotateHandler();
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            if (params != null) {
                // Sets the window to the full screen width; the layout supplies the visible
                // spinner size.
                params.width = CoroutineUtils.getScreenWidth();
            }
            window.setAttributes(params);
            // 17 is Gravity.CENTER, the combination of CENTER_VERTICAL (16) and CENTER_HORIZONTAL
            // (1).
            window.setGravity(17);
            window.setBackgroundDrawableResource(android.R.color.transparent);
            setCancelable(false);
            setCanceledOnTouchOutside(false);
        }
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.layout_loading, null);
        LayoutLoadingBinding bind = LayoutLoadingBinding.bind(contentView);
        this.binding = bind;
        setContentView(contentView);
        setCancelable(false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setOnDismissListener(new LoadingDismissListener(this));
        // Both the dismiss listener and the delayed runnable receive this dialog, so they can
        // reach its fields and resultCallback.
        handler.postDelayed(new DelayedDismissRunnable(this), delayMillis);
        // Starts the loop. Each handled message queues the next one, so spinning continues until
        // messages with what 1 are removed from this handler.
        handler.sendEmptyMessage(1);
    }

    /**
     * Receives a boolean result from code outside this class that holds the dialog.
     */
    public interface ResultCallback {
        void onResult(boolean result);
    }

    // Spins the loading view by 10 degrees every 10 ms
    public final class RotateHandler extends Handler {
        public RotateHandler() {
            super(Looper.getMainLooper());
        }

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                // rotation is never wrapped. After 36 ticks it reaches 360, which draws the same
                // as 0.
                rotation += 10f;
                binding.loadingView.setRotation(rotation);
                binding.loadingView.invalidate();
                handler.sendEmptyMessageDelayed(1, 10L);
            }
        }
    }
}
