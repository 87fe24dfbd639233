/*
 * Turns Android layout resource ids and root-view tags into the matching ViewDataBinding subclass
 * for each of the app's 26 bound layouts. A resource id is first mapped through
 * INTERNAL_LAYOUT_ID_LOOKUP to a small positive index. A switch on that index then checks the root
 * view's tag before it constructs the binding. The reverse direction, from a tag string back to a
 * resource id, goes through InnerLayoutIdLookup, and BR variable ids are turned back into names
 * through InnerBrLookup. All three tables are filled in static initializers, so they are complete
 * before any lookup reads them.
 */
package com.quavilia;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import com.quavilia.databinding.ActivityAdInfoBindingImpl;
import com.quavilia.databinding.ActivityAdPagerGalleryBindingImpl;
import com.quavilia.databinding.ActivityAdShowBindingImpl;
import com.quavilia.databinding.ActivityLoginBindingImpl;
import com.quavilia.databinding.ActivityNewsBindingImpl;
import com.quavilia.databinding.ActivityPaymentBindingImpl;
import com.quavilia.databinding.ActivityPaymentDetailsBindingImpl;
import com.quavilia.databinding.ActivityPaymentHistoryItemBindingImpl;
import com.quavilia.databinding.ActivityPaymentHistoryListBindingImpl;
import com.quavilia.databinding.ActivitySettingsBindingImpl;
import com.quavilia.databinding.ContentNavigationMainBindingImpl;
import com.quavilia.databinding.DialogAdMenuBindingImpl;
import com.quavilia.databinding.DialogAdMenuItemBindingImpl;
import com.quavilia.databinding.DialogAdMenuPhoneItemBindingImpl;
import com.quavilia.databinding.DialogPaymentBankFeeBindingImpl;
import com.quavilia.databinding.DialogPaymentProceedBindingImpl;
import com.quavilia.databinding.FragmentAdImageBindingImpl;
import com.quavilia.databinding.FragmentAdWebBindingImpl;
import com.quavilia.databinding.FragmentFinanceBindingImpl;
import com.quavilia.databinding.FragmentGalleryAdItemBindingImpl;
import com.quavilia.databinding.FragmentInviteMemberItemBindingImpl;
import com.quavilia.databinding.FragmentNewsFeedItemBindingImpl;
import com.quavilia.databinding.FragmentNewsFeedListBindingImpl;
import com.quavilia.databinding.FragmentTeamMemberItemBindingImpl;
import com.quavilia.databinding.FragmentTeamMemberListBindingImpl;
import com.quavilia.databinding.NavHeaderNavigationMainBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Implements the data-binding DataBinderMapper for this module's layouts, and names one further
 * mapper through collectDependencies.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Private indices for the switch in getDataBinder, numbered 1 to 26 with no gaps. They must stay
   * positive and distinct. SparseIntArray.get returns 0 for a missing key, so 0 is reserved to
   * mean the layout is not bound here, and a repeated value would send two layouts to the same
   * case.
   */
  private static final int LAYOUT_ACTIVITYADINFO = 1;

  private static final int LAYOUT_ACTIVITYADPAGERGALLERY = 2;

  private static final int LAYOUT_ACTIVITYADSHOW = 3;

  private static final int LAYOUT_ACTIVITYLOGIN = 4;

  private static final int LAYOUT_ACTIVITYNEWS = 5;

  private static final int LAYOUT_ACTIVITYPAYMENT = 6;

  private static final int LAYOUT_ACTIVITYPAYMENTDETAILS = 7;

  private static final int LAYOUT_ACTIVITYPAYMENTHISTORYITEM = 8;

  private static final int LAYOUT_ACTIVITYPAYMENTHISTORYLIST = 9;

  private static final int LAYOUT_ACTIVITYSETTINGS = 10;

  private static final int LAYOUT_CONTENTNAVIGATIONMAIN = 11;

  private static final int LAYOUT_DIALOGADMENU = 12;

  private static final int LAYOUT_DIALOGADMENUITEM = 13;

  private static final int LAYOUT_DIALOGADMENUPHONEITEM = 14;

  private static final int LAYOUT_DIALOGPAYMENTBANKFEE = 15;

  private static final int LAYOUT_DIALOGPAYMENTPROCEED = 16;

  private static final int LAYOUT_FRAGMENTADIMAGE = 17;

  private static final int LAYOUT_FRAGMENTADWEB = 18;

  private static final int LAYOUT_FRAGMENTFINANCE = 19;

  private static final int LAYOUT_FRAGMENTGALLERYADITEM = 20;

  private static final int LAYOUT_FRAGMENTINVITEMEMBERITEM = 21;

  private static final int LAYOUT_FRAGMENTNEWSFEEDITEM = 22;

  private static final int LAYOUT_FRAGMENTNEWSFEEDLIST = 23;

  private static final int LAYOUT_FRAGMENTTEAMMEMBERITEM = 24;

  private static final int LAYOUT_FRAGMENTTEAMMEMBERLIST = 25;

  private static final int LAYOUT_NAVHEADERNAVIGATIONMAIN = 26;

  /**
   * Maps each R.layout id to one of the indices above, and the capacity of 26 equals the number of
   * entries put in the static block. Adding a layout means a new constant, a put here, a case in
   * getDataBinder and a tag entry in InnerLayoutIdLookup.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(26);

  static {
    // Resource ids are the keys because that is what callers pass; the switch then works on the
    // dense indices rather than on the resource ids themselves.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ad_info, LAYOUT_ACTIVITYADINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ad_pager_gallery, LAYOUT_ACTIVITYADPAGERGALLERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ad_show, LAYOUT_ACTIVITYADSHOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_news, LAYOUT_ACTIVITYNEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_payment, LAYOUT_ACTIVITYPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_payment_details, LAYOUT_ACTIVITYPAYMENTDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_payment_history_item, LAYOUT_ACTIVITYPAYMENTHISTORYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_payment_history_list, LAYOUT_ACTIVITYPAYMENTHISTORYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_settings, LAYOUT_ACTIVITYSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_navigation_main, LAYOUT_CONTENTNAVIGATIONMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_ad_menu, LAYOUT_DIALOGADMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_ad_menu_item, LAYOUT_DIALOGADMENUITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_ad_menu_phone_item, LAYOUT_DIALOGADMENUPHONEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_payment_bank_fee, LAYOUT_DIALOGPAYMENTBANKFEE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_payment_proceed, LAYOUT_DIALOGPAYMENTPROCEED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ad_image, LAYOUT_FRAGMENTADIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ad_web, LAYOUT_FRAGMENTADWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_finance, LAYOUT_FRAGMENTFINANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_gallery_ad_item, LAYOUT_FRAGMENTGALLERYADITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_invite_member_item, LAYOUT_FRAGMENTINVITEMEMBERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_news_feed_item, LAYOUT_FRAGMENTNEWSFEEDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_news_feed_list, LAYOUT_FRAGMENTNEWSFEEDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_team_member_item, LAYOUT_FRAGMENTTEAMMEMBERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_team_member_list, LAYOUT_FRAGMENTTEAMMEMBERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.nav_header_navigation_main, LAYOUT_NAVHEADERNAVIGATIONMAIN);
  }

  /**
   * Builds the binding for a single-root layout. An unknown layoutId yields 0 from the lookup and
   * falls through to return null, so a layout this mapper does not own is told apart from bad
   * input, which throws. For a known layout the root view must carry a tag, and that tag must
   * equal the layout's layout/<name>_0 string exactly. Any other value throws
   * IllegalArgumentException naming the layout and the tag received.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read once, before the switch, so a null tag fails the same way for all 26
      // layouts.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every constant from 1 to 26 has a case, and each case either returns or throws, so no
      // positive index reaches the final return null.
      switch(localizedLayoutId) {
        // Example: for R.layout.activity_ad_info the lookup yields 1 and this case runs. A tag of
        // layout/activity_ad_info_0 produces an ActivityAdInfoBindingImpl, while a tag such as
        // layout/activity_ad_show_0 throws even though it is valid for another layout.
        case  LAYOUT_ACTIVITYADINFO: {
          // The literal comes first so equals is called on a non-null String. The tag may be any
          // Object, and a non-String tag simply fails the comparison and throws below.
          if ("layout/activity_ad_info_0".equals(tag)) {
            return new ActivityAdInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ad_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADPAGERGALLERY: {
          if ("layout/activity_ad_pager_gallery_0".equals(tag)) {
            return new ActivityAdPagerGalleryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ad_pager_gallery is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADSHOW: {
          if ("layout/activity_ad_show_0".equals(tag)) {
            return new ActivityAdShowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ad_show is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNEWS: {
          if ("layout/activity_news_0".equals(tag)) {
            return new ActivityNewsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_news is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPAYMENT: {
          if ("layout/activity_payment_0".equals(tag)) {
            return new ActivityPaymentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_payment is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPAYMENTDETAILS: {
          if ("layout/activity_payment_details_0".equals(tag)) {
            return new ActivityPaymentDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_payment_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPAYMENTHISTORYITEM: {
          if ("layout/activity_payment_history_item_0".equals(tag)) {
            return new ActivityPaymentHistoryItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_payment_history_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPAYMENTHISTORYLIST: {
          if ("layout/activity_payment_history_list_0".equals(tag)) {
            return new ActivityPaymentHistoryListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_payment_history_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTINGS: {
          if ("layout/activity_settings_0".equals(tag)) {
            return new ActivitySettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTNAVIGATIONMAIN: {
          if ("layout/content_navigation_main_0".equals(tag)) {
            return new ContentNavigationMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for content_navigation_main is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGADMENU: {
          if ("layout/dialog_ad_menu_0".equals(tag)) {
            return new DialogAdMenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_ad_menu is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGADMENUITEM: {
          if ("layout/dialog_ad_menu_item_0".equals(tag)) {
            return new DialogAdMenuItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_ad_menu_item is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGADMENUPHONEITEM: {
          if ("layout/dialog_ad_menu_phone_item_0".equals(tag)) {
            return new DialogAdMenuPhoneItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_ad_menu_phone_item is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPAYMENTBANKFEE: {
          if ("layout/dialog_payment_bank_fee_0".equals(tag)) {
            return new DialogPaymentBankFeeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_payment_bank_fee is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPAYMENTPROCEED: {
          if ("layout/dialog_payment_proceed_0".equals(tag)) {
            return new DialogPaymentProceedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_payment_proceed is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTADIMAGE: {
          if ("layout/fragment_ad_image_0".equals(tag)) {
            return new FragmentAdImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ad_image is invalid. Received: " + tag);
        }
        // Each tag string in these cases is repeated as a key in InnerLayoutIdLookup. Renaming one
        // without the other would make getLayoutId return an id whose tag this switch then
        // rejects.
        case  LAYOUT_FRAGMENTADWEB: {
          if ("layout/fragment_ad_web_0".equals(tag)) {
            return new FragmentAdWebBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ad_web is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFINANCE: {
          if ("layout/fragment_finance_0".equals(tag)) {
            return new FragmentFinanceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_finance is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGALLERYADITEM: {
          if ("layout/fragment_gallery_ad_item_0".equals(tag)) {
            return new FragmentGalleryAdItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_gallery_ad_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINVITEMEMBERITEM: {
          if ("layout/fragment_invite_member_item_0".equals(tag)) {
            return new FragmentInviteMemberItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_invite_member_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNEWSFEEDITEM: {
          if ("layout/fragment_news_feed_item_0".equals(tag)) {
            return new FragmentNewsFeedItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_news_feed_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNEWSFEEDLIST: {
          if ("layout/fragment_news_feed_list_0".equals(tag)) {
            return new FragmentNewsFeedListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_news_feed_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTEAMMEMBERITEM: {
          if ("layout/fragment_team_member_item_0".equals(tag)) {
            return new FragmentTeamMemberItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_team_member_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTEAMMEMBERLIST: {
          if ("layout/fragment_team_member_list_0".equals(tag)) {
            return new FragmentTeamMemberListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_team_member_list is invalid. Received: " + tag);
        }
        // The last case; its tag string must match the key in InnerLayoutIdLookup so that
        // getLayoutId and getDataBinder agree on this layout.
        case  LAYOUT_NAVHEADERNAVIGATIONMAIN: {
          if ("layout/nav_header_navigation_main_0".equals(tag)) {
            return new NavHeaderNavigationMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for nav_header_navigation_main is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId is not among the 26 layouts, because every case above returns or
    // throws.
    return null;
  }

  /**
   * Multi-root variant, where views holds the roots of one inflated layout. Null or empty input
   * returns null before any lookup.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // For a layout known here, only views[0] is checked, and a missing tag throws just as in the
    // single-view method.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // No case here builds a binding from several roots, so after the tag check every path returns
    // null, including for known layouts.
    return null;
  }

  /**
   * Reverse lookup from a root tag string to its R.layout id. Example: layout/activity_news_0
   * gives R.layout.activity_news, while null or an unknown tag gives 0, the same value the forward
   * table uses for absent.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The Integer is unboxed only after the null check, so a missing key cannot throw
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a BR id back into its variable name. Ids 0 to 3 give _all, presenter, model and click,
   * and any other id gives null because SparseArray.get returns null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * Returns a new one-element list on each call, holding the mapper from the data-binding base
   * adapters package.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class whose static block runs only on the first use of sKeys, so the name table is
   * built when convertBrIdToString is first called, not when the outer class loads. Its keys must
   * stay equal to the constants in BR, or ids and names will not line up.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 5 leaves room over the four entries put below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(5);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "presenter");
      sKeys.put(2, "model");
      sKeys.put(3, "click");
    }
  }

  /**
   * Built lazily like InnerBrLookup, on the first getLayoutId call. Its keys are the same tag
   * strings the getDataBinder switch checks, each paired with the resource id of its layout. The
   * two directions stay inverse only while both lists are edited together.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Holds 26 entries, one for each key in INTERNAL_LAYOUT_ID_LOOKUP.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(26);

    static {
      sKeys.put("layout/activity_ad_info_0", R.layout.activity_ad_info);
      sKeys.put("layout/activity_ad_pager_gallery_0", R.layout.activity_ad_pager_gallery);
      sKeys.put("layout/activity_ad_show_0", R.layout.activity_ad_show);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_news_0", R.layout.activity_news);
      sKeys.put("layout/activity_payment_0", R.layout.activity_payment);
      sKeys.put("layout/activity_payment_details_0", R.layout.activity_payment_details);
      sKeys.put("layout/activity_payment_history_item_0", R.layout.activity_payment_history_item);
      sKeys.put("layout/activity_payment_history_list_0", R.layout.activity_payment_history_list);
      sKeys.put("layout/activity_settings_0", R.layout.activity_settings);
      sKeys.put("layout/content_navigation_main_0", R.layout.content_navigation_main);
      sKeys.put("layout/dialog_ad_menu_0", R.layout.dialog_ad_menu);
      sKeys.put("layout/dialog_ad_menu_item_0", R.layout.dialog_ad_menu_item);
      sKeys.put("layout/dialog_ad_menu_phone_item_0", R.layout.dialog_ad_menu_phone_item);
      sKeys.put("layout/dialog_payment_bank_fee_0", R.layout.dialog_payment_bank_fee);
      sKeys.put("layout/dialog_payment_proceed_0", R.layout.dialog_payment_proceed);
      sKeys.put("layout/fragment_ad_image_0", R.layout.fragment_ad_image);
      sKeys.put("layout/fragment_ad_web_0", R.layout.fragment_ad_web);
      sKeys.put("layout/fragment_finance_0", R.layout.fragment_finance);
      sKeys.put("layout/fragment_gallery_ad_item_0", R.layout.fragment_gallery_ad_item);
      sKeys.put("layout/fragment_invite_member_item_0", R.layout.fragment_invite_member_item);
      sKeys.put("layout/fragment_news_feed_item_0", R.layout.fragment_news_feed_item);
      sKeys.put("layout/fragment_news_feed_list_0", R.layout.fragment_news_feed_list);
      sKeys.put("layout/fragment_team_member_item_0", R.layout.fragment_team_member_item);
      sKeys.put("layout/fragment_team_member_list_0", R.layout.fragment_team_member_list);
      sKeys.put("layout/nav_header_navigation_main_0", R.layout.nav_header_navigation_main);
    }
  }
}
