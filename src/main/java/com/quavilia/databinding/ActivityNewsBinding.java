/*
 * Base binding for the news screen layout, holding its five views and the bindable
 * NewsActivityModel. Static inflate and bind helpers return the binding created for the
 * activity_news layout resource. setModel is left abstract, so the subclass decides how a new
 * model is recorded and rebound.
 */
package com.quavilia.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.quavilia.view.activity.binding.NewsActivityModel;

public abstract class ActivityNewsBinding extends ViewDataBinding  {

    // variables
    @Bindable
    protected NewsActivityModel mModel;
    // views
    @NonNull
    public final android.widget.ScrollView activityNews;
    @NonNull
    public final android.support.v7.widget.CardView cardViewNewsItem;
    @NonNull
    public final android.widget.ImageView imageViewNewsState;
    @NonNull
    public final android.widget.TextView textViewNewsItemTitle;
    @NonNull
    public final android.webkit.WebView webViewNewsHtml;

    /**
     * localFieldCount is the number of observable slots the subclass may register; the views
     * arrive already located and cast by the subclass.
     */
    protected ActivityNewsBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.widget.ScrollView activityNews
        , android.support.v7.widget.CardView cardViewNewsItem
        , android.widget.ImageView imageViewNewsState
        , android.widget.TextView textViewNewsItemTitle
        , android.webkit.WebView webViewNewsHtml
        ) {
        super(bindingComponent, root, localFieldCount);
        this.activityNews = activityNews;
        this.cardViewNewsItem = cardViewNewsItem;
        this.imageViewNewsState = imageViewNewsState;
        this.textViewNewsItemTitle = textViewNewsItemTitle;
        this.webViewNewsHtml = webViewNewsHtml;
    }
    public abstract void setModel(@Nullable com.quavilia.view.activity.binding.NewsActivityModel Model);
    /**
     * Returns whatever setModel last stored, possibly null.
     */
    @Nullable
    public com.quavilia.view.activity.binding.NewsActivityModel getModel() {
        return mModel;
    }
    /**
     * Uses the default binding component; root and attachToRoot follow LayoutInflater semantics.
     */
    @NonNull
    public static ActivityNewsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityNewsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityNewsBinding>inflate(inflater, com.quavilia.R.layout.activity_news, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityNewsBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates detached: no parent and attachToRoot false.
     */
    @NonNull
    public static ActivityNewsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityNewsBinding>inflate(inflater, com.quavilia.R.layout.activity_news, null, false, bindingComponent);
    }
    public static ActivityNewsBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Looks up or creates the binding for a view already inflated from activity_news and casts it
     * to this type.
     */
    public static ActivityNewsBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityNewsBinding)bind(bindingComponent, view, com.quavilia.R.layout.activity_news);
    }
}
