// Stand-in for Luban (top.zibin.luban): the compression's progress, called on the main looper.
package top.zibin.luban;

import java.io.File;

public interface OnCompressListener {
    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
