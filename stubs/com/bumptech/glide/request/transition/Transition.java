// Stand-in for Glide (com.bumptech.glide): the animation a target may run; the stand-in runs none
// and passes null.
package com.bumptech.glide.request.transition;

public interface Transition<R> {
}
