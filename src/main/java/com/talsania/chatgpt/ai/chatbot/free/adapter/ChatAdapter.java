/*
 * Binds chat message rows in a RecyclerView. User rows (type 1) and assistant rows (type 2) are
 * fully bound; suggestion rows (type 4) have no branch in convert. Assistant rows follow
 * ChattingData state through loading, live typing, completed, stopped and error layouts. Every
 * assistant row shares one TypewriterCallback, one LongClickListener, one Replacer and one
 * SpeedRetriever owned by the adapter. Typing progress flows from each TypewriterView into the
 * callback, which writes position and state back into the ChattingData and notifies the row when
 * typing ends. Select mode and selection are read on each bind; payload 1 refreshes only the
 * selection indicator.
 */
package com.talsania.chatgpt.ai.chatbot.free.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.constraintlayout.widget.Group;

import app.ui.history.ReplaceData;
import app.ui.history.SpeedInfo;

import com.talsania.chatgpt.ai.chatbot.free.R;
import com.talsania.chatgpt.ai.chatbot.free.bean.ChattingData;
import com.talsania.chatgpt.ai.chatbot.free.ui.views.TypewriterView;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import app.coroutine.support.CoroutineUtils;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

import java.util.Iterator;
import java.util.List;

public final class ChatAdapter extends BaseMultiItemQuickAdapter<ChattingData, BaseViewHolder> {

    /**
     * Cloned once from the first user row bound and then reused for every user row. Each bind
     * edits its fl_content translation and bias and applies it to that row's root, so the first
     * row's constraints are carried to all user rows.
     */
    public ConstraintSet constraintSet;

    /**
     * Read in both branches of convert. After changing it the rows need rebinding, for example
     * with notifyDataSetChanged, before masks, checkmarks and offsets update.
     */
    public boolean selectMode;

    /**
     * When set, it receives every long click and takes precedence over onItemLongClickListener. It
     * is also told when typing stops and each time a character is typed.
     */
    public ChatActionListener listener;

    /**
     * Set by the chat screen: a tap on a row's select mask, a tap on retry, and a long press on a
     * message.
     */
    public Function1<ChattingData, Unit> onItemSelectListener;
    public Function1<ChattingData, Unit> onRetryListener;
    public Function1<ChattingData, Unit> onItemLongClickListener;

    /**
     * Shared by all assistant rows, so each event identifies its message only through the
     * ChattingData argument. Null data skips the field updates.
     */
    public final class TypewriterCallback implements TypewriterView.TypewriterCallback {

        @Override
        public void onTypingStarted(ChattingData chattingData) {
            if (chattingData != null) {
                // -1 marks that no character position is recorded for this message yet.
                chattingData.setTempPosition(-1);
            }
        }

        @Override
        public void onTypingFinished(ChattingData chattingData) {
            if (chattingData != null) {
                chattingData.setTempPosition(-1);
            }
            if (chattingData != null) {
                // Marking COMPLETED before notifyItemChanged makes the rebind take the completed
                // branch, which shows copy, regenerate and more.
                chattingData.setState(ChattingData.COMPLETED);
            }
            // indexOf matches by equals. A message no longer in the list yields -1 and gets no
            // rebind, but the listener is still told.
            int index = getData().indexOf(chattingData);
            if (index >= 0) {
                notifyItemChanged(index);
            }
            if (listener != null) {
                listener.onTypingStopped(chattingData);
            }
        }

        @Override
        public void onCharTyped(ChattingData chattingData, int i) {
            if (chattingData != null) {
                // The index stored here is what the STOPPED branch of convert later passes to
                // substring.
                chattingData.setTempPosition(i);
            }
            if (listener != null) {
                listener.onTypingPositionChanged();
            }
        }

    }

    /**
     * This single instance is attached to every assistant TypewriterView in convert.
     */
    public final TypewriterCallback typewriterCallback = new TypewriterCallback();

    public final class LongClickListener implements TypewriterView.LongClickListener {
        @Override
        public void onLongClick(ChattingData data) {
            if (listener != null) {
                listener.onItemLongClick(data);
            }
            // The screen's own lambda serves only when no listener is set; both would toggle the
            // pressed row's selection twice.
            else if (onItemLongClickListener != null && data != null) {
                onItemLongClickListener.invoke(data);
            }
        }
    }

    public final LongClickListener longClickListener = new LongClickListener();

    // Replacement pairs handed to the typewriter views of assistant messages
    public final List<ReplaceData> replacements = CollectionsKt.listOf(
            new ReplaceData("ChatGPT","ChatAI"),
            new ReplaceData("OpenAI", "NewAI"),
            new ReplaceData("GPT", "ChatAI")
    );

    public final class Replacer implements TypewriterView.Replacer {

        @Override
        public List<ReplaceData> getReplacements() {
            // The same list instance is returned on each call. User rows get no replacer, so only
            // assistant text is rewritten.
            return replacements;
        }
    }

    public final Replacer replacer = new Replacer();

    /**
     * Set by the screen and read at each call rather than captured, so it can be set or swapped
     * after rows are bound.
     */
    public TypewriterView.SpeedRetriever externalSpeedRetriever;

    public final class SpeedRetriever implements TypewriterView.SpeedRetriever {
        @Override
        public SpeedInfo getSpeedSettings() {
            TypewriterView.SpeedRetriever retriever = externalSpeedRetriever;
            if (retriever != null) {
                return retriever.getSpeedSettings();
            }
            // With no external retriever, the view receives null speed settings.
            return null;
        }
    }

    public final SpeedRetriever speedRetriever = new SpeedRetriever();

    public ChatAdapter(List<ChattingData> data) {
        super(data);
        // Type ids match the switch in convert: 1 is user and 2 is assistant. Type 4 has a layout
        // but no bind branch.
        addItemType(1, R.layout.item_chat_user);
        addItemType(2, R.layout.item_chat_assistant);
        addItemType(4, R.layout.item_chat_suggestion);
        // Only views registered here report clicks to the item child click listener.
        addChildClickViewIds(R.id.tv_stop, R.id.tv_copy, R.id.tv_regenerate, R.id.tv_suggestion, R.id.tv_retry,
                R.id.v_message_more_touch_area, R.id.v_select_mask, R.id.v_user_select_mask);
        // Until a screen sets its own child-click listener, select-mask taps go to
        // onItemSelectListener and retry taps to onRetryListener.
        setOnItemChildClickListener((adapter, view, position) -> {
            // getItemOrNull yields null for a position with no item, such as a stale position
            // after the list changed.
            ChattingData item = getItemOrNull(position);
            if (item == null) {
                return;
            }
            int id = view.getId();
            // The assistant mask id and the user mask id both route to the same selection
            // callback.
            if ((id == R.id.v_select_mask || id == R.id.v_user_select_mask) && onItemSelectListener != null) {
                onItemSelectListener.invoke(item);
            } else if (id == R.id.tv_retry && onRetryListener != null) {
                onRetryListener.invoke(item);
            }
        });
    }

    @Override
    public void convert(BaseViewHolder holder, ChattingData data) {

        // Any item type other than 1 and 2 falls through without binding.
        switch (data.getItemType()) {
            case 1:
                ConstraintLayout clRoot = (ConstraintLayout) holder.getView(R.id.cl_root);
                ImageView ivSelectState = (ImageView) holder.getView(R.id.iv_user_select_state);
                View vSelectMask = (View) holder.getView(R.id.v_user_select_mask);
                TypewriterView typewriterView = (TypewriterView) holder.getView(R.id.tv_msg);

                // A recycled view may still carry a callback from an earlier bind. Stopping first
                // keeps it from reporting typing for a message it no longer shows.
                if (typewriterView.getOnTypeWriterCallback() != null) {
                    typewriterView.stopTyping();
                    typewriterView.setOnTypeWriterCallback(null);
                }

                // Clearing these leaves user text untouched by the assistant replacement pairs and
                // speed settings.
                typewriterView.setReplacer(null);
                typewriterView.setSpeedRetriever(null);

                // The third argument is true only for assistant state 2, the only case that types
                // text out.
                typewriterView.setTextWithAnimation(data.getMessageEntity().content, 0L, false);

                // Cloned lazily because a ConstraintLayout to copy exists only once a user row is
                // bound.
                if (constraintSet == null) {
                    ConstraintSet cs = new ConstraintSet();
                    cs.clone(clRoot);
                    constraintSet = cs;
                }

                ConstraintSet cs = constraintSet;

                if (selectMode) {
                    // In select mode the bubble shifts by 40dp plus 20dp, and bias 0 holds it to
                    // the left; at density 3 that is 120 + 60 = 180px. Otherwise it shifts by one
                    // sixth of the screen width, 180px on a 1080px screen, and bias 1 holds it to
                    // the right.
                    float tx = (float) CoroutineUtils.dp2px(40.0F) + CoroutineUtils.dp2px(20.0F);
                    cs.setTranslationX(R.id.fl_content, tx);
                    cs.setHorizontalBias(R.id.fl_content, 0.0f);
                } else {
                    cs.setTranslationX(R.id.fl_content, CoroutineUtils.getScreenWidth() * 0.166667f);
                    cs.setHorizontalBias(R.id.fl_content, 1.0f);
                }

                ivSelectState.setSelected(data.isSelected());

                // Applying after either branch writes translation and bias together, so a row
                // bound in one mode doesn't keep the other mode's offsets.
                cs.applyTo(clRoot);

                typewriterView.setChattingData(data);
                typewriterView.setOnLongClickListener(longClickListener);

                // The mask is the view whose clicks invoke onItemSelectListener, so it and the
                // checkmark appear only in select mode.
                if (selectMode) {
                    vSelectMask.setVisibility(View.VISIBLE);
                    ivSelectState.setVisibility(View.VISIBLE);
                } else {
                    vSelectMask.setVisibility(View.GONE);
                    ivSelectState.setVisibility(View.GONE);
                }

                break;
            case 2:
                TypewriterView typeWriter = (TypewriterView) holder.getView(R.id.type_writer);

                // Stops typing left over from the message this recycled view showed before. The
                // shared callback is reattached below, once the new data is set.
                if (typeWriter.getOnTypeWriterCallback() != null) {
                    typeWriter.stopTyping();
                    typeWriter.setOnTypeWriterCallback(null);
                }

                typeWriter.setReplacer(replacer);
                typeWriter.setSpeedRetriever(speedRetriever);

                Group gpLoading = (Group) holder.getView(R.id.gp_loading);
                TextView tvCopy = (TextView) holder.getView(R.id.tv_copy);
                TextView tvRegenerate = (TextView) holder.getView(R.id.tv_regenerate);
                ImageView ivMessageMore = (ImageView) holder.getView(R.id.iv_message_more);

                TextView tvStop = (TextView) holder.getView(R.id.tv_stop);
                TextView tvRetry = (TextView) holder.getView(R.id.tv_retry);
                Space vSpace = (Space) holder.getView(R.id.space_bottom);
                View contentRoot = (View) holder.getView(R.id.ll_content);
                ImageView ivSelectState1 = (ImageView) holder.getView(R.id.iv_select_state);
                View vSelectMask1 = (View) holder.getView(R.id.v_select_mask);

                typeWriter.setOnTypeWriterCallback(typewriterCallback);
                typeWriter.setChattingData(data);
                typeWriter.setOnLongClickListener(longClickListener);

                // LOADING hides the text and every action except stop, and halts typing in case
                // the view was animating. A state matching none of these five branches leaves
                // visibilities as the recycled view last had them.
                if (data.getState() == ChattingData.LOADING) {
                    typeWriter.stopTyping();
                    typeWriter.setVisibility(View.GONE);
                    gpLoading.setVisibility(View.VISIBLE);
                    tvCopy.setVisibility(View.GONE);
                    tvRegenerate.setVisibility(View.GONE);
                    ivMessageMore.setVisibility(View.GONE);

                    tvStop.setVisibility(View.VISIBLE);
                    tvRetry.setVisibility(View.GONE);
                    vSpace.setVisibility(View.GONE);
                } else if (data.getState() == ChattingData.TYPING) {
                    typeWriter.setVisibility(View.VISIBLE);

                    typeWriter.setTextWithAnimation(data.getMessageEntity().content, 0L, true);

                    gpLoading.setVisibility(View.GONE);
                    tvCopy.setVisibility(View.GONE);
                    tvRegenerate.setVisibility(View.GONE);
                    ivMessageMore.setVisibility(View.GONE);

                    tvStop.setVisibility(View.GONE);
                    tvRetry.setVisibility(View.GONE);
                    vSpace.setVisibility(View.VISIBLE);
                } else if (data.getState() == ChattingData.COMPLETED) {
                    typeWriter.setVisibility(View.VISIBLE);

                    // A message entity state of 4 replaces the content with the network error tip
                    // and hides copy, regenerate and more.
                    String text = data.getMessageEntity().state == 4
                            ? getContext().getString(R.string.network_error_msg_tips)
                            : data.getMessageEntity().content;
                    typeWriter.setTextWithAnimation(text, 0L, false);

                    if (data.getMessageEntity().state == 4) {
                        tvCopy.setVisibility(View.GONE);
                        tvRegenerate.setVisibility(View.GONE);
                        ivMessageMore.setVisibility(View.GONE);
                        tvStop.setVisibility(View.GONE);
                        // Retry appears only if the network is reachable at bind time. A later
                        // connectivity change shows nothing new until the row is bound again.
                        tvRetry.setVisibility(CoroutineUtils.isNetworkAvailable(getContext()) ? View.VISIBLE : View.GONE);
                    } else {
                        tvCopy.setVisibility(View.VISIBLE);
                        tvRegenerate.setVisibility(View.VISIBLE);
                        ivMessageMore.setVisibility(View.VISIBLE);
                        tvStop.setVisibility(View.GONE);
                        tvRetry.setVisibility(View.GONE);
                    }

                    gpLoading.setVisibility(View.GONE);
                    vSpace.setVisibility(View.GONE);
                } else if (data.getState() == ChattingData.STOPPED) {
                    typeWriter.setVisibility(View.VISIBLE);

                    // Shows content from tempPosition onward, the index last written by
                    // onCharTyped.
                    String subText = data.getMessageEntity().content.substring(data.getTempPosition());
                    typeWriter.setTextWithAnimation(subText, 0L, false);

                    gpLoading.setVisibility(View.GONE);
                    tvCopy.setVisibility(View.VISIBLE);
                    tvRegenerate.setVisibility(View.VISIBLE);
                    ivMessageMore.setVisibility(View.VISIBLE);

                    tvStop.setVisibility(View.GONE);
                    tvRetry.setVisibility(View.GONE);
                    vSpace.setVisibility(View.GONE);
                } else if (data.getState() == ChattingData.ERROR) {
                    typeWriter.setVisibility(View.VISIBLE);

                    String txt;
                    // Text is chosen by message entity state: 2 gives the generic error tip, 8
                    // shows the stored content as the error text, and any other value shows the
                    // network error tip.
                    if (data.getMessageEntity().state == 2) {
                        txt = getContext().getString(R.string.error_tips);
                    } else if (data.getMessageEntity().state == 8) {
                        txt = data.getMessageEntity().content;
                    } else {
                        txt = getContext().getString(R.string.network_error_msg_tips);
                    }

                    typeWriter.setTextWithAnimation(txt, 0L, false);

                    gpLoading.setVisibility(View.GONE);
                    tvCopy.setVisibility(View.GONE);
                    tvRegenerate.setVisibility(View.GONE);
                    ivMessageMore.setVisibility(View.GONE);

                    tvStop.setVisibility(View.GONE);
                    tvRetry.setVisibility(CoroutineUtils.isNetworkAvailable(getContext()) ? View.VISIBLE : View.GONE);
                    vSpace.setVisibility(View.GONE);
                }

                // This runs after the state branches, so select mode hides the loading group and
                // every action button, whatever the state set them to.
                if (selectMode) {
                    vSelectMask1.setVisibility(View.VISIBLE);
                    ivSelectState1.setVisibility(View.VISIBLE);

                    // The content moves 40dp right, 120px at density 3, leaving room for the
                    // checkmark. Leaving select mode resets it to 0.
                    contentRoot.setTranslationX(CoroutineUtils.dp2px(40.0F));

                    gpLoading.setVisibility(View.GONE);
                    tvCopy.setVisibility(View.GONE);
                    tvRegenerate.setVisibility(View.GONE);
                    ivMessageMore.setVisibility(View.GONE);
                    tvStop.setVisibility(View.GONE);
                    tvRetry.setVisibility(View.GONE);
                } else {
                    vSelectMask1.setVisibility(View.GONE);
                    ivSelectState1.setVisibility(View.GONE);
                    contentRoot.setTranslationX(0.0f);
                }

                ivSelectState1.setSelected(data.isSelected());

                break;
        }
    }

    /**
     * Called instead of the full convert when the payload list is non-empty. A payload other than
     * 1 leaves the row unchanged, and type 4 rows ignore payloads.
     */
    @Override
    public void convert(BaseViewHolder holder, ChattingData data, List<?> list) {

        Iterator iterator = list.iterator();
        while (true) {
            if (!iterator.hasNext()) {
                return;
            }

            Object payload = iterator.next();
            // Payload 1 only refreshes the selection indicator
            if (payload instanceof Integer && ((Integer) payload) == 1) {
                int itemType = data.getItemType();

                switch (itemType) {
                    case 1:
                        ((ImageView) holder.getView(R.id.iv_user_select_state)).setSelected(data.isSelected());
                        break;
                    case 2:
                        ((ImageView) holder.getView(R.id.iv_select_state)).setSelected(data.isSelected());
                        break;
                }
            }
        }
    }

    /**
     * onTypingPositionChanged fires once per typed character with no arguments. onTypingStopped
     * fires after the finished message has been marked COMPLETED and its row change notified.
     */
    public interface ChatActionListener {
        void onItemLongClick(ChattingData data);
        void onTypingStopped(ChattingData data);
        void onTypingPositionChanged();
    }

}
