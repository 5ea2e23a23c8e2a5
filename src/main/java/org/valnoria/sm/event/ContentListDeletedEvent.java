/*
 * Carries a count of deleted items, fixed at construction and read only through the getter.
 */
package org.valnoria.sm.event;

public class ContentListDeletedEvent {
    private int itemCount;

    public ContentListDeletedEvent(int itemCount) {
        this.itemCount = itemCount;
    }

    public int getItemCount() {
        return itemCount;
    }
}
