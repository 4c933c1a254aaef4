/*
 * Holds typed references to the views of the chat layout, each resolved once. inflate builds the
 * layout from R.layout.activity_chatting and passes its root to bind. bind resolves each child by
 * id through find and hands the views to the private constructor. The fields then stay fixed for
 * the life of the binding. The root is stored twice, as rootView for getRoot and as the public
 * drawerLayout field.
 */
package com.talsania.chatgpt.ai.chatbot.free.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talsania.chatgpt.ai.chatbot.free.R;
import com.talsania.chatgpt.ai.chatbot.free.ui.views.ChatMessageHolder;

/**
 * View binding for the chat screen ({@code R.layout.activity_chatting}). The root is the
 * drawer layout; the history drawer sits at its END side.
 */
public final class ActivityChattingBinding implements ViewBinding {
    @NonNull
    private final DrawerLayout rootView;
    /**
     * Typed as the app's ChatMessageHolder, so the layout must declare that class for
     * cl_chatting_input; a plain ConstraintLayout there would fail with a ClassCastException in
     * bind.
     */
    @NonNull
    public final ChatMessageHolder clChattingInput;
    @NonNull
    public final ConstraintLayout clFrame;
    @NonNull
    public final View dividerChattingVoiceInput;
    /**
     * Not found by a lookup: bind passes the cast root itself, so this is the same instance
     * getRoot returns.
     */
    @NonNull
    public final DrawerLayout drawerLayout;
    @NonNull
    public final EditText editTextInput;
    @NonNull
    public final EditText editTextInputExpand;
    @NonNull
    public final FrameLayout flInputStateExpand;
    /**
     * A ConstraintLayout Group sets the visibility of every view it references, so each of these
     * four fields shows or hides a whole set of views at once.
     */
    @NonNull
    public final Group gpBackToPrevious;
    @NonNull
    public final Group gpCounter;
    @NonNull
    public final Group gpNetworkErr;
    @NonNull
    public final Group gpVoiceInput;
    @NonNull
    public final ImageView ivBackToBottom;
    @NonNull
    public final ImageView ivChattingBack;
    @NonNull
    public final ImageView ivChattingHistory;
    @NonNull
    public final ImageView ivChattingRecommendation;
    @NonNull
    public final ImageView ivChattingSend;
    @NonNull
    public final ImageView ivClear;
    @NonNull
    public final ImageView ivInputCollapse;
    @NonNull
    public final ImageView ivInputExpand;
    @NonNull
    public final ImageView ivMore;
    @NonNull
    public final ImageView ivSpeaker;
    @NonNull
    public final LinearLayout llChattingToolBar;
    @NonNull
    public final LinearLayout llDelete;
    @NonNull
    public final LinearLayout llFreeCount;
    @NonNull
    public final LinearLayout llSelectActionContainer;
    @NonNull
    public final LinearLayout llShare;
    @NonNull
    public final LinearLayout llShare2;
    @NonNull
    public final RecyclerView rvChatting;
    /**
     * Space views draw nothing; they only take up room in the layout.
     */
    @NonNull
    public final Space spaceEditInputBottom;
    @NonNull
    public final Space spaceEditInputLeft;
    @NonNull
    public final Space spaceRatedInput;
    @NonNull
    public final TextView tvClearAll;
    @NonNull
    public final TextView tvCount;
    @NonNull
    public final TextView tvInputCounter;
    @NonNull
    public final TextView tvInputCounterExpand;
    @NonNull
    public final TextView tvSelectedNum;
    @NonNull
    public final View vBgChattingInput;
    @NonNull
    public final View vLine;

    /**
     * Private, so instances come only from bind, where find has already thrown for any view that
     * was not found; every argument here is therefore non-null.
     */
    private ActivityChattingBinding(@NonNull DrawerLayout rootView, @NonNull ChatMessageHolder clChattingInput,
            @NonNull ConstraintLayout clFrame, @NonNull View dividerChattingVoiceInput,
            @NonNull DrawerLayout drawerLayout, @NonNull EditText editTextInput,
            @NonNull EditText editTextInputExpand, @NonNull FrameLayout flInputStateExpand,
            @NonNull Group gpBackToPrevious, @NonNull Group gpCounter, @NonNull Group gpNetworkErr,
            @NonNull Group gpVoiceInput, @NonNull ImageView ivBackToBottom, @NonNull ImageView ivChattingBack,
            @NonNull ImageView ivChattingHistory, @NonNull ImageView ivChattingRecommendation,
            @NonNull ImageView ivChattingSend, @NonNull ImageView ivClear, @NonNull ImageView ivInputCollapse,
            @NonNull ImageView ivInputExpand, @NonNull ImageView ivMore, @NonNull ImageView ivSpeaker,
            @NonNull LinearLayout llChattingToolBar, @NonNull LinearLayout llDelete,
            @NonNull LinearLayout llFreeCount, @NonNull LinearLayout llSelectActionContainer,
            @NonNull LinearLayout llShare, @NonNull LinearLayout llShare2, @NonNull RecyclerView rvChatting,
            @NonNull Space spaceEditInputBottom, @NonNull Space spaceEditInputLeft,
            @NonNull Space spaceRatedInput, @NonNull TextView tvClearAll, @NonNull TextView tvCount,
            @NonNull TextView tvInputCounter, @NonNull TextView tvInputCounterExpand,
            @NonNull TextView tvSelectedNum, @NonNull View vBgChattingInput, @NonNull View vLine) {
        this.rootView = rootView;
        this.clChattingInput = clChattingInput;
        this.clFrame = clFrame;
        this.dividerChattingVoiceInput = dividerChattingVoiceInput;
        this.drawerLayout = drawerLayout;
        this.editTextInput = editTextInput;
        this.editTextInputExpand = editTextInputExpand;
        this.flInputStateExpand = flInputStateExpand;
        this.gpBackToPrevious = gpBackToPrevious;
        this.gpCounter = gpCounter;
        this.gpNetworkErr = gpNetworkErr;
        this.gpVoiceInput = gpVoiceInput;
        this.ivBackToBottom = ivBackToBottom;
        this.ivChattingBack = ivChattingBack;
        this.ivChattingHistory = ivChattingHistory;
        this.ivChattingRecommendation = ivChattingRecommendation;
        this.ivChattingSend = ivChattingSend;
        this.ivClear = ivClear;
        this.ivInputCollapse = ivInputCollapse;
        this.ivInputExpand = ivInputExpand;
        this.ivMore = ivMore;
        this.ivSpeaker = ivSpeaker;
        this.llChattingToolBar = llChattingToolBar;
        this.llDelete = llDelete;
        this.llFreeCount = llFreeCount;
        this.llSelectActionContainer = llSelectActionContainer;
        this.llShare = llShare;
        this.llShare2 = llShare2;
        this.rvChatting = rvChatting;
        this.spaceEditInputBottom = spaceEditInputBottom;
        this.spaceEditInputLeft = spaceEditInputLeft;
        this.spaceRatedInput = spaceRatedInput;
        this.tvClearAll = tvClearAll;
        this.tvCount = tvCount;
        this.tvInputCounter = tvInputCounter;
        this.tvInputCounterExpand = tvInputCounterExpand;
        this.tvSelectedNum = tvSelectedNum;
        this.vBgChattingInput = vBgChattingInput;
        this.vLine = vLine;
    }

    /**
     * Narrows the ViewBinding return type from View to DrawerLayout, so callers get the drawer
     * without a cast.
     */
    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public DrawerLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityChattingBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater cannot build layout params for the root, so the layout_
        // attributes on the root element are dropped.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityChattingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Always inflates with attachToParent false, so the parent is used only to build the
        // root's layout params; the add is done explicitly below, and bind receives the root, not
        // the parent.
        View root = inflater.inflate(R.layout.activity_chatting, parent, false);
        // If attachToParent is true and parent is null, this line throws a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks every view up by its id; a missing view is reported with the id's name.
     */
    @NonNull
    public static ActivityChattingBinding bind(@NonNull View rootView) {
        // Throws ClassCastException if the layout's root is not a DrawerLayout, for example when
        // bind is given a child view instead of the root.
        DrawerLayout drawerLayout = (DrawerLayout) rootView;
        // Arguments are positional and many share a type; swapping, for example, R.id.iv_clear and
        // R.id.iv_more would put each ImageView in the other's field with no error at compile or
        // run time.
        return new ActivityChattingBinding(drawerLayout,
                find(rootView, R.id.cl_chatting_input),
                find(rootView, R.id.cl_frame),
                find(rootView, R.id.divider_chatting_voice_input),
                drawerLayout,
                find(rootView, R.id.edit_text_input),
                find(rootView, R.id.edit_text_input_expand),
                find(rootView, R.id.fl_input_state_expand),
                find(rootView, R.id.gp_back_to_previous),
                find(rootView, R.id.gp_counter),
                find(rootView, R.id.gp_network_err),
                find(rootView, R.id.gp_voice_input),
                find(rootView, R.id.iv_back_to_bottom),
                find(rootView, R.id.iv_chatting_back),
                find(rootView, R.id.iv_chatting_history),
                find(rootView, R.id.iv_chatting_recommendation),
                find(rootView, R.id.iv_chatting_send),
                find(rootView, R.id.iv_clear),
                find(rootView, R.id.iv_input_collapse),
                find(rootView, R.id.iv_input_expand),
                find(rootView, R.id.iv_more),
                find(rootView, R.id.iv_speaker),
                find(rootView, R.id.ll_chatting_tool_bar),
                find(rootView, R.id.ll_delete),
                find(rootView, R.id.ll_free_count),
                find(rootView, R.id.ll_select_action_container),
                find(rootView, R.id.ll_share),
                find(rootView, R.id.ll_share_2),
                find(rootView, R.id.rv_chatting),
                find(rootView, R.id.space_edit_input_bottom),
                find(rootView, R.id.space_edit_input_left),
                find(rootView, R.id.space_rated_input),
                find(rootView, R.id.tv_clear_all),
                find(rootView, R.id.tv_count),
                find(rootView, R.id.tv_input_counter),
                find(rootView, R.id.tv_input_counter_expand),
                find(rootView, R.id.tv_selected_num),
                find(rootView, R.id.v_bg_chatting_input),
                find(rootView, R.id.v_line));
    }

    @SuppressWarnings("unchecked")
    private static <V extends View> V find(View rootView, int id) {
        // findViewById checks rootView itself and then its descendants and returns the first
        // match, so an id used twice in the layout binds to whichever view is found first.
        View view = rootView.findViewById(id);
        if (view == null) {
            // The message carries the full resource name; for R.id.iv_more it ends with
            // :id/iv_more after the package name, which shows which id is missing from the layout.
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(id));
        }
        // V is erased, so this cast checks nothing; a view of the wrong class shows up as a
        // ClassCastException in bind, where the result is passed to a typed constructor parameter.
        return (V) view;
    }
}
