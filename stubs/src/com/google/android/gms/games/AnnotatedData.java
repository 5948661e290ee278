// Stand-in for Play Games v1's AnnotatedData (not served here): a loaded value; only the members this
// app calls.
package com.google.android.gms.games;

public final class AnnotatedData<T> {
    private final T data;

    public AnnotatedData(T data) {
        this.data = data;
    }

    /** The loaded value; null when there is nothing to load (e.g. the player has no score yet). */
    public T get() {
        return data;
    }
}
