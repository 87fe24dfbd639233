/*
 * Observable head, body and seen state for one news item shown through data binding; the seen flag
 * starts false.
 */
package com.quavilia.view.activity.binding;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;

public class NewsActivityModel {
    public final ObservableField<String> stringNewsItemHead = new ObservableField<>();
    public final ObservableField<String> stringNewsItemBody = new ObservableField<>();
    public final ObservableBoolean isNewsItemSeen = new ObservableBoolean(false);

}
