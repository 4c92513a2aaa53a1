package common;

import io.reactivex.disposables.Disposable;

/**
 * Adds subscriptions to a DisposableOwner's container and releases them. clear (and its other
 * names) disposes what is held and keeps the container usable; dispose also closes the container,
 * so anything added later is disposed at once.
 */
public final class DisposableHelper {

    private DisposableHelper() {
    }

    public static void add(DisposableOwner owner, Disposable disposable) {
        owner.getDisposables().add(disposable);
    }

    public static void attach(DisposableOwner owner, Disposable disposable) {
        add(owner, disposable);
    }

    public static void bind(DisposableOwner owner, Disposable disposable) {
        add(owner, disposable);
    }

    public static void clear(DisposableOwner owner) {
        owner.getDisposables().clear();
    }

    /**
     * Despite its name, this one-argument attach clears the container; the two-argument attach
     * adds.
     */
    public static void attach(DisposableOwner owner) {
        clear(owner);
    }

    public static void register(DisposableOwner owner) {
        clear(owner);
    }

    public static void unbindAll(DisposableOwner owner) {
        clear(owner);
    }

    public static void dispose(DisposableOwner owner) {
        // After this the container stays closed; use clear when the owner will subscribe again.
        owner.getDisposables().dispose();
    }
}
