/*
 * Binds the news screen's state icon, title and web view to a NewsActivityModel using dirty bits.
 * Bits 0x1, 0x2 and 0x4 mark changes to the model's isNewsItemSeen, stringNewsItemHead and
 * stringNewsItemBody observables, 0x8 a new model and 0x10 a full refresh. setModel and the
 * observable callbacks set bits and request a rebind. executeBindings snapshots and clears the
 * bits, re-registers the observables it reads and updates only the views whose masks match. Data
 * flows one way, from model to views.
 */
package com.quavilia.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.quavilia.BR;
import com.quavilia.R;

public class ActivityNewsBindingImpl extends ActivityNewsBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the card view lacks a binding expression, so it is found by id into slot 4 of the
     * 5-slot array; slots 0–3 come from binding tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cardViewNewsItem, 4);
    }

    public ActivityNewsBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityNewsBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observable slots: 0 for the seen flag, 1 for the head string and 2 for the body
        // string.
        super(bindingComponent, root, 3
            , (android.widget.ScrollView) bindings[0]
            , (android.support.v7.widget.CardView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.webkit.WebView) bindings[3]
            );
        this.activityNews.setTag(null);
        this.imageViewNewsState.setTag(null);
        this.textViewNewsItemTitle.setTag(null);
        this.webViewNewsHtml.setTag(null);
        setRootTag(root);
        // Resets the all-ones initial flag value to the full-refresh bit and schedules the first
        // pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is part of every mask executeBindings tests, so overwriting pending bits
                // loses nothing.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any change waits for executeBindings to clear the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only the model variable is recognised; other ids return false, and a wrongly typed model
        // fails the cast.
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((com.quavilia.view.activity.binding.NewsActivityModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.quavilia.view.activity.binding.NewsActivityModel Model) {
        // 0x8 is in every mask, so a new model refreshes all three views and moves the observable
        // registrations to it.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 0–2 match the updateRegistration slots used in executeBindings; any other id reports
        // no change.
        switch (localFieldId) {
            case 0 :
                return onChangeModelIsNewsItemSeen((android.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeModelStringNewsItemHead((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeModelStringNewsItemBody((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelIsNewsItemSeen(android.databinding.ObservableBoolean ModelIsNewsItemSeen, int fieldId) {
        // Observables report value changes with BR._all; returning true makes the base class
        // request a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelStringNewsItemHead(android.databinding.ObservableField<java.lang.String> ModelStringNewsItemHead, int fieldId) {
        // Same rule, setting the head bit 0x2.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelStringNewsItemBody(android.databinding.ObservableField<java.lang.String> ModelStringNewsItemBody, int fieldId) {
        // Same rule, setting the body bit 0x4.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Snapshot and clear under the lock so changes made during this pass cause another
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.databinding.ObservableBoolean modelIsNewsItemSeen = null;
        java.lang.String modelStringNewsItemHead = null;
        android.databinding.ObservableField<java.lang.String> modelStringNewsItemHead1 = null;
        java.lang.String modelStringNewsItemBody = null;
        com.quavilia.view.activity.binding.NewsActivityModel model = mModel;
        boolean modelIsNewsItemSeen1 = false;
        android.databinding.ObservableField<java.lang.String> modelStringNewsItemBody1 = null;
        android.graphics.drawable.Drawable modelIsNewsItemSeenGetImageViewNewsStateAndroidDrawableDrawableIcNewReleasesRedGetImageViewNewsStateAndroidDrawableDrawableIcNewReleasesPrimary = null;

        // 0x1f covers every bit, so these reads are skipped only when nothing changed.
        if ((dirtyFlags & 0x1fL) != 0) {
            // 0x19 means seen flag changed, new model or full refresh; for example isNewsItemSeen
            // false, or no model at all, makes the negated value true and picks the red icon,
            // while true picks the primary one.
            if ((dirtyFlags & 0x19L) != 0) {
                    if (model != null) {
                        // read model.isNewsItemSeen
                        modelIsNewsItemSeen = model.isNewsItemSeen;
                    }
                    // Points slot 0 at the current seen observable, or unregisters it when null.
                    updateRegistration(0, modelIsNewsItemSeen);
                // read !model.isNewsItemSeen.get()
                modelIsNewsItemSeen1 = !((modelIsNewsItemSeen != null ? modelIsNewsItemSeen.get() : false));
                if((dirtyFlags & 0x19L) != 0) {
                    if(modelIsNewsItemSeen1) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                // read !model.isNewsItemSeen.get() ? @drawable/ic_new_releases_red : @drawable/ic_new_releases_primary
                modelIsNewsItemSeenGetImageViewNewsStateAndroidDrawableDrawableIcNewReleasesRedGetImageViewNewsStateAndroidDrawableDrawableIcNewReleasesPrimary = modelIsNewsItemSeen1 ? getDrawableFromResource(imageViewNewsState, R.drawable.ic_new_releases_red) : getDrawableFromResource(imageViewNewsState, R.drawable.ic_new_releases_primary);
            }
            // 0x1a means head changed, new model or full refresh; a missing model or observable
            // gives a null title.
            if ((dirtyFlags & 0x1aL) != 0) {
                    if (model != null) {
                        // read model.stringNewsItemHead
                        modelStringNewsItemHead1 = model.stringNewsItemHead;
                    }
                    updateRegistration(1, modelStringNewsItemHead1);
                // read model.stringNewsItemHead.get()
                modelStringNewsItemHead = modelStringNewsItemHead1 != null ? modelStringNewsItemHead1.get() : null;
            }
            // 0x1c means body changed, new model or full refresh.
            if ((dirtyFlags & 0x1cL) != 0) {
                    if (model != null) {
                        // read model.stringNewsItemBody
                        modelStringNewsItemBody1 = model.stringNewsItemBody;
                    }
                    updateRegistration(2, modelStringNewsItemBody1);
                // read model.stringNewsItemBody.get()
                modelStringNewsItemBody = modelStringNewsItemBody1 != null ? modelStringNewsItemBody1.get() : null;
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.imageViewNewsState, modelIsNewsItemSeenGetImageViewNewsStateAndroidDrawableDrawableIcNewReleasesRedGetImageViewNewsStateAndroidDrawableDrawableIcNewReleasesPrimary);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textViewNewsItemTitle, modelStringNewsItemHead);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // The body string, which may be null, goes to the web view through the app's
            // setWebView adapter.
            com.quavilia.view.component.BindingAdapters.setWebView(this.webViewNewsHtml, modelStringNewsItemBody);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
