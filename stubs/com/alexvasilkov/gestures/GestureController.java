// Stand-in for GestureViews (com.alexvasilkov.gestures.GestureController): turns pinches, drags and
// double taps on its view into a zoom and a shift of the view's child, within the settings' limits.
package com.alexvasilkov.gestures;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup;

/**
 * Only the view's first child is moved, by setting its scale and translation directly. The
 * library's controller keeps its own state, which the view applies when it draws.
 */
public class GestureController {
    private final Settings settings = new Settings();
    private final ViewGroup view;
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector tapDetector;
    private float zoom = 1f, x, y;
    private float lastX, lastY;

    public GestureController(ViewGroup view) {
        this.view = view;
        scaleDetector = new ScaleGestureDetector(view.getContext(), new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                if (!settings.zoomEnabled) {
                    return false;
                }
                float target = clamp(zoom * detector.getScaleFactor(), settings.minZoom / settings.overzoomFactor,
                        settings.maxZoom * settings.overzoomFactor);
                zoomBy(target / zoom, detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        tapDetector = new GestureDetector(view.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (!settings.doubleTapEnabled) {
                    return false;
                }
                // Zooms in to the double-tap zoom, or back to 1 when already past halfway there.
                float target = settings.doubleTapZoom > 0 ? settings.doubleTapZoom : settings.maxZoom;
                zoomBy((zoom < (1f + target) / 2f ? target : 1f) / zoom, e.getX(), e.getY());
                return true;
            }
        });
    }

    public Settings getSettings() {
        return settings;
    }

    public boolean isEnabled() {
        return settings.panEnabled || settings.zoomEnabled || settings.doubleTapEnabled;
    }

    public boolean onTouch(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        scaleDetector.onTouchEvent(event);
        tapDetector.onTouchEvent(event);
        // Focus of the fingers still down, so adding or lifting a finger does not jump.
        int action = event.getActionMasked();
        int skip = action == MotionEvent.ACTION_POINTER_UP ? event.getActionIndex() : -1;
        float sumX = 0, sumY = 0;
        int n = 0;
        for (int i = 0; i < event.getPointerCount(); i++) {
            if (i != skip) {
                sumX += event.getX(i);
                sumY += event.getY(i);
                n++;
            }
        }
        float fx = n > 0 ? sumX / n : lastX, fy = n > 0 ? sumY / n : lastY;
        if (action == MotionEvent.ACTION_MOVE && settings.panEnabled) {
            x += fx - lastX;
            y += fy - lastY;
        }
        lastX = fx;
        lastY = fy;
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            // When the fingers lift, the zoom jumps straight back inside the min and max zoom,
            // while GestureViews animates back into bounds; no fling follows a drag here.
            zoomBy(clamp(zoom, settings.minZoom, settings.maxZoom) / zoom, fx, fy);
        }
        apply();
        return true;
    }

    /** Scales by factor around the focus point (in the view's coordinates). */
    private void zoomBy(float factor, float focusX, float focusY) {
        View child = view.getChildAt(0);
        if (child == null) {
            return;
        }
        x += (focusX - (child.getLeft() + child.getWidth() / 2f) - x) * (1 - factor);
        y += (focusY - (child.getTop() + child.getHeight() / 2f) - y) * (1 - factor);
        zoom *= factor;
        apply();
    }

    /** Keeps the child inside the view (or covering it when larger), plus the overscroll. */
    private void apply() {
        View child = view.getChildAt(0);
        if (child == null) {
            return;
        }
        x = limit(x, child.getWidth() * zoom, view.getWidth(), child.getLeft() + child.getWidth() / 2f, settings.overscrollX);
        y = limit(y, child.getHeight() * zoom, view.getHeight(), child.getTop() + child.getHeight() / 2f, settings.overscrollY);
        child.setPivotX(child.getWidth() / 2f);
        child.setPivotY(child.getHeight() / 2f);
        child.setScaleX(zoom);
        child.setScaleY(zoom);
        child.setTranslationX(x);
        child.setTranslationY(y);
    }

    private static float limit(float shift, float size, float viewport, float center, float overscroll) {
        float a = size / 2f - center, b = viewport - size / 2f - center;
        return clamp(shift, Math.min(a, b) - overscroll, Math.max(a, b) + overscroll);
    }

    private static float clamp(float v, float min, float max) {
        return Math.max(min, Math.min(max, v));
    }
}
