/*
 * Holds the text of one quiz answer button and whether it is the correct answer. Carries both
 * through a Parcel so that QuizScriptureState can save its button list.
 */
package org.valnoria.sm.ui;

import android.os.Parcel;
import android.os.Parcelable;

public class ReferenceButton implements Parcelable {

    private String text;

    private boolean correct;

    public ReferenceButton(String text, boolean correct) {
        this.text = text;
        this.correct = correct;
    }

    /**
     * Reads the text first, then the flag as an int, in the order writeToParcel uses. Changing one
     * side alone would misread this button and every button after it in the parcel.
     */
    private ReferenceButton(Parcel in) {
        text = in.readString();
        correct = in.readInt() == 1;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(text);
        // The boolean is stored as 1 or 0, and the reader treats only 1 as true.
        dest.writeInt(correct ? 1 : 0);
    }

    public static final Creator<ReferenceButton> CREATOR = new Creator<ReferenceButton>() {
        @Override
        public ReferenceButton createFromParcel(Parcel in) {
            return new ReferenceButton(in);
        }

        @Override
        public ReferenceButton[] newArray(int size) {
            return new ReferenceButton[size];
        }
    };

    public String getText() {
        return text;
    }

    public boolean isCorrect() {
        return correct;
    }
}
