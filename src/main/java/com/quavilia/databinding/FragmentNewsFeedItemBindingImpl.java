/*
 * Binds a news-feed row to a NewsFeedItemModel. It shows the title, time and HTML body, hides the
 * body while the item is expanded, and picks a red or primary state icon depending on whether the
 * item has been seen. Taps on the card go to the click handler with the model's item id. setClick
 * and setModel mark bits 0x1 and 0x2, invalidateAll sets 0x4, and executeBindings takes and clears
 * the mask under a lock. It recomputes model values when 0x2 or 0x4 is set, and attaches the
 * listener only on 0x4.
 */
package com.quavilia.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.quavilia.BR;
import com.quavilia.R;

public class FragmentNewsFeedItemBindingImpl extends FragmentNewsFeedItemBinding implements com.quavilia.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No included layouts and no id-only views, so all six slots come from the layout's
        // bindings.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback17;

    public FragmentNewsFeedItemBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The six slots are 0 root, 1 card, 2 state icon, 3 title, 4 body and 5 time; the title is
        // slot 3 even though it is passed last.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentNewsFeedItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.support.v7.widget.CardView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        // Each view's lookup tag is cleared once the view is stored.
        this.cardViewNewsItem.setTag(null);
        this.imageViewNewsState.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textViewNewsItemBody.setTag(null);
        this.textViewNewsItemTime.setTag(null);
        this.textViewNewsItemTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback17 = new com.quavilia.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone passes both the 0x6 and 0x4 tests, so a full pass rewrites every view
                // and reattaches the listener.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.click == variableId) {
            setClick((com.quavilia.view.component.RecyclerViewItemClickHandler) variable);
        }
        else if (BR.model == variableId) {
            setModel((com.quavilia.view.adapter.binding.NewsFeedItemModel) variable);
        }
        else {
            // Unknown ids return false, so callers know the variable does not belong here.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClick(@Nullable com.quavilia.view.component.RecyclerViewItemClickHandler Click) {
        this.mClick = Click;
        synchronized(this) {
            // Bit 0x1 is not tested in executeBindings, because the handler is read only on tap.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }
    @Override
    public void setModel(@Nullable com.quavilia.view.adapter.binding.NewsFeedItemModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x2 is inside the 0x6 mask, so all five model values are reread next pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so changes inside the model only show after setModel
        // or invalidateAll.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Swapping the flags under the lock keeps setter calls made during the pass for the
            // next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.quavilia.view.component.RecyclerViewItemClickHandler click = mClick;
        com.quavilia.view.adapter.binding.NewsFeedItemModel model = mModel;
        boolean notModelIsNewsItemSeen = false;
        int modelIsNewsItemExpandedViewGONEViewVISIBLE = 0;
        android.graphics.drawable.Drawable imageViewNewsStateModelIsNewsItemSeenImageViewNewsStateAndroidDrawableIcNewReleasesRedImageViewNewsStateAndroidDrawableIcNewReleasesPrimary = null;
        boolean modelIsNewsItemExpanded = false;
        java.lang.String modelStringNewsItemBody = null;
        java.lang.String modelStringNewsItemHead = null;
        boolean modelIsNewsItemSeen = false;
        java.lang.String modelStringTime = null;

        if ((dirtyFlags & 0x6L) != 0) {



                // With a null model, seen and expanded stay false: the icon becomes red, the body
                // stays VISIBLE, and all three texts are null.
                if (model != null) {
                    // read model.newsItemSeen
                    modelIsNewsItemSeen = model.isNewsItemSeen();
                    // read model.stringNewsItemHead
                    modelStringNewsItemHead = model.getStringNewsItemHead();
                    // read model.stringTime
                    modelStringTime = model.getStringTime();
                    // read model.newsItemExpanded
                    modelIsNewsItemExpanded = model.isNewsItemExpanded();
                    // read model.stringNewsItemBody
                    modelStringNewsItemBody = model.getStringNewsItemBody();
                }


                // read !model.newsItemSeen
                notModelIsNewsItemSeen = !modelIsNewsItemSeen;
            // These extra bits are ORed only into the local copy; mDirtyFlags is already cleared,
            // so they do not carry into later passes.
            if((dirtyFlags & 0x6L) != 0) {
                if(notModelIsNewsItemSeen) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if((dirtyFlags & 0x6L) != 0) {
                if(modelIsNewsItemExpanded) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read model.newsItemExpanded ? View.GONE : View.VISIBLE
                modelIsNewsItemExpandedViewGONEViewVISIBLE = ((modelIsNewsItemExpanded) ? (android.view.View.GONE) : (android.view.View.VISIBLE));


                // read !model.newsItemSeen ? @drawable/ic_new_releases_red : @drawable/ic_new_releases_primary
                imageViewNewsStateModelIsNewsItemSeenImageViewNewsStateAndroidDrawableIcNewReleasesRedImageViewNewsStateAndroidDrawableIcNewReleasesPrimary = ((notModelIsNewsItemSeen) ? (getDrawableFromResource(imageViewNewsState, R.drawable.ic_new_releases_red)) : (getDrawableFromResource(imageViewNewsState, R.drawable.ic_new_releases_primary)));
        }



        if ((dirtyFlags & 0x4L) != 0) {

            // The listener is attached once per full invalidation and reads mClick and mModel only
            // when tapped.
            this.cardViewNewsItem.setOnClickListener(mCallback17);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.imageViewNewsState, imageViewNewsStateModelIsNewsItemSeenImageViewNewsStateAndroidDrawableIcNewReleasesRedImageViewNewsStateAndroidDrawableIcNewReleasesPrimary);
            // Visibility and body text are written in the same pass, so a hidden body still
            // receives the current text.
            this.textViewNewsItemBody.setVisibility(modelIsNewsItemExpandedViewGONEViewVISIBLE);
            // The body goes through BindingAdapters.setStringHtml, whereas time and title use the
            // standard setText adapter.
            com.quavilia.view.component.BindingAdapters.setStringHtml(this.textViewNewsItemBody, modelStringNewsItemBody);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textViewNewsItemTime, modelStringTime);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textViewNewsItemTitle, modelStringNewsItemHead);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // model != null
        boolean modelJavaLangObjectNull = false;
        // model
        com.quavilia.view.adapter.binding.NewsFeedItemModel model = mModel;
        // Click
        com.quavilia.view.component.RecyclerViewItemClickHandler click = mClick;
        // Click != null
        boolean clickJavaLangObjectNull = false;



        // A tap does nothing unless both a handler and a model are set; with both set, the handler
        // receives the model's item id.
        clickJavaLangObjectNull = (click) != (null);
        modelJavaLangObjectNull = (model) != (null);
        if (clickJavaLangObjectNull) {



            if (modelJavaLangObjectNull) {


                click.onItemClick(callbackArg_0, model.getItemId());
            }
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
