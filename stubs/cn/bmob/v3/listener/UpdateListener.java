// Stand-in for the Bmob backend SDK (cn.bmob.v3.listener): called on the main looper when an update
// ends, with null on success or the error.
package cn.bmob.v3.listener;

import cn.bmob.v3.exception.BmobException;

public abstract class UpdateListener {
    public abstract void done(BmobException e);
}
