/*
 * Declares the binding type for the dialog_ad_menu_phone_item layout: one text view, plus a click
 * handler and an item model that the layout's expressions read. The setters are abstract, so the
 * concrete subclass decides how a new value is stored and when it triggers a rebind; the getters
 * only return the fields that subclass fills. The static inflate overloads build the view tree
 * through DataBindingUtil, and bind attaches to a view that is already inflated. Overloads without
 * a component argument fall back to DataBindingUtil's default component.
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
import com.quavilia.view.component.RecyclerViewItemClickHandler;

public abstract class DialogAdMenuPhoneItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView textViewAdMenuPhoneItem;

  /**
   * Read by getClick, and null until setClick runs; the subclass setter writes it and then
   * requests a rebind.
   */
  @Bindable
  protected RecyclerViewItemClickHandler mClick;
  /**
   * Holds the item whose phone is shown and whose id is reported on click; it stays null until
   * setModel runs.
   */
  @Bindable
  protected com.quavilia.view.adapter.binding.AdMenuPhoneItemModel mModel;

  protected DialogAdMenuPhoneItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
      TextView textViewAdMenuPhoneItem) {
    super(bindingComponent, root, localFieldCount);
    this.textViewAdMenuPhoneItem = textViewAdMenuPhoneItem;
  }
  public abstract void setClick(@Nullable RecyclerViewItemClickHandler click);
  @Nullable
  public RecyclerViewItemClickHandler getClick() {
    return mClick;
  }

  public abstract void setModel(@Nullable com.quavilia.view.adapter.binding.AdMenuPhoneItemModel model);
  @Nullable
  public com.quavilia.view.adapter.binding.AdMenuPhoneItemModel getModel() {
    return mModel;
  }

  @NonNull
  public static DialogAdMenuPhoneItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing the default component means any binding adapters registered through
    // DataBindingUtil.setDefaultComponent also apply to this layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static DialogAdMenuPhoneItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<DialogAdMenuPhoneItemBinding>inflate(inflater, R.layout.dialog_ad_menu_phone_item, root, attachToRoot, component);
  }
  @NonNull
  public static DialogAdMenuPhoneItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static DialogAdMenuPhoneItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
    // A null parent with attachToRoot false returns the root detached, so its XML layout params
    // are not resolved against any container.
    return DataBindingUtil.<DialogAdMenuPhoneItemBinding>inflate(inflater, R.layout.dialog_ad_menu_phone_item, null, false, component);
  }
  public static DialogAdMenuPhoneItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static DialogAdMenuPhoneItemBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The cast holds only when the view is the root of a dialog_ad_menu_phone_item layout, because
    // the layout id passed here selects which binding class is built.
    return (DialogAdMenuPhoneItemBinding)bind(component, view, R.layout.dialog_ad_menu_phone_item);
  }
}
