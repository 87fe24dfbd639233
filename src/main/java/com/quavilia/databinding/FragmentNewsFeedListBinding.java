/*
 * Declares the binding for the news-feed list screen: a RecyclerView and a pull-to-refresh
 * PtrClassicFrameLayout, plus a bindable NewsFeedFragmentModel. The subclass implements setModel,
 * and getModel returns the last model set, possibly null. The inflate overloads all inflate
 * R.layout.fragment_news_feed_list, using DataBindingUtil's default component when none is passed.
 * bind wraps a view already inflated from that layout and casts the result.
 */
package com.quavilia.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.quavilia.R;

public abstract class FragmentNewsFeedListBinding extends ViewDataBinding {
    // views
    @NonNull
    public final android.support.v7.widget.RecyclerView listNews;
    @NonNull
    public final in.srain.cube.views.ptr.PtrClassicFrameLayout refreshNewsFragment;
    // variables
    @Bindable
    protected com.quavilia.view.fragment.binding.NewsFeedFragmentModel mModel;

    /**
     * Both views arrive already resolved; localFieldCount is the number of observable fields the
     * subclass tracks.
     */
    protected FragmentNewsFeedListBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.support.v7.widget.RecyclerView listNews
        , in.srain.cube.views.ptr.PtrClassicFrameLayout refreshNewsFragment
        ) {
        super(bindingComponent, root, localFieldCount);
        this.listNews = listNews;
        this.refreshNewsFragment = refreshNewsFragment;
    }
    /**
     * Implementations store the model and schedule a rebind.
     */
    public abstract void setModel(@Nullable com.quavilia.view.fragment.binding.NewsFeedFragmentModel Model);
    @Nullable
    public com.quavilia.view.fragment.binding.NewsFeedFragmentModel getModel() {
        return mModel;
    }

    @NonNull
    public static FragmentNewsFeedListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentNewsFeedListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // With attachToRoot true the inflated screen is added to root; with false, root only
        // provides layout params.
        return android.databinding.DataBindingUtil.<FragmentNewsFeedListBinding>inflate(inflater, R.layout.fragment_news_feed_list, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentNewsFeedListBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentNewsFeedListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // With no parent, the layout is inflated without container layout params.
        return android.databinding.DataBindingUtil.<FragmentNewsFeedListBinding>inflate(inflater, R.layout.fragment_news_feed_list, null, false, bindingComponent);
    }
    public static FragmentNewsFeedListBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentNewsFeedListBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The cast holds only when the view was inflated from fragment_news_feed_list.
        return (FragmentNewsFeedListBinding)bind(bindingComponent, view, R.layout.fragment_news_feed_list);
    }

}
