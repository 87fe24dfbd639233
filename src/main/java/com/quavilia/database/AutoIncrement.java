/*
 * Contract for Realm objects whose primary key is generated before they are inserted.
 */
package com.quavilia.database;

import io.realm.Realm;

public interface AutoIncrement {

    public void setPrimaryKey(long key);

    public long getNextPrimaryKey(Realm realm);

}
