/*
 * Stand-in for the Realm library (in-memory, written for this project): the schema of one class
 * in a store (field names with their types, and the primary key field), edited by migrations.
 * Editing it changes only this metadata; stored objects keep their Java fields.
 */
package io.realm;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Keeps field types in insertion order and at most one primary key per class, which must be an
 * integer or string field; addPrimaryKey first has the store check that existing values of that
 * field are unique.
 */
public class RealmObjectSchema {

    private final RealmStore store;
    private final String className;
    final Map<String, Class<?>> fields = new LinkedHashMap<>();
    String primaryKey;

    RealmObjectSchema(RealmStore store, String className) {
        this.store = store;
        this.className = className;
    }

    public RealmObjectSchema addField(String fieldName, Class<?> fieldType, FieldAttribute... attributes) {
        if (fieldName == null || fieldName.isEmpty()) {
            throw new IllegalArgumentException("Field name can not be null or empty");
        }
        String kind = fieldType == null ? null : RealmStore.kind(fieldType);
        if (kind == null || kind.equals("object")) {
            throw new IllegalArgumentException("Realm doesn't support this field type: " + fieldName
                    + "(" + fieldType + ")");
        }
        if (fields.containsKey(fieldName)) {
            throw new IllegalArgumentException("Field already exists in '" + className + "': " + fieldName);
        }
        boolean key = Arrays.asList(attributes).contains(FieldAttribute.PRIMARY_KEY);
        if (key) {
            checkKeyType(fieldName, kind);
        }
        fields.put(fieldName, fieldType);
        if (key) {
            primaryKey = fieldName;
        }
        return this;
    }

    public RealmObjectSchema removeField(String fieldName) {
        if (!fields.containsKey(fieldName)) {
            throw new IllegalStateException(fieldName + " does not exist.");
        }
        fields.remove(fieldName);
        if (fieldName.equals(primaryKey)) {
            primaryKey = null;
        }
        return this;
    }

    public RealmObjectSchema addPrimaryKey(String fieldName) {
        if (!fields.containsKey(fieldName)) {
            throw new IllegalArgumentException("Field name doesn't exist on object '" + className + "': "
                    + fieldName);
        }
        checkKeyType(fieldName, RealmStore.kind(fields.get(fieldName)));
        store.checkUnique(className, fieldName);
        primaryKey = fieldName;
        return this;
    }

    public RealmObjectSchema removePrimaryKey() {
        if (primaryKey == null) {
            throw new IllegalStateException(className + " doesn't have a primary key.");
        }
        primaryKey = null;
        return this;
    }

    private void checkKeyType(String fieldName, String kind) {
        if (primaryKey != null) {
            throw new IllegalArgumentException("Field '" + primaryKey + "' has been already defined as"
                    + " primary key in '" + className + "'.");
        }
        if (!kind.equals("integer") && !kind.equals("string")) {
            throw new IllegalArgumentException("Field '" + fieldName + "' cannot be a primary key,"
                    + " only integer and String fields can.");
        }
    }

    RealmObjectSchema copy() {
        RealmObjectSchema copy = new RealmObjectSchema(store, className);
        copy.fields.putAll(fields);
        copy.primaryKey = primaryKey;
        return copy;
    }
}
