/*
 * Handles taps on the delete and more touch areas inside each row of the history fragment's list.
 * Delete opens a confirm dialog whose callback holds the fragment and the row position. More reads
 * the row's favorite flag and builds the popup menu by binding its layout by hand. It wires the
 * popup's delete, rename and favorite rows to listeners that get the popup, and gives the popup a
 * callback holding the fragment and position. The popup opens beside the tapped view, placed from
 * the view's window position and the visible frame, and both paths do nothing when the fragment
 * has no context.
 */
package app.history.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ui.dialog.ConfirmDialog;
import app.ui.history.DeleteItemClickListener;
import app.ui.history.EditNameClickListener;
import app.ui.history.HistoryMorePopup;
import app.ui.history.ToggleStateClickListener;

import com.talsania.chatgpt.ai.chatbot.free.R;
import com.talsania.chatgpt.ai.chatbot.free.bean.HistoryItem;
import com.talsania.chatgpt.ai.chatbot.free.databinding.LayoutHistoryMoreBinding;
import com.talsania.chatgpt.ai.chatbot.free.ui.fragment.AbsHistoryFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import app.coroutine.support.CoroutineUtils;

/**
 * The fragment supplies the context and the adapter whose data the click position indexes, and it
 * is handed on to the delete and popup callbacks.
 */
public final class ItemChildClickListener implements OnItemChildClickListener {
    public final AbsHistoryFragment history;

    public ItemChildClickListener(AbsHistoryFragment history) {
        this.history = history;
    }

    @Override
    public final void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        // The clicked view's id picks the action; a child click with any other id does nothing.
        if (view.getId() == R.id.v_touch_delete) {
            // getContext is null while the fragment is detached, and the tap is then dropped
            // without a dialog.
            Context context = history.getContext();
            if (context != null) {
                ConfirmDialog.Builder builder = new ConfirmDialog.Builder(context);
                String tips = context.getString(R.string.delete_tips);
                // Passing true makes the message row visible; no title is set on this path.
                builder.setMessage(tips, true);
                // The callback captures the position as a plain int at the moment the dialog
                // opens.
                builder.setCallback(new HistoryDeleteListener(history, position));
                builder.show();
            }
        } else if (view.getId() == R.id.v_touch_more) {
            Context context = history.getContext();
            if (context != null) {
                BaseQuickAdapter historyAdapter = history.adapter;
                // Flag bit 2 of the session marks it as a favorite
                int favoriteState;
                // position must be a valid index into the adapter data, or get throws. Example:
                // showIn 3 gives 3 & 2 = 2, so favoriteState is 1; showIn 1 gives 0, so it is 0.
                if ((((HistoryItem) historyAdapter.getData().get(position)).getSession().getShowIn() & 2) != 0) {
                    favoriteState = 1;
                } else {
                    favoriteState = 0;
                }
                HistoryMorePopup popup = new HistoryMorePopup(context, null, 2);
                // These settings make the popup wrap its content, take touches and focus, and
                // respond to touches outside it.
                popup.setWindowLayoutMode(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                popup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                popup.setOutsideTouchable(true);
                popup.setTouchable(true);
                popup.setFocusable(true);
                // Action callback for the popup, carrying the same fragment and position as the
                // delete path.
                HistoryItemActions onHistoryMoreAction = new HistoryItemActions(history, position);
                // With no parent the root's own layout params are dropped, and the popup window
                // sizes the content instead.
                View contentView = LayoutInflater.from(popup.context).inflate(R.layout.layout_history_more, null, false);
                // Bind the popup layout; the first missing view is reported
                LinearLayout clFun = contentView.findViewById(R.id.cl_fun);
                // This starting value covers a missing ll_favorite_state, since that lookup has no
                // else branch of its own; every other failed lookup overwrites it with its own id.
                int missingId = R.id.ll_favorite_state;
                if (clFun != null) {
                    // The layout root is cast to FrameLayout, so a layout with another root type
                    // throws ClassCastException here.
                    FrameLayout root = (FrameLayout) contentView;
                    ImageView ivDelete = contentView.findViewById(R.id.iv_delete);
                    if (ivDelete != null) {
                        ImageView ivEditName = contentView.findViewById(R.id.iv_edit_name);
                        if (ivEditName != null) {
                            ImageView ivFavoriteState = contentView.findViewById(R.id.iv_favorite_state);
                            if (ivFavoriteState != null) {
                                LinearLayout llDelete = contentView.findViewById(R.id.ll_delete);
                                if (llDelete != null) {
                                    LinearLayout llEditName = contentView.findViewById(R.id.ll_edit_name);
                                    if (llEditName != null) {
                                        LinearLayout llFavoriteState = contentView.findViewById(R.id.ll_favorite_state);
                                        if (llFavoriteState != null) {
                                            TextView tvDelete = contentView.findViewById(R.id.tv_delete);
                                            if (tvDelete != null) {
                                                TextView tvEditName = contentView.findViewById(R.id.tv_edit_name);
                                                if (tvEditName != null) {
                                                    // Set before the lookup because a missing
                                                    // tv_favorite_state falls out of the chain with no
                                                    // else branch to record it.
                                                    missingId = R.id.tv_favorite_state;
                                                    TextView tvFavoriteState = contentView.findViewById(R.id.tv_favorite_state);
                                                    if (tvFavoriteState != null) {
                                                        LayoutHistoryMoreBinding binding = new LayoutHistoryMoreBinding(root,
                                                                clFun, root, ivDelete, ivEditName, ivFavoriteState, llDelete,
                                                                llEditName, llFavoriteState, tvDelete, tvEditName, tvFavoriteState);
                                                        // The binding is stored first because the following
                                                        // lines reach every popup view through
                                                        // popup.binding.
                                                        popup.binding = binding;
                                                        popup.setContentView(root);
                                                        popup.callback = onHistoryMoreAction;
                                                        popup.binding.llDelete.setOnClickListener(new DeleteItemClickListener(popup));
                                                        popup.binding.llEditName.setOnClickListener(new EditNameClickListener(popup));
                                                        // favoriteState picks the label and icon: 0 offers
                                                        // adding to favorites, 1 offers removing.
                                                        if (favoriteState == 0) {
                                                            popup.binding.tvFavoriteState.setText(popup.context.getString(R.string.add_to_favorites));
                                                            popup.binding.ivFavoriteState.setImageResource(R.drawable.ic_favorite_add);
                                                        } else {
                                                            popup.binding.tvFavoriteState.setText(popup.context.getString(R.string.remove_from_favorites));
                                                            popup.binding.ivFavoriteState.setImageResource(R.drawable.ic_favorite_remove);
                                                        }
                                                        // The toggle listener receives the same state that
                                                        // chose the label and icon above.
                                                        popup.binding.llFavoriteState.setOnClickListener(new ToggleStateClickListener(popup, favoriteState));

                                                        // Show the popup left of the anchor; shift it up when it would run off the visible frame
                                                        int[] location = new int[2];
                                                        // Window coordinates of the anchor; only
                                                        // location[1], its top y, is used below.
                                                        view.getLocationInWindow(location);
                                                        // UNSPECIFIED specs give the content's natural size,
                                                        // which the offsets below need.
                                                        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
                                                        Rect rect = new Rect();
                                                        // The visible frame's height is the limit that the
                                                        // popup's projected bottom is tested against.
                                                        view.getWindowVisibleDisplayFrame(rect);
                                                        int visibleHeight = rect.height();
                                                        // showAsDropDown lines the popup's left edge up with
                                                        // the anchor's left, so shifting by the full
                                                        // negative width puts the popup wholly to the
                                                        // anchor's left.
                                                        int xOffset = -contentView.getMeasuredWidth();
                                                        // Where the popup's top would be if raised to 4dp
                                                        // above the anchor's top; used only in the overflow
                                                        // test.
                                                        int top = location[1] - CoroutineUtils.dp2px(4.0F);
                                                        int yOffset;
                                                        // Example, taking dp2px(4.0F) as 12: the anchor is at y
                                                        // 1700 with height 48, the popup is 300 tall and the
                                                        // visible frame is 1900. Since 1688 + 300 exceeds
                                                        // 1900, yOffset is -(300 - 12) = -288. Otherwise it
                                                        // would be -(12 + 48) = -60, which puts the popup
                                                        // top at 1688.
                                                        if (contentView.getMeasuredHeight() + top > visibleHeight) {
                                                            // On overflow the popup grows upward, its bottom
                                                            // ending 4dp below the anchor's bottom.
                                                            yOffset = -(contentView.getMeasuredHeight() - CoroutineUtils.dp2px(4.0F));
                                                        } else {
                                                            int anchorHeight = view.getHeight();
                                                            // Otherwise the top moves up from the anchor's
                                                            // bottom to 4dp above the anchor's top.
                                                            yOffset = -(CoroutineUtils.dp2px(4.0F) + anchorHeight);
                                                        }
                                                        popup.showAsDropDown(view, xOffset, yOffset);
                                                        // Returning here skips the missing-view error below,
                                                        // which any failed lookup reaches.
                                                        return;
                                                    }
                                                } else {
                                                    missingId = R.id.tv_edit_name;
                                                }
                                            } else {
                                                missingId = R.id.tv_delete;
                                            }
                                        }
                                    } else {
                                        missingId = R.id.ll_edit_name;
                                    }
                                } else {
                                    missingId = R.id.ll_delete;
                                }
                            } else {
                                missingId = R.id.iv_favorite_state;
                            }
                        } else {
                            missingId = R.id.iv_edit_name;
                        }
                    } else {
                        missingId = R.id.iv_delete;
                    }
                } else {
                    missingId = R.id.cl_fun;
                }
                // getResourceName gives the full name of the failing id, so the exception says
                // which view the layout lacks.
                String resourceName = contentView.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
        }
    }
}
