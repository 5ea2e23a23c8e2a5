/*
 * A quiz answer button made from an inflated layout with a status icon and a title. setState
 * restyles it for one of four outcomes and enables it only for DEFAULT. isCorrect is a separate
 * flag that callers set and read, and nothing here ties it to the displayed state.
 */
package org.valnoria.sm.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import org.valnoria.sm.R;

public class QuizAnswerButton extends FrameLayout {

    public enum QuizAnswerButtonState {
        CORRECT, WRONG, DISABLED, DEFAULT
    }

    @BindView(R.id.statusIcon)
    ImageView statusIcon;
    @BindView(R.id.buttonTitle)
    TextView buttonTitle;

    /**
     * Marks whether this answer is the right one. setState never reads or writes it.
     */
    private boolean isCorrect = false;

    public QuizAnswerButton(Context context) {
        super(context);
        init();
    }

    public QuizAnswerButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public QuizAnswerButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        inflate(getContext(), R.layout.quiz_button, this);
        ButterKnife.bind(this);
    }

    public void setText(String text) {
        buttonTitle.setText(text);
    }

    /**
     * Keeps the current typeface family and adds bold on top of it.
     */
    public void setTextBold() {
        buttonTitle.setTypeface(buttonTitle.getTypeface(), Typeface.BOLD);
    }

    /**
     * Each case only sets what it lists. Text colour, background or icon set by an earlier state
     * stay until a later call changes them.
     */
    public void setState(QuizAnswerButtonState state) {
        Drawable statusDrawable = null;
        // A null state throws a NullPointerException at the switch.
        switch (state) {
            case CORRECT:
                buttonTitle.setTextColor(Color.WHITE);
                setBackgroundResource(R.color.flash_main);
                // mutate() gives this button its own drawable state, so the tint applied below
                // does not spread to other users of the same resource.
                statusDrawable = getResources().getDrawable(R.drawable.ic_action_done).mutate();
                setEnabled(false);
                break;
            case WRONG:
                buttonTitle.setTextColor(Color.WHITE);
                setBackgroundResource(R.color.highscore_main);
                statusDrawable = getResources().getDrawable(R.drawable.ic_content_clear).mutate();
                setEnabled(false);
                break;
            case DISABLED:
                buttonTitle.setTextColor(getResources().getColor(R.color.dark_text));
                setEnabled(false);
                break;
            default:
                setEnabled(true);
        }

        // Only CORRECT and WRONG arrive here with an icon. It is wrapped so DrawableCompat can
        // tint it, then tinted with the light colour.
        if (statusDrawable != null) {
            Drawable wrappedDrawable = DrawableCompat.wrap(statusDrawable);
            DrawableCompat.setTint(wrappedDrawable, getResources().getColor(R.color.light));
            statusIcon.setImageDrawable(wrappedDrawable);
        }
    }

    public boolean isCorrect() {
        return isCorrect;
    }

    public void setIsCorrect(boolean isCorrect) {
        this.isCorrect = isCorrect;
    }
}
