// Stand-in for androidx.databinding (data binding runtime): DataBinderMapper.
package androidx.databinding;

import android.view.View;

/**
 * Maps a layout id to the binding class of that layout. The app's generated-style
 * DataBinderMapperImpl extends it.
 */
public abstract class DataBinderMapper {
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
            int layoutId);
}
