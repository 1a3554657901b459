// Stand-in for the Bmob backend SDK (cn.bmob.v3.listener): called on the main looper with the rows a
// query found, or with the error (then the result is null).
package cn.bmob.v3.listener;

import cn.bmob.v3.exception.BmobException;

import java.util.List;

public abstract class FindListener<T> {
    public abstract void done(List<T> result, BmobException e);
}
