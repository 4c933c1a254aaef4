/*
 * Builds a settings row from XML attributes: an icon, a description text and a second text whose
 * visibility a boolean attribute controls. The constructor inflates the layout into this view,
 * looks up four children in order, throwing with the first absent ID, then binds them and applies
 * the attributes. setDesc changes the second text afterwards.
 */
package com.talsania.chatgpt.ai.chatbot.free.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.talsania.chatgpt.ai.chatbot.free.R;
import com.talsania.chatgpt.ai.chatbot.free.databinding.LayoutSettingsItemBinding;

public final class SettingsItemView extends ConstraintLayout {
    public LayoutSettingsItemBinding binding;

    public SettingsItemView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        // Default for tvSetting; only replaced when the flag attribute is false.
        int visibility = View.VISIBLE;
        View inflate = ConstraintLayout.inflate(context, R.layout.layout_settings_item, this);
        // Tracks the ID being looked up next so a failed lookup names the missing view.
        int missingId = R.id.iv_enter_rotation;
        ImageView imageView = inflate.findViewById(R.id.iv_enter_rotation);
        if (imageView != null) {
            missingId = R.id.iv_setting;
            ImageView imageView2 = inflate.findViewById(R.id.iv_setting);
            if (imageView2 != null) {
                missingId = R.id.tv_desc;
                TextView textView = inflate.findViewById(R.id.tv_desc);
                if (textView != null) {
                    missingId = R.id.tv_setting;
                    TextView textView2 = inflate.findViewById(R.id.tv_setting);
                    if (textView2 != null) {
                        LayoutSettingsItemBinding layoutSettingsItemBinding = new LayoutSettingsItemBinding((ConstraintLayout) inflate, imageView, imageView2, textView, textView2);
                        this.binding = layoutSettingsItemBinding;
                        // Styleable indices: 0 icon defaulting to ic_feedback, 2 text for tvDesc,
                        // 1 visibility flag defaulting to false, so tvSetting is hidden unless the
                        // XML sets it.
                        TypedArray typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.SettingsItemView);
                        int resourceId = typedArray.getResourceId(0, R.drawable.ic_feedback);
                        CharSequence text = typedArray.getText(2);
                        boolean textVisible = typedArray.getBoolean(1, false);
                        // All values are extracted before recycling, since the array must not be
                        // read afterwards.
                        typedArray.recycle();
                        // The icon goes to ivEnterRotation; ivSetting is bound but not set here.
                        this.binding.ivEnterRotation.setImageResource(resourceId);
                        this.binding.tvDesc.setText(text);
                        TextView textView3 = this.binding.tvSetting;
                        // visibility stays VISIBLE when the flag is set. Otherwise it becomes GONE,
                        // so tvSetting takes no space.
                        if (!textVisible) {
                            visibility = View.GONE;
                        }
                        textView3.setVisibility(visibility);
                        return;
                    }
                }
            }
        }
        String resourceName = inflate.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final void setDesc(String text) {
        // Writes tvSetting, the view the flag controls, not tvDesc; if the flag was false that
        // view stays GONE and the text is not visible.
        this.binding.tvSetting.setText(text);
    }
}
