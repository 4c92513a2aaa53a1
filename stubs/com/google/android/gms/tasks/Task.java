// Stand-in for Google Play services' Task: a plain, already finished result that calls each
// listener at once.
package com.google.android.gms.tasks;

public class Task<T> {
    private final T result;

    private Task(T result) {
        this.result = result;
    }

    public static <T> Task<T> forResult(T result) {
        return new Task<>(result);
    }

    public boolean isSuccessful() {
        return true;
    }

    public T getResult() {
        return result;
    }

    public Exception getException() {
        return null;
    }

    public Task<T> addOnCompleteListener(OnCompleteListener<T> listener) {
        // The listener runs here at once, on the caller's thread. Play services posts it to the
        // main thread.
        listener.onComplete(this);
        return this;
    }
}
