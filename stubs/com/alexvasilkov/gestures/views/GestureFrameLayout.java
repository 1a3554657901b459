// Stand-in for GestureViews (com.alexvasilkov.gestures.views.GestureFrameLayout): a FrameLayout
// that keeps the touches while its controller's pan, zoom or double tap is on and then moves and
// scales its child; while they are all off, touches go to the child.
package com.alexvasilkov.gestures.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.alexvasilkov.gestures.GestureController;
import com.alexvasilkov.gestures.views.interfaces.GestureView;

public class GestureFrameLayout extends FrameLayout implements GestureView {
    private final GestureController controller;

    public GestureFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        controller = new GestureController(this);
    }

    @Override
    public GestureController getController() {
        return controller;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return controller.isEnabled() || super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return controller.onTouch(event) || super.onTouchEvent(event);
    }
}
