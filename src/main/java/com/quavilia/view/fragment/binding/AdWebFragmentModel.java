package com.quavilia.view.fragment.binding;

import android.databinding.ObservableBoolean;

/**
 * All flags start false: the web view is invisible until preloadState is set, the close button
 * shows until closeButtonHiddenState is set, and progressBarState marks a closing ad.
 */
public class AdWebFragmentModel {
    public final ObservableBoolean preloadState = new ObservableBoolean(false);
    public final ObservableBoolean progressBarState = new ObservableBoolean(false);
    public final ObservableBoolean closeButtonHiddenState = new ObservableBoolean(false);

}
