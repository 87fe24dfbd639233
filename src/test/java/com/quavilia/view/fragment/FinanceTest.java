/*
 * Checks the Finance section the main screen opens with: the stored balance, a refresh that stores
 * the server's figures, history and payment systems, a refresh that ends in an error, the
 * learn-more link, and an empty history answer. openFinance signs in and keeps the main activity
 * in a field. storedUser and money read the Realm instance the test object holds, and that
 * instance is closed after each test.
 */
package com.quavilia.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.databinding.DataBindingUtil;

import com.quavilia.AppTestSupport;
import com.quavilia.R;
import com.quavilia.databinding.FragmentFinanceBinding;
import com.quavilia.model.PaymentHistoryModel;
import com.quavilia.model.PaymentSystemModel;
import com.quavilia.model.UserModel;
import com.quavilia.view.activity.NavigationMainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.math.BigDecimal;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;

import io.realm.Realm;

/**
 * Jobs 9 to 11 of JOBS.md: the Finance section the main screen opens with, from a signed-in app.
 */
@RunWith(RobolectricTestRunner.class)
public class FinanceTest {

    /**
     * A second account whose server figures include bonus and frozen amounts.
     */
    private static final String ANNA = "anna.berg@example.org";
    private static final String ANNA_PASSWORD = "anna-pass-1";

    private NavigationMainActivity main;
    /**
     * Opened when JUnit creates the test object and closed in closeRealm.
     */
    private final Realm realm = Realm.getDefaultInstance();

    @After
    public void closeRealm() {
        realm.close();
    }

    /** Signs in as the user would and returns the Finance section of the main screen. */
    private FragmentFinanceBinding openFinance(String email, String password) {
        main = AppTestSupport.openFinance(email, password);
        return DataBindingUtil.getBinding(main.findViewById(R.id.refreshFinanceLayout));
    }

    private UserModel storedUser() {
        return realm.where(UserModel.class).equalTo("isActive", true).findFirst();
    }

    private String money(int format, float amount) {
        // Formats money the way the screen does: the float is widened to double and turned into a
        // BigDecimal, so, for example, 12.5f appears as 12.5.
        return main.getString(format, BigDecimal.valueOf(amount));
    }

    @Test
    public void showsTheStoredBalanceAndHidesEmptyBonusAndFrozen() {
        FragmentFinanceBinding finance = openFinance(AppTestSupport.EMAIL, AppTestSupport.PASSWORD);
        // The stored balance is shown at once, before any refresh.
        assertEquals(money(R.string.finance_text_balance, storedUser().getBalance()), finance.textViewFinanceBalance.getText().toString());
        // This account's bonus and frozen amounts are empty, so both views stay hidden.
        assertFalse(finance.textViewFinanceBonus.isShown());
        assertFalse(finance.textViewFinanceFrozenHeader.isShown());
    }

    @Test
    public void refreshBringsTheServersFiguresAndStopsOnAnError() {
        FragmentFinanceBinding finance = openFinance(ANNA, ANNA_PASSWORD);
        finance.textViewFinanceBalance.performClick();
        AppTestSupport.waitUntil(() -> true);
        // The spinner must be visible while the refresh runs, and hidden once it ends.
        assertTrue(finance.progressBarFinanceBalanceUpdate.isShown());
        AppTestSupport.waitUntil(() -> !finance.progressBarFinanceBalanceUpdate.isShown());
        UserModel user = storedUser();
        // This account's server answer puts bonus and frozen above zero.
        assertTrue(user.getBonus() > 0 && user.getFrozen() > 0);
        assertEquals(money(R.string.finance_text_balance, user.getBalance()), finance.textViewFinanceBalance.getText().toString());
        assertEquals(money(R.string.finance_text_bonus, user.getBonus()), finance.textViewFinanceBonus.getText().toString());
        assertEquals(money(R.string.finance_text_frozen, user.getFrozen()), finance.textViewFinanceFrozen.getText().toString());
        assertTrue(finance.textViewFinanceBonus.isShown() && finance.textViewFinanceFrozen.isShown());
        // The history is stored after the balance, so it is waited for on its own.
        AppTestSupport.waitUntil(() -> realm.where(PaymentHistoryModel.class).equalTo("userId", user.getUserId()).count() > 0);
        // The refresh stores four payment systems for this user.
        assertEquals(4, realm.where(PaymentSystemModel.class).equalTo("userId", user.getUserId()).count());
        // Refreshing again brings the same figures; the spinner stops all the same.
        finance.textViewFinanceBalance.performClick();
        // The click sets the updating flag before any answer arrives.
        assertTrue(finance.getModel().isUpdating.get());
        AppTestSupport.waitUntil(() -> !finance.getModel().isUpdating.get());

        // The server no longer knows the session: it answers the next refresh with an error.
        realm.executeTransaction(r -> storedUser().setHash("0"));
        // With the stored session hash changed, the server answers the next refresh with an error.
        AppTestSupport.waitUntil(() -> true);
        // A pull down ends in the fragment's refresh handler.
        ((FinanceFragment) main.getSupportFragmentManager().findFragmentById(R.id.navFragmentContainer))
                .onRefreshBegin(finance.refreshFinanceLayout);
        // The pull-down path sets the flag too, and the flag must clear after the error.
        assertTrue(finance.getModel().isUpdating.get());
        AppTestSupport.waitUntil(() -> !finance.getModel().isUpdating.get());
        AppTestSupport.waitUntil(() -> true);
        // After the error the spinner is hidden and the balance can be tapped again, so the user
        // can retry.
        assertFalse(finance.progressBarFinanceBalanceUpdate.isShown());
        assertTrue(finance.textViewFinanceBalance.isClickable());
    }

    @Test
    public void learnMoreOpensTheFinancePageInTheAppsLanguage() {
        FragmentFinanceBinding finance = openFinance(ANNA, ANNA_PASSWORD);
        finance.textViewFinanceBalance.performClick();
        // The learn-more link shows only after a refresh, so the test waits for it.
        AppTestSupport.waitUntil(finance.textViewLearnMore::isShown);
        finance.textViewLearnMore.performClick();
        Intent page = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        // The page address is formatted with the default locale's language.
        assertEquals(main.getString(R.string.finance_learn_more_link, Locale.getDefault().getLanguage()), page.getDataString());
    }

    @Test
    public void anEmptyPaymentHistoryAnswerLeavesTheAppRunning() {
        FragmentFinanceBinding finance = openFinance(ANNA, ANNA_PASSWORD);
        // Requests keyed "6" get a 200 answer; the returned flag turns true once the server has
        // been asked.
        AtomicBoolean asked = AppTestSupport.serverAnswers("6", 200);
        Throwable[] crash = {null};
        // The current handler is kept so it can be put back.
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        // An uncaught exception on any thread is recorded here instead of ending the run.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crash[0] = e);
        try {
            finance.textViewFinanceBalance.performClick();
            AppTestSupport.waitUntil(asked::get);
            // After the request, the test waits until every pending request has finished, so a
            // crash while the answer is handled is caught in time.
            AppTestSupport.waitUntilQuiet();
        } finally {
            // Restored in finally, so later tests keep the usual handler.
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
        // No thread may have thrown while the empty answer was handled.
        assertNull(crash[0]);
    }
}
