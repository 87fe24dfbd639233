/*
 * Stand-in for the Realm library (in-memory, written for this project): the callback a
 * configuration runs when a store is opened with a higher schema version than it has.
 */
package io.realm;

public interface RealmMigration {
    void migrate(DynamicRealm realm, long oldVersion, long newVersion);
}
