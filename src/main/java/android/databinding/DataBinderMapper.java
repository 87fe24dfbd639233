/*
 * Connects the generated binding classes to layouts, working in three steps. getLayoutId turns a
 * root view's tag string into a layout resource id. getDataBinder then turns that id and the
 * inflated view into a ViewDataBinding by creating the matching *BindingImpl class.
 * convertBrIdToString turns a small integer id into a name from a fixed table. The class holds no
 * instance state, so one instance can serve any number of calls in any order. Each lookup returns
 * 0 or null for input it does not recognise; a known layout whose root tag is wrong throws.
 */
package android.databinding;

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

/**
 * Package-private and stateless: the only data it reads are the constant switch labels and the
 * static name table in InnerBrLookup.
 */
class DataBinderMapper {
    static final int TARGET_MIN_SDK = 15;
    
    public DataBinderMapper() {
    }
    
    /**
     * Picks the binding class for a layout id and creates it on the view and component, after
     * checking the root's tag (a wrong tag throws IllegalArgumentException). For example,
     * R.layout.activity_login gives new ActivityLoginBindingImpl(bindingComponent, view). The
     * static *Binding.bind would come back here through DataBindingUtil and never end. Any id
     * without a case, including the 0 that getLayoutId gives for an unknown tag, returns null, so
     * callers must check for null before using the result.
     */
    public ViewDataBinding getDataBinder(final DataBindingComponent bindingComponent, final View view, final int layoutId) {
        
        // Java case labels must be compile-time constants, so every R.layout value used here is a
        // constant int. If two of these layouts shared one id, this switch would not compile.
        switch(layoutId) {
            
            case com.quavilia.R.layout.activity_ad_info:
                if ("layout/activity_ad_info_0".equals(view.getTag())) return new ActivityAdInfoBindingImpl(bindingComponent, view);
                throw new IllegalArgumentException("The tag for activity_ad_info is invalid. Received: " + view.getTag());
            case com.quavilia.R.layout.activity_ad_pager_gallery:
                if ("layout/activity_ad_pager_gallery_0".equals(view.getTag())) return new ActivityAdPagerGalleryBindingImpl(bindingComponent, view);
                throw new IllegalArgumentException("The tag for activity_ad_pager_gallery is invalid. Received: " + view.getTag());
            case com.quavilia.R.layout.activity_ad_show:
                if ("layout/activity_ad_show_0".equals(view.getTag())) return new ActivityAdShowBindingImpl(bindingComponent, view);
                throw new IllegalArgumentException("The tag for activity_ad_show is invalid. Received: " + view.getTag());
            case com.quavilia.R.layout.activity_login:
                if ("layout/activity_login_0".equals(view.getTag())) return new ActivityLoginBindingImpl(bindingComponent, view);
                throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + view.getTag());
            case com.quavilia.R.layout.activity_news:
                if ("layout/activity_news_0".equals(view.getTag())) return new ActivityNewsBindingImpl(bindingComponent, view);
                throw new IllegalArgumentException("The tag for activity_news is invalid. Received: " + view.getTag());
            case com.quavilia.R.layout.activity_payment:
                if ("layout/activity_payment_0".equals(view.getTag())) return new ActivityPaymentBindingImpl(bindingComponent, view);
                throw new IllegalArgumentException("The tag for activity_payment is invalid. Received: " + view.getTag());
            case com.quavilia.R.layout.activity_payment_details:
                if ("layout/activity_payment_details_0".equals(view.getTag())) return new ActivityPaymentDetailsBindingImpl(bindingComponent, view);
                throw new IllegalArgumentException("The tag for activity_payment_details is invalid. Received: " + view.getTag());
            case com.quavilia.R.layout.activity_payment_history_item:
                if ("layout/activity_payment_history_item_0".equals(view.getTag())) return new ActivityPaymentHistoryItemBindingImpl(bindingComponent, view);
                throw new IllegalArgumentException("The tag for activity_payment_history_item is invalid. Received: " + view.getTag());
            case com.quavilia.R.layout.activity_payment_history_list:
                if ("layout/activity_payment_history_list_0".equals(view.getTag())) return new ActivityPaymentHistoryListBindingImpl(bindingComponent, view);
                throw new IllegalArgumentException("The tag for activity_payment_history_list is invalid. Received: " + view.getTag());
            case com.quavilia.R.layout.activity_settings:
                if ("layout/activity_settings_0".equals(view.getTag())) return new ActivitySettingsBindingImpl(bindingComponent, view);
                throw new IllegalArgumentException("The tag for activity_settings is invalid. Received: " + view.getTag());
            case com.quavilia.R.layout.content_navigation_main:
                if ("layout/content_navigation_main_0".equals(view.getTag())) return new ContentNavigationMainBindingImpl(bindingComponent, view);
                throw new IllegalArgumentException("The tag for content_navigation_main is invalid. Received: " + view.getTag());
            case com.quavilia.R.layout.dialog_ad_menu:
                if ("layout/dialog_ad_menu_0".equals(view.getTag())) return new DialogAdMenuBindingImpl(bindingComponent, view);
                throw new IllegalArgumentException("The tag for dialog_ad_menu is invalid. Received: " + view.getTag());
            case com.quavilia.R.layout.dialog_ad_menu_item:
                if ("layout/dialog_ad_menu_item_0".equals(view.getTag())) return new DialogAdMenuItemBindingImpl(bindingComponent, view);
                throw new IllegalArgumentException("The tag for dialog_ad_menu_item is invalid. Received: " + view.getTag());
            case com.quavilia.R.layout.dialog_ad_menu_phone_item:
                if ("layout/dialog_ad_menu_phone_item_0".equals(view.getTag())) return new DialogAdMenuPhoneItemBindingImpl(bindingComponent, view);
                throw new IllegalArgumentException("The tag for dialog_ad_menu_phone_item is invalid. Received: " + view.getTag());
            case com.quavilia.R.layout.dialog_payment_bank_fee:
                if ("layout/dialog_payment_bank_fee_0".equals(view.getTag())) return new DialogPaymentBankFeeBindingImpl(bindingComponent, view);
                throw new IllegalArgumentException("The tag for dialog_payment_bank_fee is invalid. Received: " + view.getTag());
            case com.quavilia.R.layout.dialog_payment_proceed:
                if ("layout/dialog_payment_proceed_0".equals(view.getTag())) return new DialogPaymentProceedBindingImpl(bindingComponent, view);
                throw new IllegalArgumentException("The tag for dialog_payment_proceed is invalid. Received: " + view.getTag());
            case com.quavilia.R.layout.fragment_ad_image:
                if ("layout/fragment_ad_image_0".equals(view.getTag())) return new FragmentAdImageBindingImpl(bindingComponent, view);
                throw new IllegalArgumentException("The tag for fragment_ad_image is invalid. Received: " + view.getTag());
            case com.quavilia.R.layout.fragment_ad_web:
                if ("layout/fragment_ad_web_0".equals(view.getTag())) return new FragmentAdWebBindingImpl(bindingComponent, view);
                throw new IllegalArgumentException("The tag for fragment_ad_web is invalid. Received: " + view.getTag());
            case com.quavilia.R.layout.fragment_finance:
                if ("layout/fragment_finance_0".equals(view.getTag())) return new FragmentFinanceBindingImpl(bindingComponent, view);
                throw new IllegalArgumentException("The tag for fragment_finance is invalid. Received: " + view.getTag());
            case com.quavilia.R.layout.fragment_gallery_ad_item:
                if ("layout/fragment_gallery_ad_item_0".equals(view.getTag())) return new FragmentGalleryAdItemBindingImpl(bindingComponent, view);
                throw new IllegalArgumentException("The tag for fragment_gallery_ad_item is invalid. Received: " + view.getTag());
            case com.quavilia.R.layout.fragment_invite_member_item:
                if ("layout/fragment_invite_member_item_0".equals(view.getTag())) return new FragmentInviteMemberItemBindingImpl(bindingComponent, view);
                throw new IllegalArgumentException("The tag for fragment_invite_member_item is invalid. Received: " + view.getTag());
            case com.quavilia.R.layout.fragment_news_feed_item:
                if ("layout/fragment_news_feed_item_0".equals(view.getTag())) return new FragmentNewsFeedItemBindingImpl(bindingComponent, view);
                throw new IllegalArgumentException("The tag for fragment_news_feed_item is invalid. Received: " + view.getTag());
            case com.quavilia.R.layout.fragment_news_feed_list:
                if ("layout/fragment_news_feed_list_0".equals(view.getTag())) return new FragmentNewsFeedListBindingImpl(bindingComponent, view);
                throw new IllegalArgumentException("The tag for fragment_news_feed_list is invalid. Received: " + view.getTag());
            case com.quavilia.R.layout.fragment_team_member_item:
                if ("layout/fragment_team_member_item_0".equals(view.getTag())) return new FragmentTeamMemberItemBindingImpl(bindingComponent, view);
                throw new IllegalArgumentException("The tag for fragment_team_member_item is invalid. Received: " + view.getTag());
            case com.quavilia.R.layout.fragment_team_member_list:
                if ("layout/fragment_team_member_list_0".equals(view.getTag())) return new FragmentTeamMemberListBindingImpl(bindingComponent, view);
                throw new IllegalArgumentException("The tag for fragment_team_member_list is invalid. Received: " + view.getTag());
            case com.quavilia.R.layout.nav_header_navigation_main:
                if ("layout/nav_header_navigation_main_0".equals(view.getTag())) return new NavHeaderNavigationMainBindingImpl(bindingComponent, view);
                throw new IllegalArgumentException("The tag for nav_header_navigation_main is invalid. Received: " + view.getTag());
        }
        // Reached only when no case matched; there is no default branch that throws.
        return null;
    }

    /**
     * Overload for a binding built from several root views; it returns null for every input,
     * whatever the array contents or layout id.
     */
    ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    /**
     * Maps a tag of the form "layout/<layout name>_0" to that layout's resource id. A null tag
     * returns 0 before hashCode is called, which avoids a NullPointerException. Any tag not
     * listed, such as "layout/activity_login_1", also returns 0, so callers cannot tell null from
     * unknown by the result alone.
     */
    int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        // Switching on the hash jumps straight to one candidate instead of comparing the tag
        // against every known string. Each case constant is the hashCode of the string tested
        // inside that case.
        final int code = tag.hashCode();
        switch(code) {
            case -1765173425: {
                // The equals check is still needed because different strings can share a hashCode.
                // On a mismatch, break leaves the switch and the method returns 0 instead of a
                // wrong layout. For example, "layout/activity_payment_details_0" matches its case
                // here and returns R.layout.activity_payment_details.
                if(tag.equals("layout/activity_payment_details_0")) {
                    return com.quavilia.R.layout.activity_payment_details;
                }
                break;
            }
            case -1300504111: {
                if(tag.equals("layout/fragment_team_member_item_0")) {
                    return com.quavilia.R.layout.fragment_team_member_item;
                }
                break;
            }
            case -1224351588: {
                if(tag.equals("layout/fragment_team_member_list_0")) {
                    return com.quavilia.R.layout.fragment_team_member_list;
                }
                break;
            }
            case -536720694: {
                if(tag.equals("layout/content_navigation_main_0")) {
                    return com.quavilia.R.layout.content_navigation_main;
                }
                break;
            }
            case 1285668364: {
                if(tag.equals("layout/activity_payment_0")) {
                    return com.quavilia.R.layout.activity_payment;
                }
                break;
            }
            case 977542379: {
                if(tag.equals("layout/dialog_ad_menu_phone_item_0")) {
                    return com.quavilia.R.layout.dialog_ad_menu_phone_item;
                }
                break;
            }
            case 152427209: {
                if(tag.equals("layout/fragment_gallery_ad_item_0")) {
                    return com.quavilia.R.layout.fragment_gallery_ad_item;
                }
                break;
            }
            case -968186502: {
                if(tag.equals("layout/dialog_ad_menu_item_0")) {
                    return com.quavilia.R.layout.dialog_ad_menu_item;
                }
                break;
            }
            case 400329811: {
                if(tag.equals("layout/fragment_ad_web_0")) {
                    return com.quavilia.R.layout.fragment_ad_web;
                }
                break;
            }
            case 1204412916: {
                if(tag.equals("layout/dialog_payment_proceed_0")) {
                    return com.quavilia.R.layout.dialog_payment_proceed;
                }
                break;
            }
            case -1141855974: {
                if(tag.equals("layout/fragment_ad_image_0")) {
                    return com.quavilia.R.layout.fragment_ad_image;
                }
                break;
            }
            case 508643044: {
                if(tag.equals("layout/nav_header_navigation_main_0")) {
                    return com.quavilia.R.layout.nav_header_navigation_main;
                }
                break;
            }
            case -953074050: {
                if(tag.equals("layout/activity_payment_history_list_0")) {
                    return com.quavilia.R.layout.activity_payment_history_list;
                }
                break;
            }
            case -1308291201: {
                if(tag.equals("layout/dialog_payment_bank_fee_0")) {
                    return com.quavilia.R.layout.dialog_payment_bank_fee;
                }
                break;
            }
            case -1137433661: {
                if(tag.equals("layout/fragment_news_feed_item_0")) {
                    return com.quavilia.R.layout.fragment_news_feed_item;
                }
                break;
            }
            case -237232145: {
                if(tag.equals("layout/activity_login_0")) {
                    return com.quavilia.R.layout.activity_login;
                }
                break;
            }
            case -1029226573: {
                if(tag.equals("layout/activity_payment_history_item_0")) {
                    return com.quavilia.R.layout.activity_payment_history_item;
                }
                break;
            }
            case 1495554742: {
                if(tag.equals("layout/activity_ad_pager_gallery_0")) {
                    return com.quavilia.R.layout.activity_ad_pager_gallery;
                }
                break;
            }
            case -991737631: {
                if(tag.equals("layout/fragment_finance_0")) {
                    return com.quavilia.R.layout.fragment_finance;
                }
                break;
            }
            case 456498191: {
                if(tag.equals("layout/activity_news_0")) {
                    return com.quavilia.R.layout.activity_news;
                }
                break;
            }
            case 1854437968: {
                if(tag.equals("layout/activity_ad_info_0")) {
                    return com.quavilia.R.layout.activity_ad_info;
                }
                break;
            }
            case 2135464159: {
                if(tag.equals("layout/activity_ad_show_0")) {
                    return com.quavilia.R.layout.activity_ad_show;
                }
                break;
            }
            case -657678595: {
                if(tag.equals("layout/fragment_invite_member_item_0")) {
                    return com.quavilia.R.layout.fragment_invite_member_item;
                }
                break;
            }
            case -1109059846: {
                if(tag.equals("layout/dialog_ad_menu_0")) {
                    return com.quavilia.R.layout.dialog_ad_menu;
                }
                break;
            }
            case -415786017: {
                if(tag.equals("layout/activity_settings_0")) {
                    return com.quavilia.R.layout.activity_settings;
                }
                break;
            }
            case -1061281138: {
                if(tag.equals("layout/fragment_news_feed_list_0")) {
                    return com.quavilia.R.layout.fragment_news_feed_list;
                }
                break;
            }
        }
        // Shared result for every hash that has no case and every hash match whose string differs.
        return 0;
    }

    /**
     * Treats the id as an index into InnerBrLookup.sKeys, checking both ends first so that an
     * out-of-range id gives null rather than an ArrayIndexOutOfBoundsException. With the four
     * entries below, id 0 gives "_all", id 1 gives "presenter", and id 4 or -1 gives null.
     */
    String convertBrIdToString(int id) {
        if (id < 0 || id >= InnerBrLookup.sKeys.length) {
            return null;
        }
        return InnerBrLookup.sKeys[id];
    }

    /**
     * Nested holder for the table; by Java's class initialisation rules, the array is built the
     * first time sKeys is read, not when DataBinderMapper loads.
     */
    private static class InnerBrLookup {
        /**
         * The position of each name is its id, so reordering or inserting entries changes what
         * every existing id returns.
         */
        static String[] sKeys = new String[]{
            "_all"
            ,"presenter"
            ,"model"
            ,"click"
        };
    }
}
