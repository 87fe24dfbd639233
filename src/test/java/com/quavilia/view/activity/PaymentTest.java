/*
 * Tests payouts, each payment system's form checks, the payment history and one payment's details,
 * all reached from the Finance section after sign-in. The helpers chain together. openFinance
 * keeps the main activity and the Finance binding in fields, refreshBalance taps the balance and
 * reads the stored user, and openPayment taps a card and builds the payment screen from the intent
 * it started. content then takes that screen's binding once the requests have ended, pay fills in
 * and submits the form, and result waits for the answer panel. Each test object holds one Realm
 * instance, closed after the test once the app's requests have been answered.
 */
package com.quavilia.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.quavilia.AppTestSupport;
import com.quavilia.R;
import com.quavilia.databinding.ActivityPaymentBinding;
import com.quavilia.databinding.ActivityPaymentDetailsBinding;
import com.quavilia.databinding.ActivityPaymentHistoryItemBinding;
import com.quavilia.databinding.ActivityPaymentHistoryListBinding;
import com.quavilia.databinding.DialogPaymentBankFeeBinding;
import com.quavilia.databinding.FragmentFinanceBinding;
import com.quavilia.model.PaymentHistoryModel;
import com.quavilia.model.UserModel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.util.List;
import java.util.Locale;

import io.realm.Realm;

/**
 * Jobs 12 to 14 of JOBS.md: payouts, the payment history and one payment's details, reached from
 * the Finance section of a signed-in app. Payouts are made by oleg, in small amounts.
 */
@RunWith(RobolectricTestRunner.class)
public class PaymentTest {

    /**
     * Set by openFinance, which every test calls first; the helpers that read main or finance need
     * it.
     */
    private NavigationMainActivity main;
    private FragmentFinanceBinding finance;
    /**
     * Opened when JUnit creates the test object and closed in closeRealm.
     */
    private final Realm realm = Realm.getDefaultInstance();

    /** The app's requests are answered before the next test's app starts, so none lands there. */
    @After
    public void closeRealm() {
        // Waits for the app's pending requests before closing this test's Realm.
        AppTestSupport.waitUntilQuiet();
        realm.close();
    }

    /** Signs in as the user would; the main screen opens on the Finance section. */
    private void openFinance(String email, String password) {
        main = AppTestSupport.openFinance(email, password);
        // The Finance fragment's binding is read back from its root view.
        finance = DataBindingUtil.getBinding(main.findViewById(R.id.refreshFinanceLayout));
    }

    /** Taps the balance, which brings the balance and the payment systems from the server. */
    private float refreshBalance() {
        finance.textViewFinanceBalance.performClick();
        // isUpdating is back to false once the refresh ends; the balance is then read from Realm,
        // not from the view.
        AppTestSupport.waitUntil(() -> !finance.getModel().isUpdating.get());
        return storedUser().getBalance();
    }

    private UserModel storedUser() {
        // Null when no user is flagged active.
        return realm.where(UserModel.class).equalTo("isActive", true).findFirst();
    }

    /** Taps a payment system's card on the Finance section and opens the screen it started. */
    private ActivityPaymentBinding openPayment(ImageView cardLogo, String system) {
        // The screen looks its payment system up once, as it opens: the refreshes that store the
        // systems are let finish first, as a user who waits for the Finance figures would.
        AppTestSupport.waitUntilQuiet();
        ((View) cardLogo.getParent()).performClick();
        // The card's click starts the payment screen for a result from the main activity; the
        // extra names the chosen system.
        Intent intent = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(system, intent.getStringExtra("EXTRAS_PAYMENT_SYSTEM"));
        // The screen is built from that same intent, so it gets the system extra.
        return content(Robolectric.buildActivity(PaymentActivity.class, intent).setup().get());
    }

    /** The screen's binding, once the refreshes that fill (and would fill again) its form have ended. */
    private static <T extends ViewDataBinding> T content(android.app.Activity activity) {
        AppTestSupport.waitUntilQuiet();
        // The content frame's first child is the root the activity inflated with data binding;
        // getBinding returns the binding attached to it.
        T binding = DataBindingUtil.getBinding(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
        // Runs pending bindings, so the views show the model's values before any assertion.
        binding.executePendingBindings();
        return binding;
    }

    /**
     * Both fields are overwritten on every call, so one form can be submitted again with new
     * values.
     */
    private static void pay(ActivityPaymentBinding form, String account, String amount) {
        form.editTextPaymentPaySysProperty.setText(account);
        form.editTextPaymentPayAmount.setText(amount);
        form.buttonPaymentOk.performClick();
    }

    /** The result panel's text, once the answer has filled it (the panel shows first). */
    private static String result(ActivityPaymentBinding form) {
        // The panel shows before the answer's text fills it, so both conditions are needed.
        AppTestSupport.waitUntil(() -> form.layoutPaymentResult.isShown() && form.textViewPaymentResultText.length() > 0);
        return form.textViewPaymentResultText.getText().toString();
    }

    @Test
    public void payoutsLowerTheBalanceAndARefusedOneShowsTheServersMessage() {
        openFinance(AppTestSupport.EMAIL, AppTestSupport.PASSWORD);
        // The balance after a refresh is the base every later expected balance is counted from.
        float before = refreshBalance();
        ActivityPaymentBinding webmoney = openPayment(finance.imageViewFinanceCardWebmoney, "Webmoney");
        assertEquals(main.getString(R.string.payment_details_webmoney), webmoney.textViewPaymentSysName.getText().toString());
        pay(webmoney, "Z123456789012", "1");
        assertEquals(main.getString(R.string.payment_result_positive), result(webmoney));
        // One unit was paid out; the 0.001 delta absorbs float rounding.
        assertEquals(before - 1, storedUser().getBalance(), 0.001);
        // The expected text is formatted the way money is shown on the Finance screen; that view
        // updates later, so the test waits for it.
        String shown = main.getString(R.string.finance_text_balance, BigDecimal.valueOf(storedUser().getBalance()));
        AppTestSupport.waitUntil(() -> shown.equals(finance.textViewFinanceBalance.getText().toString()));

        // A bank card payout asks the bank fee first and is sent from the fee dialog.
        ActivityPaymentBinding card = openPayment(finance.imageViewFinanceCardCreditCard, "Bank card");
        assertEquals(main.getString(R.string.payment_details_card), card.textViewPaymentSysName.getText().toString());
        // A bank card payout of 10, sent through the fee dialog below.
        pay(card, "4111 1111 1111 1111", "10");
        // An earlier dialog may still be the latest, so the fee sums layout is required to pick
        // out the bank fee dialog.
        AppTestSupport.waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.relativeLayoutBankFeeSums) != null);
        Dialog feeDialog = ShadowDialog.getLatestDialog();
        DialogPaymentBankFeeBinding fee = DataBindingUtil.getBinding(((ViewGroup) feeDialog.findViewById(android.R.id.content)).getChildAt(0));
        // The fee value is filled only when the fee answer arrives.
        AppTestSupport.waitUntil(() -> fee.textViewBankFeeFeeValue.getText().length() > 0);
        assertEquals(main.getString(R.string.payment_bank_fee_dialog_title_info), fee.textViewBankFeeHeader.getText().toString());
        fee.buttonBankFeeProceed.performClick();
        assertEquals(main.getString(R.string.payment_result_positive), result(card));
        // 1 by Webmoney plus 10 by bank card: 11 below the starting balance.
        assertEquals(before - 11, refreshBalance(), 0.001);

        // More than the balance: the server refuses, the balance stays.
        card.buttonPaymentOk.performClick();
        // OK on the result panel brings the form back; the test waits until it shows before going
        // on.
        AppTestSupport.waitUntil(card.layoutPaymentForm::isShown);
        ActivityPaymentBinding phone = openPayment(finance.imageViewFinanceCardPhone, "Phone");
        // The truncated balance plus 100 is always above the balance; for example, 250.75 gives
        // 350.
        pay(phone, "+1 (555) 010-0000", String.valueOf((int) before + 100));
        String refusal = result(phone);
        // The refusal is the server's own message, so it is only checked to differ from the
        // success text.
        assertNotEquals(main.getString(R.string.payment_result_positive), refusal);
        // A refused payout leaves the balance at 11 below the start.
        assertEquals(before - 11, refreshBalance(), 0.001);

        // A bank fee the server fails to give ends the spinner and shows the server error.
        AppTestSupport.serverAnswers("15", 500);
        // The bank fee request is now answered with status 500.
        ActivityPaymentBinding failedFee = openPayment(finance.imageViewFinanceCardCreditCard, "Bank card");
        pay(failedFee, "4111 1111 1111 1111", "10");
        // The error text carries the status code 500.
        assertEquals(main.getString(R.string.payment_error_server_error, 500), result(failedFee));
        // The fee dialog must not be left showing after the error.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void eachSystemChecksItsAccountAndEveryOneTheAmount() {
        openFinance(AppTestSupport.EMAIL, AppTestSupport.PASSWORD);
        // Each row holds the card logo, the system name, a rejected account, an accepted account
        // and the string id of that system's account error.
        Object[][] cases = {
                {finance.imageViewFinanceCardWebmoney, "Webmoney", "Z12345678901", "Z 1234 5678 9012", R.string.payment_account_error},
                {finance.imageViewFinanceCardPayPal, "PayPal", "oleg.example.org", "oleg@example.org", R.string.payment_account_error},
                {finance.imageViewFinanceCardPhone, "Phone", "555-0100", "+1 (555) 010-0000", R.string.payment_phone_account_error},
                {finance.imageViewFinanceCardCreditCard, "Bank card", "4111 1111 1111 1112", "4111-1111-1111-1111", R.string.payment_credit_crad_account_error},
        };
        for (Object[] c : cases) {
            // Each system gets its own freshly opened form.
            ActivityPaymentBinding form = openPayment((ImageView) c[0], (String) c[1]);
            pay(form, (String) c[2], "1");
            // The failure message names the system and account; the latest toast must be that
            // system's account error.
            assertEquals(c[1] + " " + c[2], main.getString((int) c[4]), ShadowToast.getTextOfLatestToast());
            // A good account passes on to the amount, which must be a number above 0.
            for (String amount : new String[]{"0", "", "."}) {
                // With an accepted account, "0", the empty string and "." must each give the
                // amount error.
                pay(form, (String) c[3], amount);
                assertEquals(c[1] + " " + c[3], main.getString(R.string.payment_pay_amount_error), ShadowToast.getTextOfLatestToast());
            }
        }
        // No dialog appeared in the whole test, the bank card rows included.
        assertEquals(null, ShadowDialog.getLatestDialog());
    }

    private ActivityPaymentHistoryListBinding openHistory() {
        // The history link starts the history screen for a result from the main activity.
        finance.textViewFinanceTextPaymentHistory.performClick();
        return content(Robolectric.buildActivity(PaymentHistoryActivity.class,
                shadowOf(main).getNextStartedActivityForResult().intent).setup().get());
    }

    @Test
    public void historyListsThePaymentsAndARowOpensItsDetails() {
        openFinance("anna.berg@example.org", "anna-pass-1");
        // The Finance refreshes after sign-in end first, so the log mark below counts only what
        // opening the history sends.
        AppTestSupport.waitUntilQuiet();
        int logStart = AppTestSupport.serverLog().size();
        ActivityPaymentHistoryListBinding history = openHistory();
        // The history is asked for once, whatever number of payment systems comes before it.
        List<String> log = AppTestSupport.serverLog();
        // Exactly one task 6 request for user 7 appears after the mark.
        assertEquals(1, log.subList(logStart, log.size()).stream().filter(line -> line.contains(" task 6 user 7:")).count());
        RecyclerView list = history.getRoot().findViewById(R.id.recyclerViewPaymentHistoryList);
        AppTestSupport.waitUntil(() -> list.isShown() && list.getChildCount() > 0);
        // The first stored payment is what the first row and the details screen are compared with.
        PaymentHistoryModel payment = realm.where(PaymentHistoryModel.class).findAll().get(0);
        ActivityPaymentHistoryItemBinding row = DataBindingUtil.getBinding(list.getChildAt(0));
        // The row's text is bound asynchronously, so the test waits for it.
        AppTestSupport.waitUntil(() -> row.imageViewPaymentHistoryItemTextLogo.getText().length() > 0);
        assertEquals(main.getString(R.string.payment_details_webmoney), row.imageViewPaymentHistoryItemTextLogo.getText().toString());
        assertEquals(main.getString(R.string.payment_history_item_amount, payment.getAmount()), row.textViewPaymentHistoryItemAmount.getText().toString());
        assertEquals(payment.getAccount(), row.textViewPaymentHistoryItemPaySystem.getText().toString());
        // A processed value of "t" shows as completed; any other value shows as in progress.
        assertEquals(main.getString("t".equals(payment.getProcessed()) ? R.string.payment_history_item_state_completed
                : R.string.payment_history_item_state_in_progress), row.textViewPaymentHistoryItemResult.getText().toString());

        list.getChildAt(0).performClick();
        Intent detailsIntent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The default is -1, so a missing extra fails the comparison.
        assertEquals(payment.getPaymentId(), detailsIntent.getLongExtra("EXTRAS_PAYMENT_ID", -1));
        ActivityPaymentDetailsBinding details = content(Robolectric.buildActivity(PaymentDetailsActivity.class, detailsIntent).setup().get());
        // The details are filled asynchronously; the test waits for the account text.
        AppTestSupport.waitUntil(() -> details.textViewPaymentDetailsTextAccount.getText().length() > 0);
        assertEquals(payment.getAccount(), details.textViewPaymentDetailsTextAccount.getText().toString());
        assertEquals(main.getString(R.string.payment_details_text_payment_amount, payment.getAmount()), details.textViewPaymentDetailsTextAmount.getText().toString());
        assertEquals(main.getString(R.string.payment_details_text_payment_fee, payment.getCurrency()), details.textViewPaymentDetailsTextFee.getText().toString());
        // The timestamp is shown exactly as stored.
        assertEquals(payment.getTimestamp(), details.textViewPaymentDetailsTextTime.getText().toString());
        assertEquals(main.getString("t".equals(payment.getProcessed()) ? R.string.payment_details_state_completed
                : R.string.payment_details_state_in_progress), details.textViewPaymentDetailsTextState.getText().toString());
        assertTrue(details.layoutPaymentDetailsDescription.isShown());
        // The note is loaded into a WebView with loadDataWithBaseURL; the shadow keeps the last
        // data loaded, which must contain the note.
        assertTrue(shadowOf(details.textViewPaymentDetailsTextDescription).getLastLoadDataWithBaseURL().data.contains(payment.getNote()));
    }

    @Test
    public void withoutPaymentsTheHistoryInvitesTeamMembers() {
        // This account has no stored payments, so the history shows the invite instead of the
        // list.
        openFinance("tom.weber@example.org", "tom-pass-4");
        ActivityPaymentHistoryListBinding history = openHistory();
        View invite = history.getRoot().findViewById(R.id.textViewPaymentHistoryInvite);
        AppTestSupport.waitUntil(invite::isShown);
        assertFalse(history.getRoot().findViewById(R.id.recyclerViewPaymentHistoryList).isShown());
        ((ViewGroup) invite.getParent()).getChildAt(2).performClick();
        // The click on the third child of the invite's parent starts a share intent.
        Intent share = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The invite text is formatted with the app's language and the stored user's id.
        assertEquals(main.getString(R.string.team_members_invite_msg, Locale.getDefault().getLanguage(), storedUser().getUserId()),
                share.getStringExtra(Intent.EXTRA_TEXT));
    }
}
