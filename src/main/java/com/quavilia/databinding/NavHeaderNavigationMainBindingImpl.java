/*
 * Binds a navigation header layout to a NavigationMainActivityModel: the avatar image, the email
 * text, and the name text with its visibility follow the model's three ObservableField<String>
 * values. Every change is recorded as a bit in mDirtyFlags. setModel and invalidateAll set broad
 * bits, while each field listener sets one bit. executeBindings takes and clears the set under the
 * lock and updates only the views whose mask matches. Field listeners are registered inside
 * executeBindings, so a field is watched only after a binding pass has read it.
 */
package com.quavilia.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quavilia.BR;
import com.quavilia.view.activity.binding.NavigationMainActivityModel;
import com.quavilia.view.component.BindingAdapters;

import de.hdodenhof.circleimageview.CircleImageView;

public class NavHeaderNavigationMainBindingImpl extends NavHeaderNavigationMainBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final LinearLayout mboundView0;

    public NavHeaderNavigationMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gathers four views from the layout, indexed root 0, avatar 1, name 2 and
        // email 3; the private constructor casts them by those indexes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private NavHeaderNavigationMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three is the number of observable fields, matching local ids 0 to 2 in onFieldChange.
        super(bindingComponent, root, 3
            , (CircleImageView) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        this.imageViewNavigationAvatar.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textViewNavigationUserEmail.setTag(null);
        this.textViewNavigationUserName.setTag(null);
        setRootTag(root);
        // The first pass therefore reads every field and registers all three listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: bit 0x10 is in all three view masks, so that bit alone
                // refreshes everything.
                mDirtyFlags = 0x10L;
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
        // Only BR.model is accepted; any other id returns false, so the caller knows the variable
        // is not bound here. A non-model object passed under BR.model fails the cast with
        // ClassCastException.
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((NavigationMainActivityModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable NavigationMainActivityModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x8 is in every view mask, so a new model, or null, re-reads all three fields;
            // with null, each view is given null and the name view is set to GONE.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModelImagePath((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeModelEmail((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeModelName((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelImagePath(ObservableField<String> ModelImagePath, int fieldId) {
        // Only a whole-value change, reported as BR._all, sets the bit; any other property id
        // returns false and schedules nothing. The email and name handlers work alike with their
        // own bits.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelEmail(ObservableField<String> ModelEmail, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelName(ObservableField<String> ModelName, int fieldId) {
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
        long dirtyFlags = 0;
        // Flags are copied and reset in one locked step, so a change arriving while views are
        // being updated sets a fresh bit for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        NavigationMainActivityModel Model = mModel;
        String modelName = null;
        String modelEmail = null;
        String modelImagePath = null;
        ObservableField<String> modelImagePathField = null;
        ObservableField<String> modelEmailField = null;
        ObservableField<String> modelNameField = null;
        boolean modelNameNotNull = false;
        int modelNameVisibility = 0;

        // Mask 0x1f covers every input bit; masks 0x19, 0x1a and 0x1c each join the full-refresh
        // bit 0x10 and the model bit 0x8 with one field bit. For example, an email change alone
        // leaves flags at 0x2, which matches only 0x1a, so only the email text is set.
        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {

                    if (Model != null) {
                        // read Model.imagePath
                        modelImagePathField = Model.imagePath;
                    }
                    // Registering on each pass moves the listener from the previous model's field
                    // to the current one.
                    updateRegistration(0, modelImagePathField);

                    if (modelImagePathField != null) {
                        modelImagePath = modelImagePathField.get();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (Model != null) {
                        // read Model.email
                        modelEmailField = Model.email;
                    }
                    updateRegistration(1, modelEmailField);

                    if (modelEmailField != null) {
                        modelEmail = modelEmailField.get();
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (Model != null) {
                        // read Model.name
                        modelNameField = Model.name;
                    }
                    updateRegistration(2, modelNameField);

                    if (modelNameField != null) {
                        modelName = modelNameField.get();
                    }

                    modelNameNotNull = modelName != null;
                if((dirtyFlags & 0x1cL) != 0) {
                    if(modelNameNotNull) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }

                // the name view is hidden while there is no name
                modelNameVisibility = ((modelNameNotNull) ? (View.VISIBLE) : (View.GONE));
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // The path string reaches the project's adapter as null when the model or its field is
            // absent.
            BindingAdapters.setImageViewFromUrl(this.imageViewNavigationAvatar, modelImagePath);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            TextViewBindingAdapter.setText(this.textViewNavigationUserEmail, modelEmail);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            this.textViewNavigationUserName.setVisibility(modelNameVisibility);
            TextViewBindingAdapter.setText(this.textViewNavigationUserName, modelName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
