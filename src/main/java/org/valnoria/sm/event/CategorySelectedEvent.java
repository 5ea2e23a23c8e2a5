/*
 * Immutable message carrying the id of one chosen category.
 */
package org.valnoria.sm.event;

public class CategorySelectedEvent {
    public final long categoryId;

    public CategorySelectedEvent(long categoryId) {
        this.categoryId = categoryId;
    }
}
