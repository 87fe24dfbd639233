/*
 * Stand-in for the Realm library (in-memory, written for this project): a read-only, live list of
 * the objects a query found. findAll results are loaded at once; findAllAsync results are empty and
 * not loaded until the main looper runs the query. After every commit to the store the results
 * re-run their query at once, and if they changed their listeners are called on the main looper.
 */
package io.realm;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

public class RealmResults<E extends RealmObject> extends AbstractList<E> {

    final Realm realm;
    private final RealmQuery<E> query;
    private final List<RealmChangeListener<RealmResults<E>>> listeners = new ArrayList<>();
    private volatile List<E> rows = Collections.emptyList();
    private volatile boolean loaded;

    RealmResults(RealmQuery<E> query, boolean load) {
        this.realm = query.realm;
        this.query = query;
        if (load) {
            load();
        }
        realm.store.register(this);
    }

    @Override
    public E get(int location) {
        return rows.get(location);
    }

    @Override
    public int size() {
        return rows.size();
    }

    /** The first object; throws IndexOutOfBoundsException when there is none. */
    public E first() {
        List<E> current = rows;
        if (current.isEmpty()) {
            throw new IndexOutOfBoundsException("No results were found.");
        }
        return current.get(0);
    }

    public boolean isLoaded() {
        return loaded;
    }

    /** False once the Realm it came from is closed. */
    public boolean isValid() {
        return !realm.isClosed();
    }

    public boolean isManaged() {
        return true;
    }

    /** Runs a pending async query at once. */
    public boolean load() {
        synchronized (realm.store.lock) {
            if (!loaded) {
                rows = query.rows();
                loaded = true;
            }
        }
        return true;
    }

    public void addChangeListener(RealmChangeListener<RealmResults<E>> listener) {
        checkListener(listener);
        realm.checkOpen();
        synchronized (realm.store.lock) {
            if (!listeners.contains(listener)) {
                listeners.add(listener);
            }
            realm.store.hold(this, true);
        }
    }

    public void removeChangeListener(RealmChangeListener<RealmResults<E>> listener) {
        checkListener(listener);
        synchronized (realm.store.lock) {
            listeners.remove(listener);
            realm.store.hold(this, !listeners.isEmpty());
        }
    }

    public void removeAllChangeListeners() {
        synchronized (realm.store.lock) {
            listeners.clear();
            realm.store.hold(this, false);
        }
    }

    private static void checkListener(RealmChangeListener<?> listener) {
        if (listener == null) {
            throw new IllegalArgumentException("Listener should not be null");
        }
    }

    /** Main-looper part of findAllAsync: runs the query unless load() did, then calls listeners. */
    void finishAsyncLoad() {
        if (!realm.isClosed()) {
            load();
            notifyListeners();
        }
    }

    /** Re-runs the query after a commit (store lock held); true if the objects or their values changed. */
    boolean refresh(Set<RealmObject> changed) {
        if (!loaded) {
            return false;
        }
        List<E> old = rows;
        List<E> fresh = query.rows();
        rows = fresh;
        if (old.size() != fresh.size()) {
            return true;
        }
        for (int i = 0; i < old.size(); i++) {
            if (old.get(i) != fresh.get(i) || changed.contains(old.get(i))) {
                return true;
            }
        }
        return false;
    }

    void notifyListeners() {
        List<RealmChangeListener<RealmResults<E>>> calls;
        synchronized (realm.store.lock) {
            calls = new ArrayList<>(listeners);
        }
        for (RealmChangeListener<RealmResults<E>> listener : calls) {
            listener.onChange(this);
        }
    }
}
