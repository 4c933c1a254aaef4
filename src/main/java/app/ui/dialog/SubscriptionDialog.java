/*
 * Shows a subscription dialog with watch-video, upgrade and invitation options. Its fields are set
 * before the dialog is shown and read once in onCreate. Builder collects a context, callback and
 * message into Params, and its show() copies them onto a new dialog and then calls Dialog.show(),
 * which runs onCreate on first display. onCreate inflates the layout, checks that every required
 * view exists, sizes the window, applies showActions, message and mode in that order, and attaches
 * click listeners to the three option layouts. The actionTaken flag decides whether a dismissal
 * reports onCancel to the ActionCallback.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;

import app.coroutine.support.CoroutineUtils;

import com.talsania.chatgpt.ai.chatbot.free.R;
import com.talsania.chatgpt.ai.chatbot.free.databinding.LayoutDialogSubscriptionBinding;

import kotlin.jvm.internal.Intrinsics;

public final class SubscriptionDialog extends Dialog {
    /**
     * While this is false, every dismiss() reports onCancel. Once it is true, dismiss() closes the
     * dialog silently.
     */
    public boolean actionTaken;
    /**
     * May be null, in which case dismiss() reports nothing.
     */
    public ActionCallback actionCallback;
    /**
     * This is null until onCreate assigns it. Each access in onCreate checks it and throws an
     * uninitialized-property error if it is null.
     */
    public LayoutDialogSubscriptionBinding binding;
    /**
     * 1 hides clWatchVideo and swaps the text for the rewarded-quota tip, overriding showActions
     * and message.
     */
    public int mode;
    /**
     * An empty message keeps the tip text defined in the layout. Any other value replaces it in
     * onCreate.
     */
    public String message;
    /**
     * True shows both the watch-video and invitation layouts. False hides them with GONE. The
     * upgrade layout is not affected.
     */
    public boolean showActions;

    /**
     * Receives the dialog's outcome. In this class only onCancel is called, from dismiss() when no
     * action was taken.
     */
    public interface ActionCallback {
        void onCancel();

        void onConfirm();

        void onRetry();
    }

    // Bit 2 of defaultsMask replaces the given theme with the default one (0).
    public SubscriptionDialog(Context context, int themeResId, int defaultsMask) {
        // Builder.show() passes a mask of 2, so dialogs built that way always use theme 0 whatever
        // themeResId says.
        super(context, (defaultsMask & 2) != 0 ? 0 : themeResId);
        Intrinsics.checkNotNullParameter(context, "context");
        // Defaults: both optional layouts are visible and there is no custom message.
        this.showActions = true;
        this.message = "";
    }

    // Looks up a view of the inflated layout and fails the same way generated view binding does.
    private static View requireView(View root, int id) {
        View view = root.findViewById(id);
        if (view == null) {
            // getResourceName puts the missing view's resource name into the exception message.
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return view;
    }

    @Override
    public void dismiss() {
        // super.dismiss() runs first, so the window is already closing when onCancel fires.
        // cancel(), and with it a back press on a cancelable dialog, also passes through this
        // method.
        super.dismiss();
        if (this.actionTaken) {
            return;
        }
        ActionCallback actionCallback = this.actionCallback;
        if (actionCallback != null) {
            actionCallback.onCancel();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must come before setContentView below, because window features cannot be requested
        // after the content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LayoutInflater layoutInflater = getLayoutInflater();
        // The layout is inflated without a parent. The window width set below decides how wide the
        // dialog is.
        View root = layoutInflater.inflate(R.layout.layout_dialog_subscription, null, false);
        // Every id is looked up before the binding is built. A layout that lacks any of them
        // throws here, during the first show(), before anything is displayed.
        ConstraintLayout clInvitation = (ConstraintLayout) requireView(root, R.id.cl_invitation);
        ConstraintLayout clUpgrade = (ConstraintLayout) requireView(root, R.id.cl_upgrade);
        ConstraintLayout clWatchVideo = (ConstraintLayout) requireView(root, R.id.cl_watch_video);
        ImageView ivBgTop = (ImageView) requireView(root, R.id.iv_bg_top);
        ImageView ivBot = (ImageView) requireView(root, R.id.iv_bot);
        ImageView ivInvite = (ImageView) requireView(root, R.id.iv_invite);
        ImageView ivLeftStar = (ImageView) requireView(root, R.id.iv_left_star);
        ImageView ivRightStar = (ImageView) requireView(root, R.id.iv_right_star);
        ImageView ivUpgrade = (ImageView) requireView(root, R.id.iv_upgrade);
        ImageView ivWatchVideo = (ImageView) requireView(root, R.id.iv_watch_video);
        Space spaceBottom = (Space) requireView(root, R.id.space_bottom);
        Space spaceBottomHalfTop = (Space) requireView(root, R.id.space_bottom_half_top);
        Space spaceLeftStarEnd = (Space) requireView(root, R.id.space_left_star_end);
        Space spaceRightStarLeft = (Space) requireView(root, R.id.space_right_star_left);
        Space spaceTop = (Space) requireView(root, R.id.space_top);
        Space spaceUpgradeVerticalCenter = (Space) requireView(root, R.id.space_upgrade_vertical_center);
        TextView tvInvite = (TextView) requireView(root, R.id.tv_invite);
        TextView tvTips = (TextView) requireView(root, R.id.tv_tips);
        TextView tvUpgrade = (TextView) requireView(root, R.id.tv_upgrade);
        TextView tvUpgradeTitle = (TextView) requireView(root, R.id.tv_upgrade_title);
        TextView tvWatchVideo = (TextView) requireView(root, R.id.tv_watch_video);
        View vBgBottomHalf = requireView(root, R.id.v_bg_bottom_half);
        // The layout's root element must be a ConstraintLayout, or this cast fails.
        ConstraintLayout rootLayout = (ConstraintLayout) root;
        LayoutDialogSubscriptionBinding inflate = new LayoutDialogSubscriptionBinding(rootLayout,
                clInvitation, clUpgrade, clWatchVideo, ivBgTop, ivBot,
                ivInvite, ivLeftStar, ivRightStar, ivUpgrade, ivWatchVideo,
                spaceBottom, spaceBottomHalfTop, spaceLeftStarEnd, spaceRightStarLeft, spaceTop,
                spaceUpgradeVerticalCenter, tvInvite, tvTips, tvUpgrade, tvUpgradeTitle,
                tvWatchVideo, vBgBottomHalf);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(layoutInflater)");
        this.binding = inflate;
        setContentView(rootLayout);
        Window myWindow = getWindow();
        if (myWindow != null) {
            WindowManager.LayoutParams attributes = myWindow.getAttributes();
            if (attributes != null) {
                // The window is made about 81.7% of the screen width, truncated to an int. For
                // example, a width of 1000 gives 816.
                attributes.width = (int) (CoroutineUtils.getScreenWidth(myWindow.getContext()) * 0.81666666f);
            }
            myWindow.setAttributes(attributes);
            // The window's own background is replaced with a transparent color, so only the
            // layout's views are drawn.
            myWindow.setBackgroundDrawable(ResourcesCompat.getDrawable(myWindow.getContext().getResources(), android.R.color.transparent, null));
        }
        // The first and third layouts are shown or hidden together. GONE also frees their
        // space.
        if (this.showActions) {
            LayoutDialogSubscriptionBinding layoutDialogSubscriptionBinding = this.binding;
            if (layoutDialogSubscriptionBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            layoutDialogSubscriptionBinding.clWatchVideo.setVisibility(View.VISIBLE);
            LayoutDialogSubscriptionBinding layoutDialogSubscriptionBinding2 = this.binding;
            if (layoutDialogSubscriptionBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            layoutDialogSubscriptionBinding2.clInvitation.setVisibility(View.VISIBLE);
        } else {
            LayoutDialogSubscriptionBinding layoutDialogSubscriptionBinding3 = this.binding;
            if (layoutDialogSubscriptionBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            layoutDialogSubscriptionBinding3.clWatchVideo.setVisibility(View.GONE);
            LayoutDialogSubscriptionBinding layoutDialogSubscriptionBinding4 = this.binding;
            if (layoutDialogSubscriptionBinding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            layoutDialogSubscriptionBinding4.clInvitation.setVisibility(View.GONE);
        }
        // A non-empty message overrides the layout's tip text. The mode check below can still
        // replace it afterwards.
        if (this.message.length() > 0) {
            LayoutDialogSubscriptionBinding layoutDialogSubscriptionBinding5 = this.binding;
            if (layoutDialogSubscriptionBinding5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            layoutDialogSubscriptionBinding5.tvTips.setText(this.message);
        }
        LayoutDialogSubscriptionBinding layoutDialogSubscriptionBinding6 = this.binding;
        if (layoutDialogSubscriptionBinding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Listeners are attached to all three layouts whatever their visibility. A GONE layout
        // cannot be clicked, so its listener never fires.
        layoutDialogSubscriptionBinding6.clWatchVideo.setOnClickListener(new WatchAdClickListener(this));
        LayoutDialogSubscriptionBinding layoutDialogSubscriptionBinding7 = this.binding;
        if (layoutDialogSubscriptionBinding7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        layoutDialogSubscriptionBinding7.clUpgrade.setOnClickListener(new UnlimitedClickListener(this));
        LayoutDialogSubscriptionBinding layoutDialogSubscriptionBinding8 = this.binding;
        if (layoutDialogSubscriptionBinding8 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        layoutDialogSubscriptionBinding8.clInvitation.setOnClickListener(new InvitationClickListener(this));
        // Mode 1 hides only the watch-video layout. The invitation layout keeps the visibility
        // that showActions gave it.
        if (this.mode == 1) {
            LayoutDialogSubscriptionBinding layoutDialogSubscriptionBinding9 = this.binding;
            if (layoutDialogSubscriptionBinding9 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            layoutDialogSubscriptionBinding9.clWatchVideo.setVisibility(View.GONE);
            LayoutDialogSubscriptionBinding layoutDialogSubscriptionBinding10 = this.binding;
            if (layoutDialogSubscriptionBinding10 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            layoutDialogSubscriptionBinding10.tvTips.setText(getContext().getText(R.string.rewarded_quota_tips));
        }
    }

    /**
     * Collects options in Params and creates the dialog only in show(), so each show() call builds
     * and displays a new dialog.
     */
    public static final class Builder {
        public final Params params;

        public Builder(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            this.params = new Params(context);
        }

        /**
         * The callback must not be null. It is stored until show() hands it to the dialog.
         */
        public final Builder setActionCallback(ActionCallback actionCallback) {
            Intrinsics.checkNotNullParameter(actionCallback, "actionCallback");
            this.params.callback = actionCallback;
            return this;
        }

        /**
         * The message must not be null. An empty string leaves the layout's default tip text.
         */
        public final Builder setMessage(String message) {
            Intrinsics.checkNotNullParameter(message, "message");
            this.params.message = message;
            return this;
        }

        public final void show() {
            SubscriptionDialog dialog = new SubscriptionDialog(this.params.context, 0, 2);
            // Mode 0 keeps the watch-video layout controlled by showActions alone.
            dialog.mode = 0;
            // Whether back presses can cancel the dialog is taken from Params, which defaults to
            // true.
            dialog.setCancelable(this.params.cancelable);
            dialog.actionCallback = this.params.callback;
            dialog.showActions = this.params.showActions;
            // binding is assigned only in onCreate, which runs inside dialog.show(). So the fields
            // set here are what onCreate reads to build the view.
            if (dialog.binding != null) {
                if (dialog.showActions) {
                    LayoutDialogSubscriptionBinding layoutDialogSubscriptionBinding = dialog.binding;
                    layoutDialogSubscriptionBinding.clWatchVideo.setVisibility(View.VISIBLE);
                    LayoutDialogSubscriptionBinding layoutDialogSubscriptionBinding2 = dialog.binding;
                    if (layoutDialogSubscriptionBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    layoutDialogSubscriptionBinding2.clInvitation.setVisibility(View.VISIBLE);
                } else {
                    LayoutDialogSubscriptionBinding layoutDialogSubscriptionBinding3 = dialog.binding;
                    layoutDialogSubscriptionBinding3.clWatchVideo.setVisibility(View.GONE);
                    LayoutDialogSubscriptionBinding layoutDialogSubscriptionBinding4 = dialog.binding;
                    if (layoutDialogSubscriptionBinding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    layoutDialogSubscriptionBinding4.clInvitation.setVisibility(View.GONE);
                }
            }
            String msg = this.params.message;
            Intrinsics.checkNotNullParameter(msg, "message");
            // The message is stored on the dialog, and onCreate writes it into tvTips only when it
            // is non-empty.
            dialog.message = msg;
            LayoutDialogSubscriptionBinding layoutDialogSubscriptionBinding5 = dialog.binding;
            if (layoutDialogSubscriptionBinding5 != null) {
                layoutDialogSubscriptionBinding5.tvTips.setText(msg);
            }
            dialog.show();
        }
    }

    /**
     * Holds the Builder's settings until show(). The defaults are: both optional layouts shown, no
     * message, cancelable, and no callback.
     */
    public static final class Params {
        public ActionCallback callback;
        public final Context context;
        public boolean showActions;
        public String message;
        public boolean cancelable;

        public Params(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            this.context = context;
            this.showActions = true;
            this.message = "";
            this.cancelable = true;
        }
    }
}
