/*
 * Declares the binding for a news-feed row: public references to the card, the state icon, and the
 * title, time and body text views, plus two bindable variables, a click handler and a
 * NewsFeedItemModel. The subclass implements both setters and writes the model's values into the
 * views. The getters return the last values set, which may be null. The inflate overloads all
 * inflate R.layout.fragment_news_feed_item, using the default component when none is passed, and
 * bind attaches to a view already inflated from that layout.
 */
package com.quavilia.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.quavilia.R;

public abstract class FragmentNewsFeedItemBinding extends ViewDataBinding {
    // views
    @NonNull
    public final android.support.v7.widget.CardView cardViewNewsItem;
    @NonNull
    public final android.widget.ImageView imageViewNewsState;
    @NonNull
    public final android.widget.TextView textViewNewsItemBody;
    @NonNull
    public final android.widget.TextView textViewNewsItemTime;
    @NonNull
    public final android.widget.TextView textViewNewsItemTitle;
    // variables
    @Bindable
    protected com.quavilia.view.component.RecyclerViewItemClickHandler mClick;
    /**
     * Source of every displayed value; null leaves the views at their default values.
     */
    @Bindable
    protected com.quavilia.view.adapter.binding.NewsFeedItemModel mModel;

    /**
     * The view parameters come in a fixed order (body, time, title), and the subclass must pass
     * its slot casts in that same order.
     */
    protected FragmentNewsFeedItemBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.support.v7.widget.CardView cardViewNewsItem
        , android.widget.ImageView imageViewNewsState
        , android.widget.TextView textViewNewsItemBody
        , android.widget.TextView textViewNewsItemTime
        , android.widget.TextView textViewNewsItemTitle
        ) {
        super(bindingComponent, root, localFieldCount);
        this.cardViewNewsItem = cardViewNewsItem;
        this.imageViewNewsState = imageViewNewsState;
        this.textViewNewsItemBody = textViewNewsItemBody;
        this.textViewNewsItemTime = textViewNewsItemTime;
        this.textViewNewsItemTitle = textViewNewsItemTitle;
    }
    /**
     * Implementations store the value and schedule a rebind.
     */
    public abstract void setClick(@Nullable com.quavilia.view.component.RecyclerViewItemClickHandler Click);
    public abstract void setModel(@Nullable com.quavilia.view.adapter.binding.NewsFeedItemModel Model);
    @Nullable
    public com.quavilia.view.adapter.binding.NewsFeedItemModel getModel() {
        return mModel;
    }
    @Nullable
    public com.quavilia.view.component.RecyclerViewItemClickHandler getClick() {
        return mClick;
    }

    @NonNull
    public static FragmentNewsFeedItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentNewsFeedItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // With attachToRoot true the inflated row is added to root; otherwise root only provides
        // layout params.
        return android.databinding.DataBindingUtil.<FragmentNewsFeedItemBinding>inflate(inflater, R.layout.fragment_news_feed_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentNewsFeedItemBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentNewsFeedItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // With no parent, the row is inflated without container layout params.
        return android.databinding.DataBindingUtil.<FragmentNewsFeedItemBinding>inflate(inflater, R.layout.fragment_news_feed_item, null, false, bindingComponent);
    }
    public static FragmentNewsFeedItemBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentNewsFeedItemBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The cast is valid only for a view inflated from fragment_news_feed_item.
        return (FragmentNewsFeedItemBinding)bind(bindingComponent, view, R.layout.fragment_news_feed_item);
    }

}
