package com.quavilia.view.fragment.binding;

import android.databinding.ObservableBoolean;

/**
 * isRefreshing starts false; setting it false ends the pull-to-refresh.
 */
public class NewsFeedFragmentModel {
    public final ObservableBoolean isRefreshing = new ObservableBoolean(false);

}
