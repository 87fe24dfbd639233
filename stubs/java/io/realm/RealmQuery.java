/*
 * Stand-in for the Realm library (in-memory, written for this project): a query over the stored
 * objects of one model class. Conditions are ANDed and compare Java field values read by
 * reflection; sort, distinct and limit are applied in the order they were called. findAll and
 * findFirst run at once; the Async variants hand back an unloaded result that the main looper
 * loads.
 */
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Predicate;
import java.util.function.UnaryOperator;

/**
 * Builds a query as a list of field predicates plus a list of list-to-list steps, and rows() runs
 * it under the store lock: scan the class's table, keep rows that pass every predicate, then apply
 * each step in turn. Each condition captures and clears the not() flag, so a negation covers one
 * condition. findAll and findAllAsync give their results a copy of both lists, so conditions added
 * to this query later do not change them.
 */
public class RealmQuery<E extends RealmObject> {

    final Realm realm;
    private final Class<E> clazz;
    private final List<Predicate<RealmObject>> conditions = new ArrayList<>();
    private final List<UnaryOperator<List<E>>> steps = new ArrayList<>();
    private boolean negateNext;

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return condition(fieldName, v -> RealmStore.sameValue(v, value), value);
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        return condition(fieldName, v -> RealmStore.sameValue(v, value), value);
    }

    public RealmQuery<E> equalTo(String fieldName, Long value) {
        return condition(fieldName, v -> RealmStore.sameValue(v, value), value);
    }

    public RealmQuery<E> equalTo(String fieldName, Boolean value) {
        return condition(fieldName, v -> RealmStore.sameValue(v, value), value);
    }

    public RealmQuery<E> equalTo(String fieldName, Float value) {
        return condition(fieldName, v -> RealmStore.sameValue(v, value), value);
    }

    public RealmQuery<E> equalTo(String fieldName, Double value) {
        return condition(fieldName, v -> RealmStore.sameValue(v, value), value);
    }

    public RealmQuery<E> equalTo(String fieldName, Date value) {
        return condition(fieldName, v -> RealmStore.sameValue(v, value), value);
    }

    /** Matches objects whose field equals one of the values (none for an empty array). */
    public RealmQuery<E> in(String fieldName, Long[] values) {
        if (values == null) {
            throw new IllegalArgumentException("Non-null 'values' required");
        }
        return condition(fieldName, v -> {
            for (Long value : values) {
                if (RealmStore.sameValue(v, value)) {
                    return true;
                }
            }
            return false;
        }, (Object[]) values);
    }

    public RealmQuery<E> greaterThan(String fieldName, int value) {
        return greater(fieldName, value);
    }

    public RealmQuery<E> greaterThan(String fieldName, long value) {
        return greater(fieldName, value);
    }

    public RealmQuery<E> greaterThan(String fieldName, float value) {
        return greater(fieldName, value);
    }

    public RealmQuery<E> greaterThan(String fieldName, double value) {
        return greater(fieldName, value);
    }

    public RealmQuery<E> greaterThan(String fieldName, Date value) {
        return greater(fieldName, value);
    }

    /** Negates the next condition. */
    public RealmQuery<E> not() {
        negateNext = !negateNext;
        return this;
    }

    public RealmQuery<E> sort(String fieldName, Sort sortOrder) {
        Field field = orderable(fieldName);
        Comparator<E> order = (a, b) -> RealmStore.compare(RealmStore.get(field, a), RealmStore.get(field, b));
        Comparator<E> comparator = sortOrder == Sort.DESCENDING ? order.reversed() : order;
        steps.add(rows -> {
            List<E> sorted = new ArrayList<>(rows);
            sorted.sort(comparator);
            return sorted;
        });
        return this;
    }

    /** Keeps the first object for each value of the field. */
    public RealmQuery<E> distinct(String fieldName) {
        Field field = orderable(fieldName);
        steps.add(rows -> {
            Set<Object> seen = new HashSet<>();
            List<E> kept = new ArrayList<>();
            for (E row : rows) {
                if (seen.add(RealmStore.get(field, row))) {
                    kept.add(row);
                }
            }
            return kept;
        });
        return this;
    }

    public RealmQuery<E> limit(long limit) {
        if (limit < 1) {
            throw new IllegalArgumentException("Only positive numbers above 0 are allowed. Yours was: "
                    + limit);
        }
        steps.add(rows -> rows.size() <= limit ? rows : new ArrayList<>(rows.subList(0, (int) limit)));
        return this;
    }

    public long count() {
        return rows().size();
    }

    /** The largest value of a number field among matching objects (Long or Double), or null. */
    public Number max(String fieldName) {
        return aggregate(fieldName, 1);
    }

    /** The smallest value of a number field among matching objects (Long or Double), or null. */
    public Number min(String fieldName) {
        return aggregate(fieldName, -1);
    }

    public RealmResults<E> findAll() {
        RealmResults<E> results = new RealmResults<>(copy(), true);
        realm.store.markWritten(results);
        return results;
    }

    public RealmResults<E> findAllAsync() {
        RealmResults<E> results = new RealmResults<>(copy(), false);
        RealmStore.post(results::finishAsyncLoad);
        return results;
    }

    /** The first matching object, or null. */
    public E findFirst() {
        List<E> rows = rows();
        realm.store.markWritten(rows.isEmpty() ? rows : rows.subList(0, 1));
        return rows.isEmpty() ? null : rows.get(0);
    }

    /**
     * The first matching stored object, or else an invalid placeholder; either way the listeners
     * added to it before the main looper runs are called once when it counts as loaded.
     */
    @SuppressWarnings("unchecked")
    public E findFirstAsync() {
        E found;
        synchronized (realm.store.lock) {
            // Unlike Realm, which runs an async query on a worker thread and picks its match
            // later, the match is picked here at call time under the store lock; only the loaded
            // state and the first listener calls wait for the main looper.
            List<E> rows = rows();
            if (rows.isEmpty()) {
                found = (E) RealmStore.newInstance(clazz);
                found.realmStore = realm.store;
                found.realmPlaceholder = true;
                found.realmPending = true;
            } else {
                found = rows.get(0);
            }
            found.realmAwaitingLoad++;
        }
        RealmStore.post(found::finishAsyncLoad);
        return found;
    }

    /** Runs the query now: matching stored objects, then sort, distinct and limit in call order. */
    List<E> rows() {
        synchronized (realm.store.lock) {
            List<E> rows = matching();
            for (UnaryOperator<List<E>> step : steps) {
                rows = step.apply(rows);
            }
            return rows;
        }
    }

    @SuppressWarnings("unchecked")
    private List<E> matching() {
        synchronized (realm.store.lock) {
            realm.checkOpen();
            List<E> rows = new ArrayList<>();
            for (RealmObject row : realm.store.table(clazz)) {
                if (matches(row)) {
                    rows.add((E) row);
                }
            }
            return rows;
        }
    }

    private boolean matches(RealmObject row) {
        for (Predicate<RealmObject> condition : conditions) {
            if (!condition.test(row)) {
                return false;
            }
        }
        return true;
    }

    private RealmQuery<E> condition(String fieldName, Predicate<Object> test, Object... values) {
        Field field = RealmStore.field(clazz, fieldName);
        for (Object value : values) {
            RealmStore.checkType(field, value);
        }
        boolean negate = negateNext;
        negateNext = false;
        conditions.add(row -> test.test(RealmStore.get(field, row)) != negate);
        return this;
    }

    private RealmQuery<E> greater(String fieldName, Object value) {
        return condition(fieldName, v -> v != null && value != null && RealmStore.compare(v, value) > 0, value);
    }

    private Field orderable(String fieldName) {
        Field field = RealmStore.field(clazz, fieldName);
        String kind = RealmStore.kind(field.getType());
        if (kind == null || kind.equals("binary") || kind.equals("object")) {
            throw new IllegalArgumentException("Field '" + fieldName + "' cannot be used to sort or"
                    + " for distinct values.");
        }
        return field;
    }

    private Number aggregate(String fieldName, int sign) {
        Field field = RealmStore.field(clazz, fieldName);
        String kind = RealmStore.kind(field.getType());
        if (!"integer".equals(kind) && !"float".equals(kind) && !"double".equals(kind)) {
            throw new IllegalArgumentException("Field '" + fieldName + "' is not a number field.");
        }
        Number best = null;
        for (E row : matching()) {
            Number value = (Number) RealmStore.get(field, row);
            if (value != null && (best == null || RealmStore.compare(value, best) * sign > 0)) {
                best = value;
            }
        }
        if (best == null) {
            return null;
        }
        return kind.equals("integer") ? (Number) best.longValue() : (Number) best.doubleValue();
    }

    private RealmQuery<E> copy() {
        RealmQuery<E> copy = new RealmQuery<>(realm, clazz);
        copy.conditions.addAll(conditions);
        copy.steps.addAll(steps);
        return copy;
    }
}
