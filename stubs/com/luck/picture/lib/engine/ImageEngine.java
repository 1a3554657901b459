// Stand-in for PictureSelector (com.luck.picture.lib): the image loader the picker uses for its thumbnails.
package com.luck.picture.lib.engine;

import android.content.Context;
import android.widget.ImageView;

public interface ImageEngine {
    /** Shows the image at url (a file path) in imageView. */
    void loadImage(Context context, String url, ImageView imageView);
}
