/*
 * Abstract binding for the login screen: inflate and bind resolve the activity_login layout
 * through DataBindingUtil, which creates the concrete binding class and returns it as this type.
 * The constructor receives the views already located in the layout and exposes them as final
 * public fields, so activity code reaches the email and password inputs, the three buttons, the
 * progress dots and the error text without lookups. The model and presenter sit in bindable fields
 * whose setters are left to the subclass, which decides what to rebind when either changes.
 */
package com.quavilia.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.quavilia.presenter.activity.LoginActivityPresenter;
import com.quavilia.view.activity.binding.LoginActivityModel;

/**
 * Base for the activity_login binding. It holds the view references, the model and the presenter,
 * and concrete binding classes supply setModel and setPresenter.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding  {

    // variables
    @Bindable
    protected LoginActivityModel mModel;
    /**
     * getPresenter returns whatever the subclass's setPresenter last stored, and null until then.
     */
    @Bindable
    protected LoginActivityPresenter mPresenter;
    // views
    @NonNull
    public final android.widget.LinearLayout activityLogin;
    @NonNull
    public final android.widget.Button buttonLoginCreateAccount;
    @NonNull
    public final android.widget.Button buttonLoginPasswordRestore;
    @NonNull
    public final android.widget.Button buttonLoginSignIn;
    /**
     * Each input has two separate fields, a TextInputLayout and a TextInputEditText, so callers
     * pick the one whose methods they need.
     */
    @NonNull
    public final android.support.design.widget.TextInputLayout editTextLayoutLoginEmail;
    @NonNull
    public final android.support.design.widget.TextInputLayout editTextLayoutLoginPassword;
    @NonNull
    public final android.support.design.widget.TextInputEditText editTextLoginEmail;
    @NonNull
    public final android.support.design.widget.TextInputEditText editTextLoginPassword;
    /**
     * The field is typed as plain View, so only View methods are reachable without a cast.
     */
    @NonNull
    public final android.view.View imageView;
    /**
     * This progress bar type comes from an external library, not from the Android framework.
     */
    @NonNull
    public final com.zl.reik.dilatingdotsprogressbar.DilatingDotsProgressBar progressValidation;
    @NonNull
    public final android.widget.TextView textViewLoginError;

    /**
     * localFieldCount is the number of observable fields the concrete binding watches.
     */
    protected ActivityLoginBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.widget.LinearLayout activityLogin
        , android.widget.Button buttonLoginCreateAccount
        , android.widget.Button buttonLoginPasswordRestore
        , android.widget.Button buttonLoginSignIn
        , android.support.design.widget.TextInputLayout editTextLayoutLoginEmail
        , android.support.design.widget.TextInputLayout editTextLayoutLoginPassword
        , android.support.design.widget.TextInputEditText editTextLoginEmail
        , android.support.design.widget.TextInputEditText editTextLoginPassword
        , android.view.View imageView
        , com.zl.reik.dilatingdotsprogressbar.DilatingDotsProgressBar progressValidation
        , android.widget.TextView textViewLoginError
        ) {
        // localFieldCount goes to the superclass before the view fields are set; each final field
        // is assigned exactly once, from the views the subclass found in the layout.
        super(bindingComponent, root, localFieldCount);
        this.activityLogin = activityLogin;
        this.buttonLoginCreateAccount = buttonLoginCreateAccount;
        this.buttonLoginPasswordRestore = buttonLoginPasswordRestore;
        this.buttonLoginSignIn = buttonLoginSignIn;
        this.editTextLayoutLoginEmail = editTextLayoutLoginEmail;
        this.editTextLayoutLoginPassword = editTextLayoutLoginPassword;
        this.editTextLoginEmail = editTextLoginEmail;
        this.editTextLoginPassword = editTextLoginPassword;
        this.imageView = imageView;
        this.progressValidation = progressValidation;
        this.textViewLoginError = textViewLoginError;
    }
    /**
     * The setter is abstract because only the subclass knows which dirty bits and rebinds a new
     * model causes.
     */
    public abstract void setModel(@Nullable com.quavilia.view.activity.binding.LoginActivityModel Model);
    @Nullable
    public com.quavilia.view.activity.binding.LoginActivityModel getModel() {
        return mModel;
    }
    /**
     * The subclass decides whether a new presenter triggers a rebind or is only stored.
     */
    public abstract void setPresenter(@Nullable com.quavilia.presenter.activity.LoginActivityPresenter Presenter);
    @Nullable
    public com.quavilia.presenter.activity.LoginActivityPresenter getPresenter() {
        return mPresenter;
    }
    /**
     * Uses the default DataBindingComponent.
     */
    @NonNull
    public static ActivityLoginBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Passing the default component keeps this overload equal to the four-argument form called
        // with getDefaultComponent().
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityLoginBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // With attachToRoot true the inflated layout is added to root; with false, root only
        // supplies layout parameters, as LayoutInflater does.
        return android.databinding.DataBindingUtil.<ActivityLoginBinding>inflate(inflater, com.quavilia.R.layout.activity_login, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityLoginBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Delegates to the two-argument form, which inflates with no parent and without attaching.
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and without attaching, so the caller decides where the root goes.
     */
    @NonNull
    public static ActivityLoginBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityLoginBinding>inflate(inflater, com.quavilia.R.layout.activity_login, null, false, bindingComponent);
    }
    /**
     * bind wraps views already inflated from activity_login, such as a content view set by the
     * activity, instead of inflating new ones.
     */
    public static ActivityLoginBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * The view must be the root of an activity_login layout for this binding to apply.
     */
    public static ActivityLoginBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The layout id is what ties the view to this binding type; the cast narrows the library's
        // general binding result to the login binding.
        return (ActivityLoginBinding)bind(bindingComponent, view, com.quavilia.R.layout.activity_login);
    }
}
