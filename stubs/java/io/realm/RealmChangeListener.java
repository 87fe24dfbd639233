/*
 * Stand-in for the Realm library (in-memory, written for this project): the callback that live
 * objects and results call on the main looper after they were loaded or changed.
 */
package io.realm;

public interface RealmChangeListener<T> {
    void onChange(T t);
}
