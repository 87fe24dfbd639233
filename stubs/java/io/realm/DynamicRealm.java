/*
 * Stand-in for the Realm library (in-memory, written for this project): the Realm handed to a
 * migration; it only gives access to the store's editable schema.
 */
package io.realm;

public class DynamicRealm {

    private final RealmStore store;

    DynamicRealm(RealmStore store) {
        this.store = store;
    }

    public RealmSchema getSchema() {
        return store.schema;
    }
}
