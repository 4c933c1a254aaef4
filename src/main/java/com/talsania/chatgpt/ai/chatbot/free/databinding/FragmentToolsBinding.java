/*
 * Binds the tools screen. inflate builds R.layout.fragment_tools, bind looks up 21 required
 * children of the root, and the constructor keeps twelve references: eight ToolsItemView entries,
 * a free-count row with its count text, the scroll view and the root. A missing id stops binding
 * with a NullPointerException that carries the id's resource name, so a returned binding has all
 * its fields non-null.
 */
package com.talsania.chatgpt.ai.chatbot.free.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.talsania.chatgpt.ai.chatbot.free.ui.views.StatusBarView;
import com.talsania.chatgpt.ai.chatbot.free.ui.views.ToolsItemView;

import com.talsania.chatgpt.ai.chatbot.free.R;

public final class FragmentToolsBinding implements ViewBinding {
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final ToolsItemView itemEmail;
    @NonNull
    public final ToolsItemView itemEmoji;
    @NonNull
    public final ToolsItemView itemEssay;
    @NonNull
    public final ToolsItemView itemOutline;
    @NonNull
    public final ToolsItemView itemPoet;
    @NonNull
    public final ToolsItemView itemSong;
    @NonNull
    public final ToolsItemView itemStoryteller;
    @NonNull
    public final ToolsItemView itemSummary;
    /**
     * The first LinearLayout argument. The second, found as ll_title, is not stored.
     */
    @NonNull
    public final LinearLayout llFreeCount;
    /**
     * The second of four TextView arguments. Its position, not its type, tells it apart from
     * tv_art, tv_title and tv_writing.
     */
    @NonNull
    public final TextView tvCount;
    @NonNull
    public final ConstraintLayout root;

    /**
     * The three ConstraintLayouts after the root, the second LinearLayout, the status bar, both
     * Spaces and three of the four TextViews are accepted but not stored. Only positions separate
     * arguments of the same type.
     */
    public FragmentToolsBinding(@NonNull ConstraintLayout constraintLayout, @NonNull ConstraintLayout secondConstraintLayout, @NonNull ConstraintLayout thirdConstraintLayout, @NonNull ConstraintLayout fourthConstraintLayout, @NonNull ToolsItemView toolsItemView, @NonNull ToolsItemView secondToolsItemView, @NonNull ToolsItemView thirdToolsItemView, @NonNull ToolsItemView fourthToolsItemView, @NonNull ToolsItemView fifthToolsItemView, @NonNull ToolsItemView sixthToolsItemView, @NonNull ToolsItemView seventhToolsItemView, @NonNull ToolsItemView eighthToolsItemView, @NonNull LinearLayout linearLayout, @NonNull LinearLayout secondLinearLayout, @NonNull StatusBarView statusBarView, @NonNull NestedScrollView nestedScrollView, @NonNull Space space, @NonNull Space secondSpace, @NonNull TextView textView, @NonNull TextView secondTextView, @NonNull TextView thirdTextView, @NonNull TextView fourthTextView) {
        this.root = constraintLayout;
        // The eight ToolsItemView arguments map in order to itemEmail through itemSummary, so
        // reordering the call reorders the items.
        this.itemEmail = toolsItemView;
        this.itemEmoji = secondToolsItemView;
        this.itemEssay = thirdToolsItemView;
        this.itemOutline = fourthToolsItemView;
        this.itemPoet = fifthToolsItemView;
        this.itemSong = sixthToolsItemView;
        this.itemStoryteller = seventhToolsItemView;
        this.itemSummary = eighthToolsItemView;
        // llFreeCount is the first LinearLayout argument.
        this.llFreeCount = linearLayout;
        this.scrollView = nestedScrollView;
        // tvCount is the second of four TextView arguments.
        this.tvCount = secondTextView;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        return this.root;
    }

    @NonNull
    public static FragmentToolsBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root's layout_* attributes produce no LayoutParams, and the tree
        // is returned detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentToolsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false, so inflate returns the inflated root for bind, and parent
        // only supplies LayoutParams. Attaching happens by hand just after.
        View root = inflater.inflate(R.layout.fragment_tools, parent, false);
        // attachToParent true requires a non-null parent for addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks the views up in alphabetical order of id; the exception names the first one missing.
     */
    @NonNull
    public static FragmentToolsBinding bind(@NonNull View rootView) {
        // Reassigned before every lookup and read after the block, so the throw reports the lookup
        // that broke out.
        int id;
        // Any null lookup leaves this labeled block and skips the return. Only when all 21 succeed
        // is a binding built.
        missingId: {
            id = R.id.cl_art;
            // cl_art, cl_content and cl_writing must exist for bind to succeed even though the
            // constructor drops all three.
            ConstraintLayout clArt = rootView.findViewById(id);
            if (clArt == null) {
                break missingId;
            }
            id = R.id.cl_content;
            ConstraintLayout clContent = rootView.findViewById(id);
            if (clContent == null) {
                break missingId;
            }
            id = R.id.cl_writing;
            ConstraintLayout clWriting = rootView.findViewById(id);
            if (clWriting == null) {
                break missingId;
            }
            id = R.id.item_email;
            // Assigning the found view to ToolsItemView casts it, so an id that matches a view of
            // another type throws ClassCastException rather than taking the missing-id path.
            ToolsItemView itemEmail = rootView.findViewById(id);
            if (itemEmail == null) {
                break missingId;
            }
            id = R.id.item_emoji;
            ToolsItemView itemEmoji = rootView.findViewById(id);
            if (itemEmoji == null) {
                break missingId;
            }
            id = R.id.item_essay;
            ToolsItemView itemEssay = rootView.findViewById(id);
            if (itemEssay == null) {
                break missingId;
            }
            id = R.id.item_outline;
            ToolsItemView itemOutline = rootView.findViewById(id);
            if (itemOutline == null) {
                break missingId;
            }
            id = R.id.item_poet;
            ToolsItemView itemPoet = rootView.findViewById(id);
            if (itemPoet == null) {
                break missingId;
            }
            id = R.id.item_song;
            ToolsItemView itemSong = rootView.findViewById(id);
            if (itemSong == null) {
                break missingId;
            }
            id = R.id.item_storyteller;
            ToolsItemView itemStoryteller = rootView.findViewById(id);
            if (itemStoryteller == null) {
                break missingId;
            }
            id = R.id.item_summary;
            ToolsItemView itemSummary = rootView.findViewById(id);
            if (itemSummary == null) {
                break missingId;
            }
            id = R.id.ll_free_count;
            LinearLayout llFreeCount = rootView.findViewById(id);
            if (llFreeCount == null) {
                break missingId;
            }
            id = R.id.ll_title;
            LinearLayout llTitle = rootView.findViewById(id);
            if (llTitle == null) {
                break missingId;
            }
            id = R.id.page_status_bar;
            // The id is page_status_bar. The view is required but not stored.
            StatusBarView statusBar = rootView.findViewById(id);
            if (statusBar == null) {
                break missingId;
            }
            id = R.id.scroll_view;
            NestedScrollView scrollView = rootView.findViewById(id);
            if (scrollView == null) {
                break missingId;
            }
            id = R.id.space_bottom;
            Space spaceBottom = rootView.findViewById(id);
            if (spaceBottom == null) {
                break missingId;
            }
            id = R.id.space_top;
            Space spaceTop = rootView.findViewById(id);
            if (spaceTop == null) {
                break missingId;
            }
            id = R.id.tv_art;
            TextView tvArt = rootView.findViewById(id);
            if (tvArt == null) {
                break missingId;
            }
            id = R.id.tv_count;
            // tv_count comes second among the four TextViews both here and in the constructor,
            // which is why the constructor stores its second TextView as tvCount.
            TextView tvCount = rootView.findViewById(id);
            if (tvCount == null) {
                break missingId;
            }
            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }
            id = R.id.tv_writing;
            TextView tvWriting = rootView.findViewById(id);
            if (tvWriting == null) {
                break missingId;
            }
            // The arguments follow constructor order, which matches the lookup order. The cast
            // throws ClassCastException if the top view is not a ConstraintLayout.
            return new FragmentToolsBinding((ConstraintLayout) rootView, clArt, clContent, clWriting, itemEmail, itemEmoji, itemEssay, itemOutline, itemPoet, itemSong, itemStoryteller, itemSummary, llFreeCount, llTitle, statusBar, scrollView, spaceBottom, spaceTop, tvArt, tvCount, tvTitle, tvWriting);
        }
        // Reached only through a break. getResourceName gives the package:type/name form, for
        // example ending in id/tv_count, and throws Resources.NotFoundException for an unknown id.
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
