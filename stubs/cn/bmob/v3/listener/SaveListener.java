// Stand-in for the Bmob backend SDK (cn.bmob.v3.listener): called on the main looper with a saved
// object's result, or with the error (then the result is null).
package cn.bmob.v3.listener;

import cn.bmob.v3.exception.BmobException;

public abstract class SaveListener<T> {
    public abstract void done(T result, BmobException e);
}
