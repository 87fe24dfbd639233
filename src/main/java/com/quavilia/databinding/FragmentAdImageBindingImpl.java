/*
 * Binds an ad-image layout to a presenter and a model, and pushes into the views only the values
 * whose inputs changed. Setters and observable callbacks set bits in mDirtyFlags and ask for a
 * rebind. executeBindings then takes and clears that mask under the object lock and tests it
 * against a mask for each view. The model's adImagePath and readyState observables hold
 * registration slots 0 and 1, so their changes come back through onFieldChange. One reused click
 * listener sends taps from both image views to the presenter's onViewTouch.
 */
package com.quavilia.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.quavilia.BR;
import com.quavilia.R;

@SuppressWarnings("unchecked")
public class FragmentAdImageBindingImpl extends FragmentAdImageBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The touch-catcher view carries no binding expression, so it is found by its id and
        // stored at slot 3 of the bindings array instead of by a binding tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.viewTouchCatcherAdImage, 3);
    }
    // listeners
    private OnClickListenerImpl mPresenterOnViewTouchAndroidViewViewOnClickListener;
    // state flags
    private long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): model.adImagePath
        flag 1 (0x2L): model.readyState
        flag 2 (0x4L): presenter
        flag 3 (0x8L): model
        flag 4 (0x10L): all bindings invalidated
        flag 5 (0x20L): !model.readyState
        flag 6 (0x40L): model.readyState
    flag mapping end*/

    public FragmentAdImageBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for 4 slots: root layout at 0, the two image views at 1 and 2, and the id-mapped
        // view at 3. The private constructor casts each slot by that index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentAdImageBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable registration slots: 0 for model.adImagePath and 1 for
        // model.readyState, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.view.View) bindings[3]
            );
        // Clears the binding tags that mapBindings used to find these views, so the tags are not
        // left on the views.
        this.fragmentAd.setTag(null);
        this.imageViewAdImageView.setTag(null);
        this.imageViewButtonAdImageTouch.setTag(null);
        setRootTag(root);
        // Runs after every view field is assigned, so the first executeBindings sees flag 0x10 and
        // fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR: 0x10 is part of every mask tested in executeBindings,
                // so this one bit is enough to rerun all branches.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means a rebind is still waiting. executeBindings resets the field to
            // 0 when it starts.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns true only for the presenter or model ids. A value of the wrong type for a known
        // id throws ClassCastException at the cast.
        if (BR.presenter == variableId) {
            setPresenter((com.quavilia.presenter.fragment.AdImageFragmentPresenter) variable);
        }
        else if (BR.model == variableId) {
            setModel((com.quavilia.view.fragment.binding.AdImageFragmentModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable com.quavilia.presenter.fragment.AdImageFragmentPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // The field is stored before the flag is set, so a rebind that sees bit 0x4 also reads
            // the new presenter.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }
    @Override
    public void setModel(@Nullable com.quavilia.view.fragment.binding.AdImageFragmentModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps a registration slot back to its observable. A slot other than 0 or 1 is not handled
        // and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeModelAdImagePath((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeModelReadyState((android.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelAdImagePath(android.databinding.ObservableField<java.lang.String> ModelAdImagePath, int fieldId) {
        // Only a whole-object change notice (BR._all) marks adImagePath dirty. Any other fieldId
        // is ignored and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelReadyState(android.databinding.ObservableBoolean ModelReadyState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags in one locked step, so a change that lands while the
            // views are being updated sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.quavilia.presenter.fragment.AdImageFragmentPresenter presenter = mPresenter;
        com.quavilia.view.fragment.binding.AdImageFragmentModel model = mModel;
        android.databinding.ObservableField<java.lang.String> modelAdImagePathField = null;
        java.lang.String modelAdImagePath = null;
        int modelReadyStateIntViewVISIBLEViewGONE = 0;
        OnClickListenerImpl presenterOnViewTouchAndroidViewViewOnClickListener = null;
        android.databinding.ObservableBoolean modelReadyState = null;
        boolean modelReadyStateGet = false;

        // 0x1e covers readyState, presenter, model and full invalidation. The listener is rebuilt
        // for readyState changes too, because the setOnClick call below needs the listener and
        // readyState together.
        if ((dirtyFlags & 0x1eL) != 0) {



                // With a null presenter the listener stays null, so both image views lose their
                // click handler.
                if (presenter != null) {
                    // read presenter::onViewTouch
                    presenterOnViewTouchAndroidViewViewOnClickListener = (((mPresenterOnViewTouchAndroidViewViewOnClickListener == null) ? (mPresenterOnViewTouchAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mPresenterOnViewTouchAndroidViewViewOnClickListener).setValue(presenter));
                }
        }
        if ((dirtyFlags & 0x1fL) != 0) {

                // 0x19 covers adImagePath, model and full invalidation. Example: only the path
                // changed, so 0x1 & 0x19 = 0x1 and the new path is read.
                if ((dirtyFlags & 0x19L) != 0) {

                        if (model != null) {
                            // read model.adImagePath
                            modelAdImagePathField = model.adImagePath;
                        }
                        // Moves slot 0 onto the current observable, so the old model's field stops
                        // calling back. A null model passes null, which leaves the slot with no
                        // observable and the path null.
                        updateRegistration(0, modelAdImagePathField);
                        if (modelAdImagePathField != null) {
                            modelAdImagePath = modelAdImagePathField.get();
                        }
                }
                if ((dirtyFlags & 0x1eL) != 0) {


                        if (model != null) {
                            // read model.readyState
                            modelReadyState = model.readyState;
                        }
                        updateRegistration(1, modelReadyState);
                        if (modelReadyState != null) {
                            modelReadyStateGet = modelReadyState.get();
                        }
                    // Either branch sets one local-only bit, so readyState true sets 0x40 and
                    // false sets 0x20.
                    if((dirtyFlags & 0x1aL) != 0) {
                        if(modelReadyStateGet) {
                                dirtyFlags |= 0x40L;
                        }
                        else {
                                dirtyFlags |= 0x20L;
                        }
                    }
                    // Example: readyState true gives VISIBLE and false gives GONE. A null model
                    // leaves modelReadyStateGet false, which also gives GONE.
                    if((dirtyFlags & 0x1aL) != 0) {

                            // read !model.readyState ? View.GONE : View.VISIBLE
                            modelReadyStateIntViewVISIBLEViewGONE = ((modelReadyStateGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    }
                }
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // The model and the path both go to the project adapter. When the model is null, both
            // are null.
            com.quavilia.view.component.BindingAdapters.setImageViewWithCallback(this.imageViewAdImageView, model, modelAdImagePath);
        }
        if ((dirtyFlags & 0x1eL) != 0) {
            // Sets the listener on the ad image and passes readyState as its clickable flag, so
            // the image only takes taps once the model reports ready.
            android.databinding.adapters.ViewBindingAdapter.setOnClick(this.imageViewAdImageView, presenterOnViewTouchAndroidViewViewOnClickListener, modelReadyStateGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            this.imageViewButtonAdImageTouch.setVisibility(modelReadyStateIntViewVISIBLEViewGONE);
        }
        // The touch button's listener changes only with the presenter or full invalidation, and
        // its visibility is handled separately above.
        if ((dirtyFlags & 0x14L) != 0) {
            this.imageViewButtonAdImageTouch.setOnClickListener(presenterOnViewTouchAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.quavilia.presenter.fragment.AdImageFragmentPresenter value;
        public OnClickListenerImpl setValue(com.quavilia.presenter.fragment.AdImageFragmentPresenter value) {
            this.value = value;
            // Returning null for a null presenter lets the caller hand the views no listener
            // instead of one that would fail on click.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // value is never null here, because a null presenter makes setValue return null and no
            // view holds this instance.
            this.value.onViewTouch(view);
        }
    }
}
