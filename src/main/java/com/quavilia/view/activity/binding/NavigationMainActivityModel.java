package com.quavilia.view.activity.binding;

import android.databinding.ObservableField;

/**
 * The drawer header's user: avatar URL, name and e-mail. All start null; a null name hides the
 * name text.
 */
public class NavigationMainActivityModel {
    public final ObservableField<String> imagePath = new ObservableField<>();
    public final ObservableField<String> name = new ObservableField<>();
    public final ObservableField<String> email = new ObservableField<>();

}
