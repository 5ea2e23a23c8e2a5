package org.valnoria.mobile.util;

/**
 * A position in pixels together with the display density it was measured at.
 */
public class DensityPosition {
    private final float x;
    private final float y;
    private final float density;

    public DensityPosition(float x, float y, float density) {
        this.x = x;
        this.y = y;
        this.density = density;
    }
}
