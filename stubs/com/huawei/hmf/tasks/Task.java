// Stand-in for the HMS task API (com.huawei.hmf.tasks): runs its work on a background thread and
// calls the listeners on the main looper, also those added after the work has finished.
package com.huawei.hmf.tasks;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Each task starts its own thread when constructed and offers only success and failure listeners,
 * with none of the library task's getResult, isComplete, isSuccessful or continuation methods.
 */
public class Task<T> {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final List<OnSuccessListener<T>> successListeners = new ArrayList<>();
    private final List<OnFailureListener> failureListeners = new ArrayList<>();
    private boolean done;
    private T result;
    private Exception error;

    public Task(final Callable<T> work) {
        new Thread(() -> {
            T value = null;
            Exception failure = null;
            try {
                value = work.call();
            } catch (Exception e) {
                failure = e;
            }
            final T v = value;
            final Exception f = failure;
            MAIN.post(() -> finish(v, f));
        }).start();
    }

    private void finish(T value, Exception failure) {
        List<OnSuccessListener<T>> successes;
        List<OnFailureListener> failures;
        synchronized (this) {
            done = true;
            result = value;
            error = failure;
            successes = new ArrayList<>(successListeners);
            failures = new ArrayList<>(failureListeners);
        }
        if (failure == null) {
            for (OnSuccessListener<T> l : successes) l.onSuccess(value);
        } else {
            for (OnFailureListener l : failures) l.onFailure(failure);
        }
    }

    public Task<T> addOnSuccessListener(final OnSuccessListener<T> listener) {
        synchronized (this) {
            if (!done) {
                successListeners.add(listener);
                return this;
            }
        }
        if (error == null) MAIN.post(() -> listener.onSuccess(result));
        return this;
    }

    public Task<T> addOnFailureListener(final OnFailureListener listener) {
        synchronized (this) {
            if (!done) {
                failureListeners.add(listener);
                return this;
            }
        }
        if (error != null) MAIN.post(() -> listener.onFailure(error));
        return this;
    }
}
