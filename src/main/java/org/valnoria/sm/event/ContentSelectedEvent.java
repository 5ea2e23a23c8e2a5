/*
 * Carries one Content reference in a final public field, set once by the constructor.
 */
package org.valnoria.sm.event;

import org.valnoria.sm.model.database.content.content.Content;

public class ContentSelectedEvent {
    public final Content content;


    public ContentSelectedEvent(Content content) {
        this.content = content;
    }
}
