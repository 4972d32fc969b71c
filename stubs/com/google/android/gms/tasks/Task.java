// Stand-in for Play services: a task that has ended, failed if it has no result.
package com.google.android.gms.tasks;

import java.util.function.Consumer;

public class Task<T> {
    private final T result;

    public Task(T result) {
        this.result = result;
    }

    public Task<T> addOnSuccessListener(OnSuccessListener<? super T> listener) {
        if (result != null) {
            // This runs at once on the caller's thread, unlike Play services, which posts it to
            // the main thread.
            listener.onSuccess(result);
        }
        return this;
    }

    public Task<T> addOnFailureListener(Consumer<Exception> listener) {
        if (result == null) {
            listener.accept(new Exception());
        }
        return this;
    }
}
