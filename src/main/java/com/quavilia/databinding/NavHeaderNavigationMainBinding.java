/*
 * Declares the binding for the navigation header layout R.layout.nav_header_navigation_main,
 * exposing its avatar image and the user email and name text views as final fields and holding the
 * NavigationMainActivityModel variable. Static inflate methods create the layout through
 * DataBindingUtil, and bind wraps a view already inflated from it; overloads without a component
 * use DataBindingUtil.getDefaultComponent(). Subclasses implement setModel, which must store the
 * model and schedule a rebind, while getModel returns the stored field.
 */
package com.quavilia.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quavilia.R;
import com.quavilia.view.activity.binding.NavigationMainActivityModel;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class NavHeaderNavigationMainBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView imageViewNavigationAvatar;

  @NonNull
  public final TextView textViewNavigationUserEmail;

  @NonNull
  public final TextView textViewNavigationUserName;

  /**
   * Written directly by the subclass setter; null until setModel is called.
   */
  @Bindable
  protected NavigationMainActivityModel mModel;

  /**
   * localFieldCount is the number of observable slots the subclass registers; the three views are
   * stored once and never reassigned.
   */
  protected NavHeaderNavigationMainBinding(DataBindingComponent bindingComponent, View root,
      int localFieldCount, CircleImageView imageViewNavigationAvatar,
      TextView textViewNavigationUserEmail, TextView textViewNavigationUserName) {
    super(bindingComponent, root, localFieldCount);
    this.imageViewNavigationAvatar = imageViewNavigationAvatar;
    this.textViewNavigationUserEmail = textViewNavigationUserEmail;
    this.textViewNavigationUserName = textViewNavigationUserName;
  }

  public abstract void setModel(@Nullable NavigationMainActivityModel model);

  @Nullable
  public NavigationMainActivityModel getModel() {
    return mModel;
  }

  @NonNull
  public static NavHeaderNavigationMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NavHeaderNavigationMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // root supplies layout parameters, and with attachToRoot true the header is also added to it.
    return DataBindingUtil.<NavHeaderNavigationMainBinding>inflate(inflater, R.layout.nav_header_navigation_main, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static NavHeaderNavigationMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NavHeaderNavigationMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and no attachment; the caller adds the returned root view itself.
    return DataBindingUtil.<NavHeaderNavigationMainBinding>inflate(inflater, R.layout.nav_header_navigation_main, null, false, bindingComponent);
  }

  public static NavHeaderNavigationMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static NavHeaderNavigationMainBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Returns the binding of a view already inflated from nav_header_navigation_main, cast to this
    // type.
    return (NavHeaderNavigationMainBinding)bind(bindingComponent, view, R.layout.nav_header_navigation_main);
  }
}
