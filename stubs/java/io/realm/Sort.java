/*
 * Stand-in for the Realm library (in-memory, written for this project): sort order for
 * RealmQuery.sort.
 */
package io.realm;

public enum Sort {
    ASCENDING,
    DESCENDING
}
