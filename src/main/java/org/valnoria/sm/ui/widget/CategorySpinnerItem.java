/*
 * A category row for a spinner. It inflates its own layout into itself, binds a title, a radio
 * button and an action icon, and forwards its setters to those views. Every constructor runs init,
 * because the setters use the bound fields, which are null until binding.
 */
package org.valnoria.sm.ui.widget;

import android.content.Context;
import android.support.annotation.DrawableRes;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import org.valnoria.sm.R;

public class CategorySpinnerItem extends FrameLayout {

    @BindView(R.id.title)
    TextView titleTextView;
    @BindView(R.id.radioButton)
    RadioButton radioButton;
    @BindView(R.id.action_icon)
    ImageView actionIcon;

    public CategorySpinnerItem(Context context) {
        super(context);
        init();
    }

    public CategorySpinnerItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        inflate(getContext(), R.layout.category_spinner_item, this);
        ButterKnife.bind(this);
    }

    public void setTitle(String title) {
        titleTextView.setText(title);
    }

    public void setChecked(boolean checked) {
        radioButton.setChecked(checked);
    }

    public void setActionIcon(@DrawableRes int drawableId, View.OnClickListener onClickListener) {
        actionIcon.setOnClickListener(onClickListener);
        actionIcon.setImageResource(drawableId);
    }

    /**
     * Passes resource 0 and a null listener, so the icon shows no image and the click handler is
     * dropped.
     */
    public void removeActionIcon() {
        setActionIcon(0, null);
    }
}
