/*
 * Shows one quiz question: a phrase and four answer buttons whose labels and correctness come from
 * a QuizScriptureState. The caller passes the state in through setQuizScriptureState, which fills
 * the buttons. If the question was already answered, it also restores the answered colouring. A
 * click records the chosen button in that shared state, recolours every button and posts a
 * QuestionAnsweredEvent on the injected bus. The state must be set before any click, because the
 * click handler reads it.
 */
package org.valnoria.sm.ui.widget;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.List;

import javax.inject.Inject;

import org.valnoria.sm.R;
import org.valnoria.sm.event.QuestionAnsweredEvent;
import org.valnoria.sm.inject.Injector;
import org.valnoria.sm.ui.QuizScriptureState;
import org.valnoria.sm.ui.ReferenceButton;

import pocketbus.Bus;

public class QuizPage extends FrameLayout {

	@BindView(R.id.phrase)
	TextView phraseTextView;
	@BindViews({R.id.reference1, R.id.reference2, R.id.reference3, R.id.reference4})
	QuizAnswerButton[] quizAnswerButtons;

	@Inject
	Bus bus;

	private QuizScriptureState quizScriptureState = null;

	public QuizPage(Context context) {
		super(context);
		init();
	}

    /**
     * Inflation comes first so the child views exist when binding looks them up, and the bus is
     * injected before any click can post to it.
     */
    private void init() {
        inflate(getContext(), R.layout.page_quiz, this);
        Injector.get().inject(this);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.reference1, R.id.reference2, R.id.reference3, R.id.reference4})
    public void quizButtonClick(QuizAnswerButton quizAnswerButton) {
        // The answer is stored before recolouring because updateAnsweredQuestionButtons compares
        // each button id with the stored answer id.
        quizScriptureState.setAnswerButton(quizAnswerButton.getId(), quizAnswerButton.isCorrect());
        updateAnsweredQuestionButtons();
        bus.post(new QuestionAnsweredEvent(quizAnswerButton.isCorrect(), quizScriptureState.getContent()));
    }

	public void setQuizScriptureState(QuizScriptureState quizScriptureState) {
		this.quizScriptureState = quizScriptureState;
		phraseTextView.setText(quizScriptureState.getContent().getPhrase());
		updateQuestionButtons();
	}

	private void applyReferenceButtons() {
		List<ReferenceButton> referenceButtons = quizScriptureState.getReferenceButtons();
		// At most four entries are used: six references fill all four buttons, while three
		// references fill three buttons and the loop below disables the fourth.
		int size = (referenceButtons.size() > quizAnswerButtons.length)
				? quizAnswerButtons.length
				: referenceButtons.size();
		for (int i = 0; i < quizAnswerButtons.length; i++) {
			if (i < size) {
				ReferenceButton referenceButton = referenceButtons.get(i);
				quizAnswerButtons[i].setText(referenceButton.getText());
				quizAnswerButtons[i].setIsCorrect(referenceButton.isCorrect());
			} else {
				quizAnswerButtons[i].setEnabled(false);
			}
		}
	}

	private void updateAnsweredQuestionButtons() {
		List<ReferenceButton> referenceButtons = quizScriptureState.getReferenceButtons();
		int size = (referenceButtons.size() > quizAnswerButtons.length)
				? quizAnswerButtons.length
				: referenceButtons.size();
		for (int i = 0; i < size; i++) {
			ReferenceButton referenceButton = referenceButtons.get(i);
			QuizAnswerButton quizAnswerButton = quizAnswerButtons[i];

			// Example: if button 2 was picked but is wrong and button 3 is correct, button 2
			// becomes WRONG, button 3 CORRECT, and buttons 1 and 4 DISABLED; a correct pick simply
			// shows CORRECT.
			if (quizAnswerButton.getId() == quizScriptureState.getAnswerButtonId()
					&& !referenceButton.isCorrect()) {
				quizAnswerButton.setState(QuizAnswerButton.QuizAnswerButtonState.WRONG);
			} else if (referenceButton.isCorrect()) {
				quizAnswerButton.setState(QuizAnswerButton.QuizAnswerButtonState.CORRECT);
			} else {
				quizAnswerButton.setState(QuizAnswerButton.QuizAnswerButtonState.DISABLED);
			}

		}
	}

	private void updateQuestionButtons() {
		applyReferenceButtons();
		if (quizScriptureState.isAnswered()) {
			updateAnsweredQuestionButtons();
		}
	}

}
