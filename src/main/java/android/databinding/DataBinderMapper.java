/*
 * Connects the generated binding classes to layouts, working in three steps. getLayoutId turns a
 * root view's tag string into a layout resource id. getDataBinder then turns that id and the
 * inflated view into a ViewDataBinding by calling the matching class's static bind.
 * convertBrIdToString turns a small integer id into a name from a fixed table. The class holds no
 * instance state, so one instance can serve any number of calls in any order. Each lookup returns
 * 0 or null for input it does not recognise.
 */
package android.databinding;

import android.view.View;

import com.quavilia.databinding.ActivityAdInfoBinding;
import com.quavilia.databinding.ActivityAdPagerGalleryBinding;
import com.quavilia.databinding.ActivityAdShowBinding;
import com.quavilia.databinding.ActivityLoginBinding;
import com.quavilia.databinding.ActivityNewsBinding;
import com.quavilia.databinding.ActivityPaymentBinding;
import com.quavilia.databinding.ActivityPaymentDetailsBinding;
import com.quavilia.databinding.ActivityPaymentHistoryItemBinding;
import com.quavilia.databinding.ActivityPaymentHistoryListBinding;
import com.quavilia.databinding.ActivitySettingsBinding;
import com.quavilia.databinding.ContentNavigationMainBinding;
import com.quavilia.databinding.DialogAdMenuBinding;
import com.quavilia.databinding.DialogAdMenuItemBinding;
import com.quavilia.databinding.DialogAdMenuPhoneItemBinding;
import com.quavilia.databinding.DialogPaymentBankFeeBinding;
import com.quavilia.databinding.DialogPaymentProceedBinding;
import com.quavilia.databinding.FragmentAdImageBinding;
import com.quavilia.databinding.FragmentAdWebBinding;
import com.quavilia.databinding.FragmentFinanceBinding;
import com.quavilia.databinding.FragmentGalleryAdItemBinding;
import com.quavilia.databinding.FragmentInviteMemberItemBinding;
import com.quavilia.databinding.FragmentNewsFeedItemBinding;
import com.quavilia.databinding.FragmentNewsFeedListBinding;
import com.quavilia.databinding.FragmentTeamMemberItemBinding;
import com.quavilia.databinding.FragmentTeamMemberListBinding;
import com.quavilia.databinding.NavHeaderNavigationMainBinding;

/**
 * Package-private and stateless: the only data it reads are the constant switch labels and the
 * static name table in InnerBrLookup.
 */
class DataBinderMapper {
    static final int TARGET_MIN_SDK = 15;
    
    public DataBinderMapper() {
    }
    
    /**
     * Picks the binding class for a layout id and hands the view and component to its static bind,
     * returning whatever bind produces. For example, R.layout.activity_login reaches
     * ActivityLoginBinding.bind(view, bindingComponent). Any id without a case, including the 0
     * that getLayoutId gives for an unknown tag, returns null, so callers must check for null
     * before using the result.
     */
    public ViewDataBinding getDataBinder(final DataBindingComponent bindingComponent, final View view, final int layoutId) {
        
        // Java case labels must be compile-time constants, so every R.layout value used here is a
        // constant int. If two of these layouts shared one id, this switch would not compile.
        switch(layoutId) {
            
            case com.quavilia.R.layout.activity_ad_info:
                return ActivityAdInfoBinding.bind(view, bindingComponent);
            case com.quavilia.R.layout.activity_ad_pager_gallery:
                return ActivityAdPagerGalleryBinding.bind(view, bindingComponent);
            case com.quavilia.R.layout.activity_ad_show:
                return ActivityAdShowBinding.bind(view, bindingComponent);
            case com.quavilia.R.layout.activity_login:
                return ActivityLoginBinding.bind(view, bindingComponent);
            case com.quavilia.R.layout.activity_news:
                return ActivityNewsBinding.bind(view, bindingComponent);
            case com.quavilia.R.layout.activity_payment:
                return ActivityPaymentBinding.bind(view, bindingComponent);
            case com.quavilia.R.layout.activity_payment_details:
                return ActivityPaymentDetailsBinding.bind(view, bindingComponent);
            case com.quavilia.R.layout.activity_payment_history_item:
                return ActivityPaymentHistoryItemBinding.bind(view, bindingComponent);
            case com.quavilia.R.layout.activity_payment_history_list:
                return ActivityPaymentHistoryListBinding.bind(view, bindingComponent);
            case com.quavilia.R.layout.activity_settings:
                return ActivitySettingsBinding.bind(view, bindingComponent);
            case com.quavilia.R.layout.content_navigation_main:
                return ContentNavigationMainBinding.bind(view, bindingComponent);
            case com.quavilia.R.layout.dialog_ad_menu:
                return DialogAdMenuBinding.bind(view, bindingComponent);
            case com.quavilia.R.layout.dialog_ad_menu_item:
                return DialogAdMenuItemBinding.bind(view, bindingComponent);
            case com.quavilia.R.layout.dialog_ad_menu_phone_item:
                return DialogAdMenuPhoneItemBinding.bind(view, bindingComponent);
            case com.quavilia.R.layout.dialog_payment_bank_fee:
                return DialogPaymentBankFeeBinding.bind(view, bindingComponent);
            case com.quavilia.R.layout.dialog_payment_proceed:
                return DialogPaymentProceedBinding.bind(view, bindingComponent);
            case com.quavilia.R.layout.fragment_ad_image:
                return FragmentAdImageBinding.bind(view, bindingComponent);
            case com.quavilia.R.layout.fragment_ad_web:
                return FragmentAdWebBinding.bind(view, bindingComponent);
            case com.quavilia.R.layout.fragment_finance:
                return FragmentFinanceBinding.bind(view, bindingComponent);
            case com.quavilia.R.layout.fragment_gallery_ad_item:
                return FragmentGalleryAdItemBinding.bind(view, bindingComponent);
            case com.quavilia.R.layout.fragment_invite_member_item:
                return FragmentInviteMemberItemBinding.bind(view, bindingComponent);
            case com.quavilia.R.layout.fragment_news_feed_item:
                return FragmentNewsFeedItemBinding.bind(view, bindingComponent);
            case com.quavilia.R.layout.fragment_news_feed_list:
                return FragmentNewsFeedListBinding.bind(view, bindingComponent);
            case com.quavilia.R.layout.fragment_team_member_item:
                return FragmentTeamMemberItemBinding.bind(view, bindingComponent);
            case com.quavilia.R.layout.fragment_team_member_list:
                return FragmentTeamMemberListBinding.bind(view, bindingComponent);
            case com.quavilia.R.layout.nav_header_navigation_main:
                return NavHeaderNavigationMainBinding.bind(view, bindingComponent);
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
     * entries below, id 0 gives "_all", id 3 gives "presenter", and id 4 or -1 gives null.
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
            ,"click"
            ,"model"
            ,"presenter"
        };
    }
}
