package com.quavilia.model;

import java.util.List;

/**
 * A server answer that lists items: state 0 when it is good, the seconds to wait before the next
 * request, and the items.
 */
public class DataListModel<T> {

    private int state;
    private long delay;
    private List<T> data;

    public int getState() {
        return state;
    }

    public long getDelay() {
        return delay;
    }

    public List<T> getData() {
        return data;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{state=" + state + ", delay=" + delay + ", data=" + data + '}';
    }
}
