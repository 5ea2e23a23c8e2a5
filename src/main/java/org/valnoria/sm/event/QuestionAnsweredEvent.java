/*
 * Records the outcome of one answer: whether it was correct and which Content item it was for.
 * Both values are fixed at construction.
 */
package org.valnoria.sm.event;

import org.valnoria.sm.model.database.content.content.Content;

public class QuestionAnsweredEvent {
    private boolean correct;
    private Content content;

    public QuestionAnsweredEvent(boolean correct, Content content) {
        this.correct = correct;
        this.content = content;
    }

    public Content getContent() {
        return content;
    }

    public boolean isCorrect() {
        return correct;
    }
}
