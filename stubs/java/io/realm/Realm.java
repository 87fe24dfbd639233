/*
 * Stand-in for the Realm library (in-memory, written for this project): a handle on the in-memory
 * store of a configuration. Every getDefaultInstance() call returns a new handle on the same store.
 * Queries start with where(); writes happen in transactions: executeTransaction runs at once on the
 * calling thread, executeTransactionAsync runs later on the main looper. A failed transaction
 * leaves the store unchanged. Change listeners are called on the main looper after a commit.
 */
package io.realm;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

public class Realm {

    private static File filesDir;
    private static RealmConfiguration defaultConfiguration;

    final RealmStore store;
    private final RealmConfiguration configuration;
    private volatile boolean closed;

    public interface Transaction {
        void execute(Realm realm);
    }

    private Realm(RealmConfiguration configuration, RealmStore store) {
        this.configuration = configuration;
        this.store = store;
    }

    /** Remembers the context's files directory (where stores live) and sets a default configuration. */
    public static synchronized void init(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("Non-null context required.");
        }
        File dir = context.getFilesDir();
        filesDir = dir != null ? dir : new File("realm");
        defaultConfiguration = new RealmConfiguration.Builder().build();
    }

    static synchronized File filesDir() {
        return filesDir;
    }

    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        defaultConfiguration = configuration;
    }

    /** Opens a new handle on the default configuration's store, migrating it first if needed. */
    public static Realm getDefaultInstance() {
        RealmConfiguration configuration;
        synchronized (Realm.class) {
            configuration = defaultConfiguration;
        }
        if (configuration == null) {
            throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
        }
        return new Realm(configuration, RealmStore.open(configuration));
    }

    public RealmConfiguration getConfiguration() {
        return configuration;
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        checkOpen();
        synchronized (store.lock) {
            store.table(clazz);
        }
        return new RealmQuery<>(this, clazz);
    }

    /** Stores a copy of an unmanaged object and returns the stored copy (the object itself if already stored). */
    public <E extends RealmObject> E copyToRealm(E object) {
        return copy(object, false, new IdentityHashMap<>());
    }

    /** Like copyToRealm, but an object with the primary key of a stored one overwrites its fields. */
    public <E extends RealmObject> E copyToRealmOrUpdate(E object) {
        return copy(object, true, new IdentityHashMap<>());
    }

    public <E extends RealmObject> List<E> copyToRealmOrUpdate(Iterable<E> objects) {
        if (objects == null) {
            throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
        }
        Map<RealmObject, RealmObject> done = new IdentityHashMap<>();
        List<E> stored = new ArrayList<>();
        for (E object : objects) {
            stored.add(copy(object, true, done));
        }
        return stored;
    }

    @SuppressWarnings("unchecked")
    private <E extends RealmObject> E copy(E object, boolean update, Map<RealmObject, RealmObject> done) {
        checkOpen();
        if (object == null) {
            throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
        }
        synchronized (store.lock) {
            store.checkInWrite();
            return (E) store.copyIn(object, update, done);
        }
    }

    /** Runs the transaction now on this thread; on an exception the store is rolled back and it rethrows. */
    public void executeTransaction(Transaction transaction) {
        if (transaction == null) {
            throw new IllegalArgumentException("Transaction should not be null");
        }
        checkOpen();
        store.write(() -> transaction.execute(this));
    }

    /**
     * Runs the transaction later on the main looper with its own Realm handle. A transaction that
     * throws is rolled back and logged.
     */
    public void executeTransactionAsync(Transaction transaction) {
        if (transaction == null) {
            throw new IllegalArgumentException("Transaction should not be null");
        }
        checkOpen();
        RealmStore.post(() -> {
            Realm realm = new Realm(configuration, store);
            try {
                store.write(() -> transaction.execute(realm));
            } catch (RuntimeException e) {
                Log.e("Realm", "Async transaction failed and was rolled back", e);
            } finally {
                realm.close();
            }
        });
    }

    /** Nothing to do: results are brought up to date when a transaction commits. */
    public void refresh() {
        checkOpen();
        if (store.inWriteOnThisThread()) {
            throw new IllegalStateException("Cannot refresh a Realm instance inside a transaction.");
        }
    }

    public void close() {
        closed = true;
    }

    public boolean isClosed() {
        return closed;
    }

    void checkOpen() {
        if (closed) {
            throw new IllegalStateException(
                    "This Realm instance has already been closed, making it unusable.");
        }
    }
}
