package org.valnoria.sm.event;

/**
 * Carries the count the user chose; the value is not range-checked here.
 */
public class OnCountSelectedEvent {

    /**
     * The count that was selected
     */
    private int count;

    public OnCountSelectedEvent(int count) {
        this.count = count;
    }

    /**
     * The count value selected
     *
     * @return count value
     */
    public int getCount() {
        return count;
    }
}
