/*
 * Runs the invite screen: it builds its view binding by looking up every view it needs by ID, then
 * in initView wires the back, history, invite, copy and share controls to listener objects that
 * each receive this activity. It fills the invite link text from InvitationViewModel, replaces the
 * first "100" in the reward tips text with an icon, and registers an observer on the view model's
 * invitationList. That list is re-emitted from memory when it already holds three or more entries,
 * and is otherwise loaded through CheckInviteeListCoroutine. The view model is created on first
 * use and shared by every getViewModel call, and the SHOW_HISTORY intent extra is copied into the
 * public showHistory flag. Leaving with back always sets RESULT_OK before finishing.
 */
package com.talsania.chatgpt.ai.chatbot.free.ui.activity;

import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import app.data.db.InvitationRewardEntity;
import app.chat.ui.listeners.InvitationLayoutListener;
import app.chat.ui.listeners.InvitationHistoryObserver;
import app.chat.ui.listeners.InvitationShareListener;
import app.chat.ui.listeners.ShareTelegramListener;
import app.chat.ui.listeners.InvitationHistoryListener;
import app.chat.ui.listeners.ShareTikTokListener;
import app.chat.ui.listeners.ShareInvitationListener;
import app.chat.ui.listeners.ShareMessengerListener;
import app.chat.ui.listeners.ShareTwitterListener;
import app.chat.ui.listeners.InvitationBackListener;
import app.chat.ui.listeners.InviteInstagramShareListener;
import app.chat.ui.listeners.InviteWhatsAppShareListener;
import app.chat.ui.listeners.LiveDataObserverWrapper;
import app.chat.ui.listeners.InviteCopyListener;
import app.chat.ui.listeners.InviteFacebookShareListener;
import app.ui.history.DrawableImageSpan;
import app.coroutine.invitation.CheckInviteeListCoroutine;
import app.lib.util.common.touch.ButtonTouchListener;
import app.analytics.Analytics;
import app.coroutine.support.CoroutineUtils;

import com.talsania.chatgpt.ai.chatbot.free.R;
import com.talsania.chatgpt.ai.chatbot.free.base.BaseActivity;
import com.talsania.chatgpt.ai.chatbot.free.databinding.ActivityInvitationBinding;
import com.talsania.chatgpt.ai.chatbot.free.ui.views.ShareItemView;
import com.talsania.chatgpt.ai.chatbot.free.ui.views.StatusBarView;
import com.talsania.chatgpt.ai.chatbot.free.viewmodels.InvitationViewModel;
import com.google.android.material.card.MaterialCardView;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.internal.MainDispatcherLoader;

import java.util.List;

/**
 * Overrides three hooks declared by BaseActivity: createBinding, hasTranslucentStatusBar and
 * initView. Every use of the inherited getBinding here is cast to ActivityInvitationBinding, so
 * that call must return the object built by createBinding, or the casts throw ClassCastException.
 */
public final class InvitationActivity extends BaseActivity {
    /**
     * Holder for the view model, typed as the raw kotlin Lazy. LazyKt.lazy with only an
     * initializer uses synchronized initialization, so once the factory below has returned, every
     * later getValue call gets that same object for the life of this activity instance.
     */
    public final Lazy viewModel = LazyKt.lazy(new Function0<InvitationViewModel>() {
        public InvitationViewModel invoke() {
            // ViewModelProvider keyed on this activity returns the instance kept in the activity's
            // ViewModelStore. After a configuration change the new activity therefore gets the
            // view model the old one used, including any invitationList value it already held.
            return new ViewModelProvider(InvitationActivity.this).get(InvitationViewModel.class);
        }
    });
    /**
     * Copied from the boolean intent extra SHOW_HISTORY in initView. It is false when the extra is
     * missing, and also false until initView has run.
     */
    public boolean showHistory;

    /**
     * Inflates activity_invitation and checks each view the binding needs, in a fixed order. It
     * returns only when every lookup found a view of the expected type; the first missing view
     * ends the nested checks and leads to the exception at the end.
     */
    @Override
    public ViewBinding createBinding() {
        // These three are declared up front because they are assigned inside the combined
        // condition near the end, not in their own nested if.
        View dashLine;
        View line1;
        View line2;
        // The null parent with attachToRoot false returns the inflated root unattached, and its
        // XML layout parameters are not generated against any parent.
        View rootView = getLayoutInflater().inflate(R.layout.activity_invitation, null, false);
        // i always holds the ID of the lookup in progress. It is assigned before each
        // findViewById, so when a lookup returns null and the nested ifs fall through, i still
        // names that view for the exception message.
        int i = R.id.barrier_1;
        // findViewById searches rootView and all of its descendants, not only its direct children,
        // so a view's depth in the layout does not matter for these lookups.
        Barrier barrier = (Barrier) rootView.findViewById(R.id.barrier_1);
        if (barrier != null) {
            i = R.id.card_view;
            MaterialCardView materialCardView = (MaterialCardView) rootView.findViewById(R.id.card_view);
            if (materialCardView != null) {
                i = R.id.cl_content_1;
                ConstraintLayout constraintLayout = (ConstraintLayout) rootView.findViewById(R.id.cl_content_1);
                if (constraintLayout != null) {
                    i = R.id.cl_content_2;
                    ConstraintLayout constraintLayout2 = (ConstraintLayout) rootView.findViewById(R.id.cl_content_2);
                    if (constraintLayout2 != null) {
                        i = R.id.iv_add_1;
                        ImageView imageView = (ImageView) rootView.findViewById(R.id.iv_add_1);
                        if (imageView != null) {
                            i = R.id.iv_add_2;
                            ImageView imageView2 = (ImageView) rootView.findViewById(R.id.iv_add_2);
                            if (imageView2 != null) {
                                i = R.id.iv_add_3;
                                ImageView imageView3 = (ImageView) rootView.findViewById(R.id.iv_add_3);
                                if (imageView3 != null) {
                                    i = R.id.iv_ask_time_10;
                                    ImageView imageView4 = (ImageView) rootView.findViewById(R.id.iv_ask_time_10);
                                    if (imageView4 != null) {
                                        i = R.id.iv_ask_time_30;
                                        ImageView imageView5 = (ImageView) rootView.findViewById(R.id.iv_ask_time_30);
                                        if (imageView5 != null) {
                                            i = R.id.iv_ask_time_60;
                                            ImageView imageView6 = (ImageView) rootView.findViewById(R.id.iv_ask_time_60);
                                            if (imageView6 != null) {
                                                i = R.id.iv_back;
                                                ImageView imageView7 = (ImageView) rootView.findViewById(R.id.iv_back);
                                                if (imageView7 != null) {
                                                    i = R.id.iv_bg;
                                                    ImageView imageView8 = (ImageView) rootView.findViewById(R.id.iv_bg);
                                                    if (imageView8 != null) {
                                                        i = R.id.iv_index_1;
                                                        ImageView imageView9 = (ImageView) rootView.findViewById(R.id.iv_index_1);
                                                        if (imageView9 != null) {
                                                            i = R.id.iv_index_2;
                                                            ImageView imageView10 = (ImageView) rootView.findViewById(R.id.iv_index_2);
                                                            if (imageView10 != null) {
                                                                i = R.id.iv_indicator_1;
                                                                ImageView imageView11 = (ImageView) rootView.findViewById(R.id.iv_indicator_1);
                                                                if (imageView11 != null) {
                                                                    i = R.id.iv_indicator_2;
                                                                    ImageView imageView12 = (ImageView) rootView.findViewById(R.id.iv_indicator_2);
                                                                    if (imageView12 != null) {
                                                                        i = R.id.iv_indicator_3;
                                                                        ImageView imageView13 = (ImageView) rootView.findViewById(R.id.iv_indicator_3);
                                                                        if (imageView13 != null) {
                                                                            i = R.id.iv_invitation_history;
                                                                            ImageView imageView14 = (ImageView) rootView.findViewById(R.id.iv_invitation_history);
                                                                            if (imageView14 != null) {
                                                                                i = R.id.iv_invite_free_count;
                                                                                ImageView imageView15 = (ImageView) rootView.findViewById(R.id.iv_invite_free_count);
                                                                                if (imageView15 != null) {
                                                                                    i = R.id.iv_seal;
                                                                                    ImageView imageView16 = (ImageView) rootView.findViewById(R.id.iv_seal);
                                                                                    if (imageView16 != null) {
                                                                                        i = R.id.ll_ask_times;
                                                                                        LinearLayout linearLayout = (LinearLayout) rootView.findViewById(R.id.ll_ask_times);
                                                                                        if (linearLayout != null) {
                                                                                            i = R.id.ll_invite_via;
                                                                                            LinearLayout linearLayout2 = (LinearLayout) rootView.findViewById(R.id.ll_invite_via);
                                                                                            if (linearLayout2 != null) {
                                                                                                i = R.id.ll_tool_bar;
                                                                                                LinearLayout linearLayout3 = (LinearLayout) rootView.findViewById(R.id.ll_tool_bar);
                                                                                                if (linearLayout3 != null) {
                                                                                                    i = R.id.scroll_view;
                                                                                                    NestedScrollView nestedScrollView = (NestedScrollView) rootView.findViewById(R.id.scroll_view);
                                                                                                    if (nestedScrollView != null) {
                                                                                                        i = R.id.share_facebook;
                                                                                                        // The share tiles are ShareItemView instances; each
                                                                                                        // cast throws ClassCastException if the layout
                                                                                                        // declares a different view class under that ID.
                                                                                                        ShareItemView shareItemView = (ShareItemView) rootView.findViewById(R.id.share_facebook);
                                                                                                        if (shareItemView != null) {
                                                                                                            i = R.id.share_ins;
                                                                                                            ShareItemView shareItemView2 = (ShareItemView) rootView.findViewById(R.id.share_ins);
                                                                                                            if (shareItemView2 != null) {
                                                                                                                i = R.id.share_messenger;
                                                                                                                ShareItemView shareItemView3 = (ShareItemView) rootView.findViewById(R.id.share_messenger);
                                                                                                                if (shareItemView3 != null) {
                                                                                                                    i = R.id.share_more;
                                                                                                                    ShareItemView shareItemView4 = (ShareItemView) rootView.findViewById(R.id.share_more);
                                                                                                                    if (shareItemView4 != null) {
                                                                                                                        i = R.id.share_telegram;
                                                                                                                        ShareItemView shareItemView5 = (ShareItemView) rootView.findViewById(R.id.share_telegram);
                                                                                                                        if (shareItemView5 != null) {
                                                                                                                            i = R.id.share_tiktok;
                                                                                                                            ShareItemView shareItemView6 = (ShareItemView) rootView.findViewById(R.id.share_tiktok);
                                                                                                                            if (shareItemView6 != null) {
                                                                                                                                i = R.id.share_whats_app;
                                                                                                                                ShareItemView shareItemView7 = (ShareItemView) rootView.findViewById(R.id.share_whats_app);
                                                                                                                                if (shareItemView7 != null) {
                                                                                                                                    i = R.id.share_x;
                                                                                                                                    ShareItemView shareItemView8 = (ShareItemView) rootView.findViewById(R.id.share_x);
                                                                                                                                    if (shareItemView8 != null) {
                                                                                                                                        i = R.id.space_gap_1;
                                                                                                                                        Space space = (Space) rootView.findViewById(R.id.space_gap_1);
                                                                                                                                        if (space != null) {
                                                                                                                                            i = R.id.space_gap_2;
                                                                                                                                            Space space2 = (Space) rootView.findViewById(R.id.space_gap_2);
                                                                                                                                            if (space2 != null) {
                                                                                                                                                i = R.id.space_progress_bottom;
                                                                                                                                                Space space3 = (Space) rootView.findViewById(R.id.space_progress_bottom);
                                                                                                                                                if (space3 != null) {
                                                                                                                                                    i = R.id.status_bar;
                                                                                                                                                    StatusBarView statusBarView = (StatusBarView) rootView.findViewById(R.id.status_bar);
                                                                                                                                                    if (statusBarView != null) {
                                                                                                                                                        i = R.id.tv_copy;
                                                                                                                                                        TextView textView = (TextView) rootView.findViewById(R.id.tv_copy);
                                                                                                                                                        if (textView != null) {
                                                                                                                                                            i = R.id.tv_indicator_1;
                                                                                                                                                            TextView textView2 = (TextView) rootView.findViewById(R.id.tv_indicator_1);
                                                                                                                                                            if (textView2 != null) {
                                                                                                                                                                i = R.id.tv_indicator_2;
                                                                                                                                                                TextView textView3 = (TextView) rootView.findViewById(R.id.tv_indicator_2);
                                                                                                                                                                if (textView3 != null) {
                                                                                                                                                                    i = R.id.tv_indicator_3;
                                                                                                                                                                    TextView textView4 = (TextView) rootView.findViewById(R.id.tv_indicator_3);
                                                                                                                                                                    if (textView4 != null) {
                                                                                                                                                                        i = R.id.tv_invite;
                                                                                                                                                                        TextView textView5 = (TextView) rootView.findViewById(R.id.tv_invite);
                                                                                                                                                                        if (textView5 != null) {
                                                                                                                                                                            i = R.id.tv_invite_reward_tips;
                                                                                                                                                                            TextView textView6 = (TextView) rootView.findViewById(R.id.tv_invite_reward_tips);
                                                                                                                                                                            if (textView6 != null) {
                                                                                                                                                                                i = R.id.tv_invite_title;
                                                                                                                                                                                TextView textView7 = (TextView) rootView.findViewById(R.id.tv_invite_title);
                                                                                                                                                                                if (textView7 != null) {
                                                                                                                                                                                    i = R.id.tv_link;
                                                                                                                                                                                    TextView textView8 = (TextView) rootView.findViewById(R.id.tv_link);
                                                                                                                                                                                    if (textView8 != null) {
                                                                                                                                                                                        i = R.id.tv_link_url;
                                                                                                                                                                                        TextView textView9 = (TextView) rootView.findViewById(R.id.tv_link_url);
                                                                                                                                                                                        if (textView9 != null) {
                                                                                                                                                                                            i = R.id.tv_share_to;
                                                                                                                                                                                            TextView textView10 = (TextView) rootView.findViewById(R.id.tv_share_to);
                                                                                                                                                                                            if (textView10 != null) {
                                                                                                                                                                                                i = R.id.v_bg_earn_ask_times_content;
                                                                                                                                                                                                // The four plain View entries need no cast because
                                                                                                                                                                                                // the binding stores them as View.
                                                                                                                                                                                                View earnAskTimesBackground = rootView.findViewById(R.id.v_bg_earn_ask_times_content);
                                                                                                                                                                                                // The last four lookups are folded into one
                                                                                                                                                                                                // condition. Each findViewById argument assigns i
                                                                                                                                                                                                // first, and && stops at the first null, so i names
                                                                                                                                                                                                // exactly the view that was missing, just as in the
                                                                                                                                                                                                // nested checks above.
                                                                                                                                                                                                if (earnAskTimesBackground != null && (dashLine = rootView.findViewById((i = R.id.v_dash_line))) != null && (line1 = rootView.findViewById((i = R.id.v_line_1))) != null && (line2 = rootView.findViewById((i = R.id.v_line_2))) != null) {
                                                                                                                                                                                                    // The arguments must stay in the order of the
                                                                                                                                                                                                    // ActivityInvitationBinding constructor's
                                                                                                                                                                                                    // parameters, since many share a type and a swap
                                                                                                                                                                                                    // would compile. The root is cast to
                                                                                                                                                                                                    // ConstraintLayout, so the layout's top element has
                                                                                                                                                                                                    // to be one.
                                                                                                                                                                                                    return new ActivityInvitationBinding((ConstraintLayout) rootView, barrier, materialCardView, constraintLayout, constraintLayout2, imageView, imageView2, imageView3, imageView4, imageView5, imageView6, imageView7, imageView8, imageView9, imageView10, imageView11, imageView12, imageView13, imageView14, imageView15, imageView16, linearLayout, linearLayout2, linearLayout3, nestedScrollView, shareItemView, shareItemView2, shareItemView3, shareItemView4, shareItemView5, shareItemView6, shareItemView7, shareItemView8, space, space2, space3, statusBarView, textView, textView2, textView3, textView4, textView5, textView6, textView7, textView8, textView9, textView10, earnAskTimesBackground, dashLine, line1, line2);
                                                                                                                                                                                                }
                                                                                                                                                                                            }
                                                                                                                                                                                        }
                                                                                                                                                                                    }
                                                                                                                                                                                }
                                                                                                                                                                            }
                                                                                                                                                                        }
                                                                                                                                                                    }
                                                                                                                                                                }
                                                                                                                                                            }
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. getResourceName gives the full
        // "package:type/entry" name; for example, if tv_copy were missing, the message would end
        // in ":id/tv_copy". If i were not a valid resource ID, getResourceName would throw
        // Resources.NotFoundException instead.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    /**
     * Declared by BaseActivity. This screen answers true in all cases, and its layout carries its
     * own status_bar view, a StatusBarView, inside the binding.
     */
    @Override
    public boolean hasTranslucentStatusBar() {
        return true;
    }

    /**
     * The cast is needed because the holder field is typed as Lazy. The factory above only ever
     * produces an InvitationViewModel.
     */
    public final InvitationViewModel getViewModel() {
        // The first call runs the factory in the viewModel field; later calls return the cached
        // instance without going through ViewModelProvider again.
        return (InvitationViewModel) this.viewModel.getValue();
    }

    /**
     * Sets up the screen after the binding exists, reading getBinding throughout, so it depends on
     * createBinding having succeeded. The steps run in this order: log the visit, tune scrolling
     * and the card outline, fill the link text, attach the listeners, build the reward tip,
     * observe the invitation list, read the intent extra, refresh or load the list, then hook
     * layout passes.
     */
    @Override
    public void initView() {
        // Logged each time initView runs, so one event for each time the screen is set up.
        Analytics.logEvent("enter_invite_page");
        NestedScrollView nestedScrollView = ((ActivityInvitationBinding) getBinding()).scrollView;
        // Below API 31, OVER_SCROLL_NEVER removes the edge glow. From API 31 on, the
        // platform's stretch overscroll is left as it is.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            nestedScrollView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        }
        ((ActivityInvitationBinding) getBinding()).cardView.setOutlineProvider(new RoundOutlineProvider());
        ((ActivityInvitationBinding) getBinding()).tvLinkUrl.setText(getString(R.string.link_url, new Object[]{getViewModel().getInviteLink()}));
        ((ActivityInvitationBinding) getBinding()).ivBack.setOnClickListener(new InvitationBackListener(this));
        ((ActivityInvitationBinding) getBinding()).ivInvitationHistory.setOnClickListener(new InvitationHistoryListener(this));
        ((ActivityInvitationBinding) getBinding()).tvInvite.setOnTouchListener(new ButtonTouchListener());
        ((ActivityInvitationBinding) getBinding()).tvInvite.setOnClickListener(new InvitationShareListener(this));
        ((ActivityInvitationBinding) getBinding()).tvCopy.setOnClickListener(new InviteCopyListener(this));
        ((ActivityInvitationBinding) getBinding()).shareWhatsApp.setOnClickListener(new InviteWhatsAppShareListener(this));
        ((ActivityInvitationBinding) getBinding()).shareMessenger.setOnClickListener(new ShareMessengerListener(this));
        ((ActivityInvitationBinding) getBinding()).shareTelegram.setOnClickListener(new ShareTelegramListener(this));
        ((ActivityInvitationBinding) getBinding()).shareX.setOnClickListener(new ShareTwitterListener(this));
        ((ActivityInvitationBinding) getBinding()).shareFacebook.setOnClickListener(new InviteFacebookShareListener(this));
        ((ActivityInvitationBinding) getBinding()).shareIns.setOnClickListener(new InviteInstagramShareListener(this));
        ((ActivityInvitationBinding) getBinding()).shareTiktok.setOnClickListener(new ShareTikTokListener(this));
        ((ActivityInvitationBinding) getBinding()).shareMore.setOnClickListener(new ShareInvitationListener(this));
        // getDrawable can return null. In that case the whole reward block is skipped and
        // tvInviteRewardTips keeps whatever text the layout gave it.
        Drawable drawable = ResourcesCompat.getDrawable(getResources(), R.drawable.ic_reward_100, getTheme());
        if (drawable != null) {
            // The same string is used both as the span text and for the search, so the index found
            // below matches the SpannableString's characters one for one.
            String string = getString(R.string.get_rewards_up_to);
            SpannableString spannableString = new SpannableString(string);
            // A drawable's bounds start empty and it draws only inside them, so the icon is given
            // its intrinsic size here before it is placed in the span.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            // Replace the "100" in the text with the reward icon
            DrawableImageSpan drawableImageSpan = new DrawableImageSpan(drawable);
            // Finds the first "100", matching case exactly. For a text such as "Up to 100 asks",
            // index is 6 and the span below covers positions 6 to 9. If a translation of
            // get_rewards_up_to had no "100", index would be -1 and setSpan would throw, so each
            // translation needs that substring.
            int index = StringsKt.indexOf(string, "100", 0, false);
            // The span replaces exactly the three characters from index to index + 3. The flag is
            // SPAN_INCLUSIVE_EXCLUSIVE: text inserted at the span's start joins it, while text
            // inserted at its end does not.
            spannableString.setSpan(drawableImageSpan, index, index + 3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            ((ActivityInvitationBinding) getBinding()).tvInviteRewardTips.setText(spannableString);
        }
        // invitationList is read straight from the view model field as a raw LiveData, so the
        // observer receives untyped values.
        LiveData liveData = getViewModel().invitationList;
        InvitationHistoryObserver invitationHistoryObserver = new InvitationHistoryObserver(this);
        // Observing with this activity as the lifecycle owner means callbacks arrive only while
        // the activity is at least started, and the observer is removed when the activity is
        // destroyed. InvitationHistoryObserver gets this activity and is passed to observe inside
        // LiveDataObserverWrapper.
        liveData.observe(this, new LiveDataObserverWrapper(invitationHistoryObserver));
        // Read after the observer is registered. Because LiveData dispatches to an owner only
        // while it is at least started, if initView runs during onCreate the observer sees this
        // value before its first callback.
        this.showHistory = getIntent().getBooleanExtra("SHOW_HISTORY", false);
        InvitationViewModel viewModel = getViewModel();
        // Reads the list directly instead of through the observer. A null value, as before any
        // load, counts as size 0.
        List<InvitationRewardEntity> value = viewModel.invitationList.getValue();
        int size = 0;
        if (value != null) {
            size = value.size();
        }
        // With three or more entries the cached list is re-emitted, otherwise it is loaded
        if (size >= 3) {
            // Setting the same list again makes LiveData deliver it to the active observers once
            // more, so the history view updates without a reload. setValue must run on the main
            // thread, as it does here. For example, a list of 3 entries takes this branch, while a
            // list of 2, or none at all, takes the load branch.
            viewModel.invitationList.setValue(viewModel.invitationList.getValue());
        } else {
            CoroutineScope viewModelScope = ViewModelKt.getViewModelScope(viewModel);
            // The loading work gets the view model's scope, which belongs to the view model rather
            // than to this activity instance, along with the main dispatcher and a
            // CheckInviteeListCoroutine built around the view model.
            CoroutineUtils.launch(viewModelScope, MainDispatcherLoader.dispatcher, null, new CheckInviteeListCoroutine(viewModel, null), 2, null);
        }
        ((ActivityInvitationBinding) getBinding()).vBgEarnAskTimesContent.getViewTreeObserver().addOnGlobalLayoutListener(new InvitationLayoutListener(this));
    }

    /**
     * Replaces the default back handling. Because super is not called, callbacks registered with
     * the OnBackPressedDispatcher are not run from here.
     */
    @Override // androidx.activity.ComponentActivity
    public void onBackPressed() {
        // The result is set before finish, so a caller that started this screen for a result
        // receives RESULT_OK whenever the user leaves with back.
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Static helper that returns this activity's binding already cast to
     * ActivityInvitationBinding, for code that holds an InvitationActivity reference. It has the
     * same precondition as the casts in initView.
     */
    public static final ActivityInvitationBinding getBinding(InvitationActivity invitationActivity) {
        return (ActivityInvitationBinding) invitationActivity.getBinding();
    }
}
