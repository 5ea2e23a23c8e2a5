/*
 * An empty-state panel. At construction it gets its injected fields, inflates its layout, binds
 * the message view, hides itself and builds a message in which one phrase becomes a clickable
 * link. After that, callers only toggle visibility with show. Tapping the link calls a launch
 * method on the injected GLUtil.
 */
package org.valnoria.sm.ui.widget;

import android.content.Context;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import javax.inject.Inject;

import org.valnoria.mobile.log.LdsLogger;
import org.valnoria.sm.App;
import org.valnoria.sm.R;
import org.valnoria.sm.inject.Injector;
import org.valnoria.sm.util.GLUtil;

public class NoContentLayout extends FrameLayout {

    private static final String TAG = App.createTag(NoContentLayout.class);
    private SpannableString emptyMessageSpannable;

    @Inject LdsLogger log;
    @Inject GLUtil glUtil;

    @BindView(R.id.empty_message_text)
    TextView emptyMessageTextView;

    public NoContentLayout(Context context) {
        super(context);
        init();
    }

    public NoContentLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public NoContentLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Injection comes first, so glUtil is already set by the time the link can be clicked.
        Injector.get().inject(this);

        inflate(getContext(), R.layout.empty_message_layout, this);

        ButterKnife.bind(this);

        // The panel is GONE, taking no layout space, until a caller passes true to show.
        show(false);

        // A LinkMovementMethod is what lets the TextView pass taps to a ClickableSpan. Without it
        // the span is drawn but never fires.
        emptyMessageTextView.setMovementMethod(new LinkMovementMethod());
        emptyMessageSpannable = new SpannableString(getContext().getString(R.string.no_content_message));

        // Make the Gospel Library text clickable
        String clickTarget = getResources().getString(R.string.gospel_library);
        // Lowercasing both strings makes the search ignore case. The index found in the lowercased
        // copy is used as the span start in the message. For example, a 14-character phrase found
        // at index 20 gets the span from 20 to 34.
        clickTarget = clickTarget.toLowerCase();
        String textToLook = emptyMessageSpannable.toString().toLowerCase();
        int start = textToLook.indexOf(clickTarget);
        // If the phrase is not found, the message is shown as plain text with no link.
        if (start >= 0) {
            emptyMessageSpannable.setSpan(new ClickableSpan() {
                                              @Override
                                              public void onClick(View widget) {
                                                  glUtil.launchGospelLibrary();
                                              }
                                          },
                    start,
                    start + clickTarget.length(),
                    0);
        }

        emptyMessageTextView.setText(emptyMessageSpannable);
    }

    public void show(boolean showNoContent) {
        setVisibility((showNoContent) ? VISIBLE : GONE);
    }
}
