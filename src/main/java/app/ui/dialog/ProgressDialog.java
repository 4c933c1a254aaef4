/*
 * Shows a full-width, non-cancelable spinner with a loading tip. Unlike the timed loading dialog
 * it has no timeout and stays up until someone dismisses it. The constructor sizes and clears the
 * window, inflates the shared loading layout and sets the tip text. onCreate sets a dismiss
 * listener and starts the main-looper rotation loop.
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

public final class ProgressDialog extends Dialog {
    public final LayoutLoadingBinding binding;
    /**
     * Created when the field is initialised, before the constructor body, so it exists before
     * onCreate sends the first message.
     */
    public final SpinHandler handler = new SpinHandler();
    public float rotation;

    public ProgressDialog(Context context) {
        super(context);
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            if (params != null) {
                // Sets the window to the full screen width, with the spinner centred by the
                // gravity below.
                params.width = CoroutineUtils.getScreenWidth();
            }
            window.setAttributes(params);
            // 17 is Gravity.CENTER, the combination of vertical (16) and horizontal (1) centring.
            window.setGravity(17);
            window.setBackgroundDrawableResource(android.R.color.transparent);
            setCancelable(false);
            setCanceledOnTouchOutside(false);
        }
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.layout_loading, null);
        LayoutLoadingBinding bind = LayoutLoadingBinding.bind(contentView);
        this.binding = bind;
        setContentView(contentView);
        // Overrides whatever tip text the shared loading layout defines with the loading_tips
        // string.
        bind.tipsText.setText(context.getString(R.string.loading_tips));
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The dismiss listener receives this dialog, so it can reach the handler that drives the
        // spin.
        setOnDismissListener(new HandlerDismissListener(this));
        // Each handled message re-queues itself, so this single send keeps the spinner turning
        // until messages with what 1 are removed.
        handler.sendEmptyMessage(1);
    }

    // Spins the loading view by 10 degrees every 10 ms
    public final class SpinHandler extends Handler {
        public SpinHandler() {
            super(Looper.getMainLooper());
        }

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                rotation += 10f;
                binding.loadingView.setRotation(rotation);
                binding.loadingView.invalidate();
                handler.sendEmptyMessageDelayed(1, 10L);
            }
        }
    }
}
