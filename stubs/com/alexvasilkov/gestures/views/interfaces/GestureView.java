// Stand-in for GestureViews (com.alexvasilkov.gestures.views.interfaces.GestureView): a view
// whose gestures a GestureController handles.
package com.alexvasilkov.gestures.views.interfaces;

import com.alexvasilkov.gestures.GestureController;

public interface GestureView {
    GestureController getController();
}
