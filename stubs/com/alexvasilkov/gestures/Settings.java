// Stand-in for GestureViews (com.alexvasilkov.gestures.Settings): what gestures a controller
// handles and its zoom and pan limits.
package com.alexvasilkov.gestures;

public class Settings {
    boolean panEnabled = true;
    boolean zoomEnabled = true;
    boolean doubleTapEnabled = true;
    float minZoom = 1f;
    float maxZoom = 2f;
    /** Zoom a double tap goes to; not above 0 means the max zoom. */
    float doubleTapZoom = -1f;
    /** While a pinch lasts, the zoom may pass the limits by this factor. */
    float overzoomFactor = 2f;
    /** How far (px) the child may be dragged past the edges. */
    float overscrollX, overscrollY;

    public Settings setPanEnabled(boolean enabled) {
        panEnabled = enabled;
        return this;
    }

    public Settings setZoomEnabled(boolean enabled) {
        zoomEnabled = enabled;
        return this;
    }

    public Settings setDoubleTapEnabled(boolean enabled) {
        doubleTapEnabled = enabled;
        return this;
    }

    public Settings setMinZoom(float zoom) {
        minZoom = zoom;
        return this;
    }

    public Settings setMaxZoom(float zoom) {
        maxZoom = zoom;
        return this;
    }

    public Settings setDoubleTapZoom(float zoom) {
        doubleTapZoom = zoom;
        return this;
    }

    public Settings setOverzoomFactor(float factor) {
        overzoomFactor = Math.max(1f, factor);
        return this;
    }

    public Settings setOverscrollDistance(float x, float y) {
        overscrollX = x;
        overscrollY = y;
        return this;
    }
}
