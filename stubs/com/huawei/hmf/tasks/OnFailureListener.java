// Stand-in for the HMS task API (com.huawei.hmf.tasks): called with a task's error on the main looper.
package com.huawei.hmf.tasks;

public interface OnFailureListener {
    void onFailure(Exception e);
}
