/*
 * A rounded button whose label comes from the buttonText XML attribute, falling back to a default
 * submit label when that attribute is missing or empty. Construction inflates view_simple_button
 * into this frame, reads the label, and builds one background for the enabled state and one for
 * the disabled state. setEnableFlag switches the inner container between those backgrounds and
 * updates this view's enabled state.
 */
package com.jd.dh.login.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jd.dh.login.R;

/**
 * 封装了标准的 button 样式，如果逻辑简单，可直接使用做提交、进入页面等操作
 *
 */
public class SimpleButton extends FrameLayout {

    private FrameLayout container;
    private TextView content;

    private String buttonText;

    private GradientDrawable enabledBg;
    private GradientDrawable disabledBg;
    /**
     * The shorter constructors pass null attributes and a zero style on to the three-argument one,
     * so all setup happens there.
     */
    public SimpleButton(@NonNull Context context) {
        this(context, null);
    }

    public SimpleButton(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SimpleButton(@NonNull Context context, @Nullable AttributeSet attrs,
                        int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // With this view as the parent, the layout is attached as this view's children, and the
        // lookups that follow search that inflated tree.
        View root = View.inflate(context, R.layout.view_simple_button, this);
        container = root.findViewById(R.id.container);
        content = root.findViewById(R.id.content);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.SimpleButton);
        buttonText = ta.getString(R.styleable.SimpleButton_buttonText);
        if (buttonText == null || buttonText.isEmpty()) {
            buttonText = "提交";
        }
        // Recycles the TypedArray once the label has been read, since it must not be used after
        // this.
        ta.recycle();
        initView();
    }

    /**
     * Must run after content has been found, because it writes the label into it. setCornerRadius
     * takes pixels, so the 10 here does not scale with screen density.
     */
    private void initView() {
        enabledBg = new GradientDrawable();
        enabledBg.setCornerRadius(10);
        enabledBg.setColor(Color.parseColor("#2A83E1"));

        disabledBg = new GradientDrawable();
        disabledBg.setCornerRadius(10);
        disabledBg.setColor(Color.parseColor("#B5B5B5"));

        content.setText(buttonText);
    }

    /**
     * Swaps in the matching background and sets the enabled state together, so the look always
     * matches whether the button takes clicks.
     */
    public void setEnableFlag(boolean enable) {
        if (enable) {
            container.setBackground(enabledBg);
            setEnabled(true);
        } else {
            container.setBackground(disabledBg);
            setEnabled(false);
        }
    }
}
