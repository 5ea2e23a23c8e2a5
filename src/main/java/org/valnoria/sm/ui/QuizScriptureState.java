/*
 * Holds the quiz state for one scripture: the Content being asked, the answer buttons offered,
 * which button was chosen and whether that choice was correct. Saves this state to a Parcel and
 * restores it. The private Parcel constructor must read in exactly the order writeToParcel writes:
 * content, answer id, correct flag, button count, then each button.
 */
package org.valnoria.sm.ui;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.valnoria.sm.model.database.content.content.Content;

public class QuizScriptureState implements Parcelable {

    private Content content;

    /**
     * -1 marks an unanswered question, and isAnswered tests for it.
     */
    private int answerButtonId = -1;

    private boolean correct;

    private List<ReferenceButton> referenceButtons;

    /**
     * Content travels by Java serialization through readSerializable, not as a Parcelable.
     */
    private QuizScriptureState(Parcel in) {
        content = (Content)in.readSerializable();
        answerButtonId = in.readInt();
        correct = in.readInt() == 1;
        int listSize = in.readInt();
        // A list is always created, so a state saved with null buttons comes back with an empty
        // list rather than null.
        referenceButtons = new ArrayList<>();
        for (int i = 0; i < listSize; i++) {
            // Buttons are read with no per-item marker, matching writeToParcel, which writes each
            // one inline.
            referenceButtons.add(ReferenceButton.CREATOR.createFromParcel(in));
        }
    }

    public QuizScriptureState(Content content) {
        this.content = content;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeSerializable(content);
        dest.writeInt(answerButtonId);
        dest.writeInt(correct ? 1 : 0);
        // A null list is written as count 0, which keeps the reader in step with the format.
        if (referenceButtons != null) {
            dest.writeInt(referenceButtons.size());
            // Each button must be non-null, since no null marker is written per item.
            for (ReferenceButton rb : referenceButtons) {
                rb.writeToParcel(dest, flags);
            }
        } else {
            dest.writeInt(0);
        }
    }

    public static final Creator<QuizScriptureState> CREATOR = new Creator<QuizScriptureState>() {
        @Override
        public QuizScriptureState createFromParcel(Parcel in) {
            return new QuizScriptureState(in);
        }

        @Override
        public QuizScriptureState[] newArray(int size) {
            return new QuizScriptureState[size];
        }
    };

    public Content getContent() {
        return content;
    }

    public void setReferenceButtons(List<ReferenceButton> referenceButtons) {
        this.referenceButtons = referenceButtons;
    }

    public List<ReferenceButton> getReferenceButtons() {
        return referenceButtons;
    }

    /**
     * Passing -1 as resId leaves the question counted as unanswered.
     */
    public void setAnswerButton(int resId, boolean correct) {
        this.answerButtonId = resId;
        this.correct = correct;
    }

    public int getAnswerButtonId() {
        return answerButtonId;
    }

    public boolean isAnswered() {
        return answerButtonId != -1;
    }

    public boolean isCorrect() {
        return correct;
    }
}
