/*
 * Stand-in for the Realm library (in-memory, written for this project): the schema of one store,
 * a class name -> RealmObjectSchema map. A model class is added with its fields and primary key
 * when the store first uses it; migrations read and change it through DynamicRealm.getSchema().
 */
package io.realm;

import io.realm.annotations.PrimaryKey;

import java.lang.reflect.Field;
import java.util.LinkedHashMap;
import java.util.Map;

public class RealmSchema {

    private final RealmStore store;
    private final Map<String, RealmObjectSchema> classes = new LinkedHashMap<>();

    RealmSchema(RealmStore store) {
        this.store = store;
    }

    /** The schema of a class, or null when the store has no such class. */
    public RealmObjectSchema get(String className) {
        return classes.get(className);
    }

    public RealmObjectSchema create(String className) {
        checkName(className);
        if (classes.containsKey(className)) {
            throw new IllegalArgumentException("Class already exists: " + className);
        }
        RealmObjectSchema objectSchema = new RealmObjectSchema(store, className);
        classes.put(className, objectSchema);
        return objectSchema;
    }

    /** Removes a class and its stored objects. */
    public void remove(String className) {
        checkName(className);
        if (!classes.containsKey(className)) {
            throw new IllegalArgumentException("Cannot remove class because it is not in this Realm: "
                    + className);
        }
        classes.remove(className);
        store.dropTable(className);
    }

    private static void checkName(String className) {
        if (className == null || className.isEmpty()) {
            throw new IllegalArgumentException("Null or empty class names are not allowed");
        }
    }

    /** Adds a model class the store starts using, unless a class of that name is already known. */
    void register(Class<?> model) {
        String name = model.getSimpleName();
        if (!classes.containsKey(name)) {
            RealmObjectSchema objectSchema = new RealmObjectSchema(store, name);
            for (Field field : RealmStore.fields(model).values()) {
                objectSchema.fields.put(field.getName(), field.getType());
                if (field.isAnnotationPresent(PrimaryKey.class)) {
                    objectSchema.primaryKey = field.getName();
                }
            }
            classes.put(name, objectSchema);
        }
    }

    Map<String, RealmObjectSchema> copy() {
        Map<String, RealmObjectSchema> copy = new LinkedHashMap<>();
        for (Map.Entry<String, RealmObjectSchema> entry : classes.entrySet()) {
            copy.put(entry.getKey(), entry.getValue().copy());
        }
        return copy;
    }

    void restore(Map<String, RealmObjectSchema> saved) {
        classes.clear();
        classes.putAll(saved);
    }
}
