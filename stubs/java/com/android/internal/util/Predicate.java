/*
 * Stand-in for the framework interface com.android.internal.util.Predicate, which ACRA 4.9.1 (the
 * crash reporter LocalReportSender works with) implements and calls, and which newer Android
 * versions (the android-all 15 that Robolectric runs) no longer have.
 */
package com.android.internal.util;

public interface Predicate<T> {

    boolean apply(T t);
}
