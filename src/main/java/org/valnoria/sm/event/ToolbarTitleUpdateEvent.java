/*
 * Carries toolbar text in final fields in one of two shapes: a title with a subtitle, or a title
 * with a spinner flag.
 */
package org.valnoria.sm.event;

public class ToolbarTitleUpdateEvent {

    public final String title;
    public final String subTitle;
    public final boolean isSpinner;

    public ToolbarTitleUpdateEvent(String title, String subTitle) {
        this.title = title;
        this.subTitle = subTitle;
        this.isSpinner = false;
    }

    public ToolbarTitleUpdateEvent(String title, boolean isSpinner) {
        this.title = title;
        // In the spinner form the subtitle is the empty string rather than null.
        this.subTitle = "";
        this.isSpinner = isSpinner;
    }
}
