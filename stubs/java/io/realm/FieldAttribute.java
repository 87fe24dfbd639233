/*
 * Stand-in for the Realm library (in-memory, written for this project): attributes for
 * RealmObjectSchema.addField; only the primary key attribute is used by the app.
 */
package io.realm;

public enum FieldAttribute {
    PRIMARY_KEY
}
