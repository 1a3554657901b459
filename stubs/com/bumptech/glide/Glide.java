// Stand-in for Glide (com.bumptech.glide): loads local images (paths, file:// and asset urls,
// content uris) with BitmapFactory and delivers them on the main looper.
package com.bumptech.glide;

import android.content.Context;

public final class Glide {
    private Glide() {}

    public static RequestManager with(Context context) {
        return new RequestManager(context);
    }
}
