package org.valnoria.sm.model.database.content.category;

/**
 * A category of the bundled content; the field mapping lives in the base record.
 */
public class Category extends CategoryBaseRecord {

    public Category() {
    }
}
