/*
 * Stand-in for the Realm library (in-memory, written for this project): the base class of the
 * app's models. A managed object is the stored row itself, so setters on it change the store. It
 * tracks whether the object is managed, deleted (invalid) or still waiting for an async query, and
 * holds the change listeners that the store calls on the main looper after a commit changed it.
 */
package io.realm;

import java.util.ArrayList;
import java.util.List;

public abstract class RealmObject {

    transient RealmStore realmStore;
    transient boolean realmDeleted;
    transient boolean realmPlaceholder;
    transient boolean realmPending;
    transient int realmAwaitingLoad;
    final transient List<RealmChangeListener<?>> realmListeners = new ArrayList<>();
    private final transient List<RealmChangeListener<?>> realmInitialListeners = new ArrayList<>();

    /** True for unmanaged objects and stored rows; false once deleted and for an empty findFirstAsync. */
    public final boolean isValid() {
        return realmStore == null || (!realmDeleted && !realmPlaceholder);
    }

    /** False only while a findFirstAsync result waits for its main-looper post. */
    public final boolean isLoaded() {
        return realmStore == null || !realmPending;
    }

    public final boolean isManaged() {
        return realmStore != null;
    }

    /** Finishes a pending async load at once. */
    public final boolean load() {
        realmPending = false;
        return true;
    }

    public final void deleteFromRealm() {
        if (realmStore == null) {
            throw new IllegalArgumentException("Object not managed by Realm, so it cannot be removed.");
        }
        if (!isValid()) {
            throw new IllegalStateException("Object is no longer valid to operate on. Was it deleted?");
        }
        realmStore.delete(this);
    }

    public final <E extends RealmObject> void addChangeListener(RealmChangeListener<E> listener) {
        checkListener(listener);
        synchronized (realmStore.lock) {
            if (!realmListeners.contains(listener)) {
                realmListeners.add(listener);
            }
            if (realmAwaitingLoad > 0 && !realmInitialListeners.contains(listener)) {
                realmInitialListeners.add(listener);
            }
        }
    }

    public final <E extends RealmObject> void removeChangeListener(RealmChangeListener<E> listener) {
        checkListener(listener);
        synchronized (realmStore.lock) {
            realmListeners.remove(listener);
            realmInitialListeners.remove(listener);
        }
    }

    public final void removeAllChangeListeners() {
        checkManaged();
        synchronized (realmStore.lock) {
            realmListeners.clear();
            realmInitialListeners.clear();
        }
    }

    private void checkListener(RealmChangeListener<?> listener) {
        if (listener == null) {
            throw new IllegalArgumentException("Listener should not be null");
        }
        checkManaged();
    }

    private void checkManaged() {
        if (realmStore == null) {
            throw new IllegalArgumentException("RealmObject not managed by Realm, so it has no listeners.");
        }
    }

    /** Marks a findFirstAsync result as loaded and calls the listeners added to it since the query. */
    final void finishAsyncLoad() {
        List<RealmChangeListener<?>> calls;
        synchronized (realmStore.lock) {
            realmPending = false;
            realmAwaitingLoad--;
            calls = new ArrayList<>(realmInitialListeners);
            realmInitialListeners.clear();
            calls.retainAll(realmListeners);
        }
        for (RealmChangeListener<?> listener : calls) {
            call(listener, this);
        }
    }

    final void notifyListeners() {
        List<RealmChangeListener<?>> calls;
        synchronized (realmStore.lock) {
            calls = new ArrayList<>(realmListeners);
        }
        for (RealmChangeListener<?> listener : calls) {
            call(listener, this);
        }
    }

    @SuppressWarnings("unchecked")
    static void call(RealmChangeListener<?> listener, Object value) {
        ((RealmChangeListener<Object>) listener).onChange(value);
    }
}
