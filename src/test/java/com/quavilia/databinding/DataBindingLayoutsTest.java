/*
 * Holds a table pairing each data-bound layout id with its expected generated binding
 * implementation class. One test inflates every entry in order and compares the class it gets.
 */
package com.quavilia.databinding;

import static org.junit.Assert.assertEquals;

import android.databinding.DataBindingUtil;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import com.quavilia.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Inflates every data-bound layout through DataBindingUtil, as the app does, and checks that it
 * gets its binding class: a wrong root tag throws, and a wrong binding_N tag, id or view class
 * makes the binding's constructor fail.
 */
@RunWith(RobolectricTestRunner.class)
public class DataBindingLayoutsTest {

    /**
     * Each row holds a layout id and its binding class, so a new data-bound layout needs a row
     * here to be checked.
     */
    private static final Object[][] LAYOUTS = {
            {R.layout.activity_ad_info, ActivityAdInfoBindingImpl.class},
            {R.layout.activity_ad_pager_gallery, ActivityAdPagerGalleryBindingImpl.class},
            {R.layout.activity_ad_show, ActivityAdShowBindingImpl.class},
            {R.layout.activity_login, ActivityLoginBindingImpl.class},
            {R.layout.activity_news, ActivityNewsBindingImpl.class},
            {R.layout.activity_payment, ActivityPaymentBindingImpl.class},
            {R.layout.activity_payment_details, ActivityPaymentDetailsBindingImpl.class},
            {R.layout.activity_payment_history_item, ActivityPaymentHistoryItemBindingImpl.class},
            {R.layout.activity_payment_history_list, ActivityPaymentHistoryListBindingImpl.class},
            {R.layout.activity_settings, ActivitySettingsBindingImpl.class},
            {R.layout.content_navigation_main, ContentNavigationMainBindingImpl.class},
            {R.layout.dialog_ad_menu, DialogAdMenuBindingImpl.class},
            {R.layout.dialog_ad_menu_item, DialogAdMenuItemBindingImpl.class},
            {R.layout.dialog_ad_menu_phone_item, DialogAdMenuPhoneItemBindingImpl.class},
            {R.layout.dialog_payment_bank_fee, DialogPaymentBankFeeBindingImpl.class},
            {R.layout.dialog_payment_proceed, DialogPaymentProceedBindingImpl.class},
            {R.layout.fragment_ad_image, FragmentAdImageBindingImpl.class},
            {R.layout.fragment_ad_web, FragmentAdWebBindingImpl.class},
            {R.layout.fragment_finance, FragmentFinanceBindingImpl.class},
            {R.layout.fragment_gallery_ad_item, FragmentGalleryAdItemBindingImpl.class},
            {R.layout.fragment_invite_member_item, FragmentInviteMemberItemBindingImpl.class},
            {R.layout.fragment_news_feed_item, FragmentNewsFeedItemBindingImpl.class},
            {R.layout.fragment_news_feed_list, FragmentNewsFeedListBindingImpl.class},
            {R.layout.fragment_team_member_item, FragmentTeamMemberItemBindingImpl.class},
            {R.layout.fragment_team_member_list, FragmentTeamMemberListBindingImpl.class},
            {R.layout.nav_header_navigation_main, NavHeaderNavigationMainBindingImpl.class},
    };

    @Test
    public void everyDataBoundLayoutGetsItsBinding() {
        // The design widgets need an AppCompat theme.
        LayoutInflater inflater = LayoutInflater.from(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        for (Object[] layout : LAYOUTS) {
            // Inflated with no parent and not attached, as a standalone view.
            Object binding = DataBindingUtil.inflate(inflater, (Integer) layout[0], null, false);
            // The layout's entry name is the failure message, so a failure names the layout. A
            // null binding yields null, which does not match the expected class.
            assertEquals(inflater.getContext().getResources().getResourceEntryName((Integer) layout[0]),
                    layout[1], binding == null ? null : binding.getClass());
        }
    }
}
