// Stand-in for the HMS task API (com.huawei.hmf.tasks): called with a task's result on the main looper.
package com.huawei.hmf.tasks;

public interface OnSuccessListener<T> {
    void onSuccess(T result);
}
