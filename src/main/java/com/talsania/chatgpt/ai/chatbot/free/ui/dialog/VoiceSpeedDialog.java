/*
 * Shows a full-screen dialog that lists seven speech speeds, 0.5 to 2 in steps of 0.25, and marks
 * one of them as selected. onCreateView inflates the layout, checks that every required view
 * exists, and builds the binding and a TtsEngine. onViewCreated then loads a fresh SpeechSettings,
 * marks its speed through applySpeed, and attaches a click listener to the root and to each of the
 * seven rows. applySpeed clears every row, highlights the row whose value equals the speed
 * exactly, stores the speed in voiceState and writes it to shared preferences. onDestroyView reads
 * back which icon is visible to log one analytics event, then stops and shuts down the engine.
 */
package com.talsania.chatgpt.ai.chatbot.free.ui.dialog;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.DialogFragment;

import app.obdeno.SpeechSettings;
import app.obdeno.TtsEngine;
import app.coroutine.support.CoroutineUtils;
import app.ui.dialog.CloseClickListener;
import app.ui.dialog.SpeedDoubleClickListener;
import app.ui.dialog.SpeedHalfClickListener;
import app.ui.dialog.SpeedOneAndHalfClickListener;
import app.ui.dialog.SpeedOneQuarterClickListener;
import app.ui.dialog.SpeedThreeQuarterClickListener;
import app.ui.dialog.VoiceSpeedFastClickListener;
import app.ui.dialog.VoiceSpeedNormalClickListener;

import app.analytics.Analytics;

import com.talsania.chatgpt.ai.chatbot.free.ChatAIApp;
import com.talsania.chatgpt.ai.chatbot.free.R;
import com.talsania.chatgpt.ai.chatbot.free.databinding.LayoutDialogVoiceSpeedBinding;

import kotlin.jvm.internal.Intrinsics;

/**
 * Lifecycle order matters: binding is set in onCreateView and voiceState in onViewCreated. Any
 * method that reads either field before it is set throws UninitializedPropertyAccessException
 * instead of failing later with a null pointer.
 */
public final class VoiceSpeedDialog extends DialogFragment {
    public static final int DEFAULT_VALUE;
    /**
     * Holds the inflated layout's views. It is assigned once per view creation in onCreateView and
     * is read by applySpeed, onViewCreated and onDestroyView.
     */
    public LayoutDialogVoiceSpeedBinding binding;
    /**
     * Receives the chosen speed through SpeedListener. It is set to null again at the end of
     * onDestroyView.
     */
    public SpeedListener speedListener;
    /**
     * Created from the fragment's context in onCreateView, and stopped and shut down in
     * onDestroyView, so each view lifecycle gets its own engine.
     */
    public TtsEngine ttsEngine;
    /**
     * In-memory copy of the current speech settings. onViewCreated replaces it with a new
     * instance, and applySpeed overwrites its speed field on every call.
     */
    public SpeechSettings voiceState;

    /**
     * Callback contract for passing a selected speed value to the dialog's owner.
     */
    public interface SpeedListener {
        void onSpeedSelected(float v);
    }

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * The framework re-creates fragments through this no-argument constructor, so a dialog rebuilt
     * that way starts with no listener.
     */
    public VoiceSpeedDialog() {
        this.speedListener = null;
    }

    /**
     * Keeps the given listener, which stays in place until onDestroyView clears it.
     */
    public VoiceSpeedDialog(SpeedListener speedListener) {
        this.speedListener = speedListener;
    }

    // Defaults-mask constructor; the listener is always left unset.
    public VoiceSpeedDialog(SpeedListener speedListener, int defaultsMask) {
        this.speedListener = null;
    }

    /**
     * Marks the row for the given speed and saves that speed. The method first puts all seven
     * icons and labels into their unselected state. It then makes the matching icon visible and
     * tints its label, and writes the value to both voiceState and preferences. It needs binding
     * and voiceState to be set, so it may only run from onViewCreated onward.
     */
    public final void applySpeed(float speed) {
        LayoutDialogVoiceSpeedBinding viewBinding = this.binding;
        if(viewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        // All seven icons are hidden first so a previous selection never stays visible.
        viewBinding.iv05.setVisibility(View.GONE);
        // The field is read again before each access. Every read is checked, so a cleared binding
        // throws here rather than touching a stale view.
        viewBinding = this.binding;
        if(viewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        viewBinding.iv075.setVisibility(View.GONE);
        viewBinding = this.binding;
        if(viewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        viewBinding.iv1.setVisibility(View.GONE);
        viewBinding = this.binding;
        if(viewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        viewBinding.iv125.setVisibility(View.GONE);
        viewBinding = this.binding;
        if(viewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        viewBinding.iv15.setVisibility(View.GONE);
        viewBinding = this.binding;
        if(viewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        viewBinding.iv175.setVisibility(View.GONE);
        viewBinding = this.binding;
        if(viewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        viewBinding.iv2.setVisibility(View.GONE);
        // Both colors are resolved with a null theme, so they come from the resource values alone.
        // normalColor is applied to all seven labels before any label is marked as selected.
        int normalColor = ResourcesCompat.getColor(this.getResources(), R.color.color_menu_txt_more, null);
        int selectedColor = ResourcesCompat.getColor(this.getResources(), R.color.color_txt_history_item_title_selected, null);
        viewBinding = this.binding;
        if(viewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        // Every label is reset to the normal color before one is selected. Without this, a label
        // selected earlier would keep the selected color next to the new one.
        viewBinding.tv05.setTextColor(normalColor);
        viewBinding = this.binding;
        if(viewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        viewBinding.tv075.setTextColor(normalColor);
        viewBinding = this.binding;
        if(viewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        viewBinding.tv1.setTextColor(normalColor);
        viewBinding = this.binding;
        if(viewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        viewBinding.tv125.setTextColor(normalColor);
        viewBinding = this.binding;
        if(viewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        viewBinding.tv15.setTextColor(normalColor);
        viewBinding = this.binding;
        if(viewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        viewBinding.tv175.setTextColor(normalColor);
        viewBinding = this.binding;
        if(viewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        viewBinding.tv2.setTextColor(normalColor);
        // Matching uses exact float equality. All seven literals (0.5, 0.75, 1, 1.25, 1.5, 1.75,
        // 2) are exact binary fractions, so a value stored as one of them compares equal. A value
        // such as 1.1f matches no branch: every icon stays hidden and every label stays normal,
        // yet 1.1 is still stored and persisted below.
        if(speed == 0.5f) {
            viewBinding = this.binding;
            if(viewBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }

            viewBinding.iv05.setVisibility(View.VISIBLE);
            viewBinding = this.binding;
            if(viewBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }

            viewBinding.tv05.setTextColor(selectedColor);
        }
        else if(speed == 0.75f) {
            viewBinding = this.binding;
            if(viewBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }

            viewBinding.iv075.setVisibility(View.VISIBLE);
            viewBinding = this.binding;
            if(viewBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }

            viewBinding.tv075.setTextColor(selectedColor);
        }
        else if(speed == 1.0f) {
            viewBinding = this.binding;
            if(viewBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }

            viewBinding.iv1.setVisibility(View.VISIBLE);
            viewBinding = this.binding;
            if(viewBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }

            viewBinding.tv1.setTextColor(selectedColor);
        }
        else if(speed == 1.25f) {
            viewBinding = this.binding;
            if(viewBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }

            viewBinding.iv125.setVisibility(View.VISIBLE);
            viewBinding = this.binding;
            if(viewBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }

            viewBinding.tv125.setTextColor(selectedColor);
        }
        else if(speed == 1.5f) {
            viewBinding = this.binding;
            if(viewBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }

            viewBinding.iv15.setVisibility(View.VISIBLE);
            viewBinding = this.binding;
            if(viewBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }

            viewBinding.tv15.setTextColor(selectedColor);
        }
        else if(speed == 1.75f) {
            viewBinding = this.binding;
            if(viewBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }

            viewBinding.iv175.setVisibility(View.VISIBLE);
            viewBinding = this.binding;
            if(viewBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }

            viewBinding.tv175.setTextColor(selectedColor);
        }
        else if(speed == 2f) {
            viewBinding = this.binding;
            if(viewBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }

            viewBinding.iv2.setVisibility(View.VISIBLE);
            viewBinding = this.binding;
            if(viewBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }

            viewBinding.tv2.setTextColor(selectedColor);
        }

        // The speed is stored after the views are updated. If voiceState has not been set, the
        // views have already changed when this throws.
        SpeechSettings settings = this.voiceState;
        if(settings == null) {
            Intrinsics.throwUninitializedPropertyAccessException("voiceState");
            throw null;
        }

        // The speed is written back even when it came from settings.speed itself, as happens when
        // onViewCreated calls this method. Opening the dialog therefore re-saves the current
        // speed.
        settings.speed = speed;
        // Persist the chosen speed
        SharedPreferences.Editor editor = CoroutineUtils.editPrefs(ChatAIApp.getInstance());
        // Stored as a float under PREF_KEY_SPEED. Whatever reads the speed back must use this same
        // key and type.
        editor.putFloat("PREF_KEY_SPEED", speed);
        // commit() writes the change synchronously on the calling thread. Its boolean success
        // result is ignored here.
        editor.commit();
    }

    @Override
    public void onCreate(Bundle bundle) {
        // setStyle takes effect only when called before the dialog is built. onCreate runs before
        // that point.
        super.onCreate(bundle);
        // The full-screen look comes from the theme alone.
        this.setStyle(STYLE_NORMAL, R.style.FullScreenDialogFragment);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Only the inflater parameter is null-checked. The layout is actually inflated with the
        // fragment's own getLayoutInflater() rather than with this parameter.
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Inflated with no parent and attachToRoot set to false. The returned view is handed back
        // to the framework as the dialog content.
        View view = this.getLayoutInflater().inflate(R.layout.layout_dialog_voice_speed, null, false);
        // missingId always holds the id of the view being looked up. If any lookup in the chain
        // below returns null, control falls through to the final throw, which names that id.
        int missingId = R.id.iv_0_5;
        ImageView imageView = view.findViewById(R.id.iv_0_5);
        if(imageView != null) {
            missingId = R.id.iv_0_75;
            ImageView imageView1 = view.findViewById(R.id.iv_0_75);
            if(imageView1 != null) {
                missingId = R.id.iv_1;
                ImageView imageView2 = view.findViewById(R.id.iv_1);
                if(imageView2 != null) {
                    missingId = R.id.iv_1_25;
                    ImageView imageView3 = view.findViewById(R.id.iv_1_25);
                    if(imageView3 != null) {
                        missingId = R.id.iv_1_5;
                        ImageView imageView4 = view.findViewById(R.id.iv_1_5);
                        if(imageView4 != null) {
                            missingId = R.id.iv_1_75;
                            ImageView imageView5 = view.findViewById(R.id.iv_1_75);
                            if(imageView5 != null) {
                                missingId = R.id.iv_2;
                                ImageView imageView6 = view.findViewById(R.id.iv_2);
                                if(imageView6 != null) {
                                    missingId = R.id.ll_0_5;
                                    LinearLayout linearLayout = view.findViewById(R.id.ll_0_5);
                                    if(linearLayout != null) {
                                        missingId = R.id.ll_0_75;
                                        LinearLayout linearLayout1 = view.findViewById(R.id.ll_0_75);
                                        if(linearLayout1 != null) {
                                            missingId = R.id.ll_1;
                                            LinearLayout linearLayout2 = view.findViewById(R.id.ll_1);
                                            if(linearLayout2 != null) {
                                                missingId = R.id.ll_1_25;
                                                LinearLayout linearLayout3 = view.findViewById(R.id.ll_1_25);
                                                if(linearLayout3 != null) {
                                                    missingId = R.id.ll_1_5;
                                                    LinearLayout linearLayout4 = view.findViewById(R.id.ll_1_5);
                                                    if(linearLayout4 != null) {
                                                        missingId = R.id.ll_1_75;
                                                        LinearLayout linearLayout5 = view.findViewById(R.id.ll_1_75);
                                                        if(linearLayout5 != null) {
                                                            missingId = R.id.ll_2;
                                                            LinearLayout linearLayout6 = view.findViewById(R.id.ll_2);
                                                            if(linearLayout6 != null) {
                                                                // The inflated root must itself be a LinearLayout,
                                                                // or this cast throws ClassCastException. The same
                                                                // object is passed to the binding twice, once as
                                                                // root and once as rootLayout.
                                                                LinearLayout linearLayout7 = ((LinearLayout)view);
                                                                missingId = R.id.tv_0_5;
                                                                TextView textView = view.findViewById(R.id.tv_0_5);
                                                                if(textView != null) {
                                                                    missingId = R.id.tv_0_75;
                                                                    TextView textView1 = view.findViewById(R.id.tv_0_75);
                                                                    if(textView1 != null) {
                                                                        missingId = R.id.tv_1;
                                                                        TextView textView2 = view.findViewById(R.id.tv_1);
                                                                        if(textView2 != null) {
                                                                            missingId = R.id.tv_1_25;
                                                                            TextView textView3 = view.findViewById(R.id.tv_1_25);
                                                                            if(textView3 != null) {
                                                                                missingId = R.id.tv_1_5;
                                                                                TextView textView4 = view.findViewById(R.id.tv_1_5);
                                                                                if(textView4 != null) {
                                                                                    missingId = R.id.tv_1_75;
                                                                                    TextView textView5 = view.findViewById(R.id.tv_1_75);
                                                                                    if(textView5 != null) {
                                                                                        missingId = R.id.tv_2;
                                                                                        TextView textView6 = view.findViewById(R.id.tv_2);
                                                                                        if(textView6 != null) {
                                                                                            missingId = R.id.tv_title;
                                                                                            TextView textView7 = view.findViewById(R.id.tv_title);
                                                                                            if(textView7 != null) {
                                                                                                missingId = R.id.v_line;
                                                                                                View view1 = view.findViewById(R.id.v_line);
                                                                                                if(view1 != null) {
                                                                                                    // The binding is built only after all 24 child views
                                                                                                    // plus the root have been found. The argument order
                                                                                                    // must match the binding's constructor: root, seven
                                                                                                    // icons, seven rows, rootLayout, eight labels
                                                                                                    // including the title, then the line view.
                                                                                                    this.binding = new LayoutDialogVoiceSpeedBinding(linearLayout7, imageView, imageView1, imageView2, imageView3, imageView4, imageView5, imageView6, linearLayout, linearLayout1, linearLayout2, linearLayout3, linearLayout4, linearLayout5, linearLayout6, linearLayout7, textView, textView1, textView2, textView3, textView4, textView5, textView6, textView7, view1);
                                                                                                    // This check always passes, because the binding was
                                                                                                    // constructed on the line above.
                                                                                                    Intrinsics.checkNotNullExpressionValue(this.binding, "inflate(layoutInflater)");
                                                                                                    Context context = this.getContext();
                                                                                                    // getContext is non-null only while the fragment is
                                                                                                    // attached, so this view must be created while
                                                                                                    // attached.
                                                                                                    Intrinsics.checkNotNull(context);
                                                                                                    // A new engine is created every time the view is
                                                                                                    // created. onDestroyView pairs it with stop and
                                                                                                    // shutdown, so engines do not accumulate across view
                                                                                                    // re-creation.
                                                                                                    this.ttsEngine = new TtsEngine(context);
                                                                                                    LayoutDialogVoiceSpeedBinding binding = this.binding;
                                                                                                    if(binding == null) {
                                                                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                                                        throw null;
                                                                                                    }

                                                                                                    LinearLayout linearLayout8 = binding.root;
                                                                                                    Intrinsics.checkNotNullExpressionValue(linearLayout8, "binding.root");
                                                                                                    return linearLayout8;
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

        // Reached only when a lookup above returned null. getResourceName turns the numeric id
        // into its full resource name so the message shows which view is absent from the layout.
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(missingId));
    }

    @Override
    public void onDestroyView() {
        // Analytics is read from icon visibility before the engine is shut down and before
        // super.onDestroyView. At that point binding still refers to the views that applySpeed
        // last updated.
        LayoutDialogVoiceSpeedBinding viewBinding = this.binding;
        if(viewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        View view = viewBinding.iv05;
        Intrinsics.checkNotNullExpressionValue(view, "binding.iv05");
        // applySpeed makes at most one icon visible, so at most one voice_speed_saved event is
        // logged. If the stored speed matched none of the seven values, no event is logged at all.
        if(view.getVisibility() == View.VISIBLE) {
            Analytics.logEvent("voice_speed_saved", "0.5");
        }

        viewBinding = this.binding;
        if(viewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        view = viewBinding.iv075;
        Intrinsics.checkNotNullExpressionValue(view, "binding.iv075");
        if(view.getVisibility() == View.VISIBLE) {
            Analytics.logEvent("voice_speed_saved", "0.75");
        }

        viewBinding = this.binding;
        if(viewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        view = viewBinding.iv1;
        Intrinsics.checkNotNullExpressionValue(view, "binding.iv1");
        if(view.getVisibility() == View.VISIBLE) {
            // The 1.0 speed is reported with the label "normal" rather than a number. The 2 speed
            // below is reported as "2.0", so these labels do not all follow the same numeric
            // pattern.
            Analytics.logEvent("voice_speed_saved", "normal");
        }

        viewBinding = this.binding;
        if(viewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        view = viewBinding.iv125;
        Intrinsics.checkNotNullExpressionValue(view, "binding.iv125");
        if(view.getVisibility() == View.VISIBLE) {
            Analytics.logEvent("voice_speed_saved", "1.25");
        }

        viewBinding = this.binding;
        if(viewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        view = viewBinding.iv15;
        Intrinsics.checkNotNullExpressionValue(view, "binding.iv15");
        if(view.getVisibility() == View.VISIBLE) {
            Analytics.logEvent("voice_speed_saved", "1.5");
        }

        viewBinding = this.binding;
        if(viewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        view = viewBinding.iv175;
        Intrinsics.checkNotNullExpressionValue(view, "binding.iv175");
        if(view.getVisibility() == View.VISIBLE) {
            Analytics.logEvent("voice_speed_saved", "1.75");
        }

        viewBinding = this.binding;
        if(viewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        view = viewBinding.iv2;
        Intrinsics.checkNotNullExpressionValue(view, "binding.iv2");
        if(view.getVisibility() == View.VISIBLE) {
            Analytics.logEvent("voice_speed_saved", "2.0");
        }

        // ttsEngine is set only in onCreateView. If this runs without a preceding onCreateView, it
        // throws here after the analytics events have already been logged.
        TtsEngine engine = this.ttsEngine;
        if(engine == null) {
            Intrinsics.throwUninitializedPropertyAccessException("ttsEngine");
            throw null;
        }

        // stop is called before shutdown, and both act on the engine's inner engine field. The
        // TtsEngine wrapper is not reused after this; the next onCreateView creates a new one.
        engine.engine.stop();
        engine.engine.shutdown();
        // The framework teardown runs after the engine is released, and only then is the listener
        // dropped.
        super.onDestroyView();
        // Clearing the listener means nothing set through the constructor survives past this
        // view's destruction.
        this.speedListener = null;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // A new SpeechSettings is created each time the view is created, so its speed reflects
        // whatever that constructor produces at this moment. Nothing from a previous view instance
        // is carried over.
        this.voiceState = new SpeechSettings();
        SpeechSettings settings = this.voiceState;
        if(settings == null) {
            Intrinsics.throwUninitializedPropertyAccessException("voiceState");
            throw null;
        }

        // Runs after binding exists (from onCreateView) and voiceState has just been set, which
        // satisfies both preconditions of applySpeed. This call also persists the initial speed
        // again.
        this.applySpeed(settings.speed);
        LayoutDialogVoiceSpeedBinding viewBinding = this.binding;
        if(viewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        // The root fills the full-screen dialog. Taps on a clickable row are consumed by that
        // row's own listener, so only taps outside the rows reach this one.
        viewBinding.rootLayout.setOnClickListener(new CloseClickListener(this));
        viewBinding = this.binding;
        if(viewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        // Each of the seven rows gets its own listener object, constructed with a reference to
        // this dialog.
        viewBinding.ll05.setOnClickListener(new SpeedHalfClickListener(this));
        viewBinding = this.binding;
        if(viewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        viewBinding.ll075.setOnClickListener(new SpeedThreeQuarterClickListener(this));
        viewBinding = this.binding;
        if(viewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        viewBinding.ll1.setOnClickListener(new VoiceSpeedNormalClickListener(this));
        viewBinding = this.binding;
        if(viewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        viewBinding.ll125.setOnClickListener(new SpeedOneQuarterClickListener(this));
        viewBinding = this.binding;
        if(viewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        viewBinding.ll15.setOnClickListener(new SpeedOneAndHalfClickListener(this));
        viewBinding = this.binding;
        if(viewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        viewBinding.ll175.setOnClickListener(new VoiceSpeedFastClickListener(this));
        viewBinding = this.binding;
        if(viewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        // The 2 row is the last one wired. Every row listener is attached after the initial
        // applySpeed call, so the first selection is drawn before any tap can be handled.
        viewBinding.ll2.setOnClickListener(new SpeedDoubleClickListener(this));
    }
}
