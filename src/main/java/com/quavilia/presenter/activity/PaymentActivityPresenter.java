/*
 * Drives a payment form for the one payment system named in the launching Intent. create()
 * subscribes to the active user, whose balance pre-fills the amount, and to that system's stored
 * record, which supplies the saved account, logo, hint and id. The proceed button validates the
 * input, then either asks for a bank fee first (system id 4) and shows a confirmation dialog whose
 * proceed button posts the payment, or posts the payment directly. After a successful payment, a
 * chain of requests updates the balance, the active payment systems and then the payment history
 * in Realm. Each step runs on the UI thread and stops if destroy() has already closed the Realm.
 */
package com.quavilia.presenter.activity;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.quavilia.R;
import com.quavilia.database.DatabaseManager;
import com.quavilia.model.BankFeeResponseModel;
import com.quavilia.model.DataPaymentHistoryModel;
import com.quavilia.model.DataPaymentSystemModel;
import com.quavilia.model.PaymentResponseModel;
import com.quavilia.model.PaymentSystemModel;
import com.quavilia.model.UserModel;
import com.quavilia.network.HtmlManager;
import com.quavilia.presenter.Presenter;
import com.quavilia.utils.FileUtils;
import com.quavilia.view.activity.PaymentActivity;
import com.quavilia.view.activity.binding.PaymentActivityModel;
import com.google.gson.Gson;

import io.realm.Realm;
import io.realm.RealmChangeListener;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;
import java.util.Locale;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class PaymentActivityPresenter implements Presenter {
    private final String TAG = getClass().getSimpleName();

    private PaymentActivity paymentActivity;
    private PaymentActivityModel paymentActivityModel;
    private PaymentSystemModel paymentSystemModel;
    private UserModel userModel;
    private Realm realm;
    private DatabaseManager databaseManager;
    private HtmlManager htmlManager;
    /**
     * Read in create(). It chooses the branch in validate() and setViewModel(). A name outside the
     * four cases gets only the amount check and no logo, hint or text.
     */
    private String paymentSystemLocalName;

    public PaymentActivityPresenter(final PaymentActivity paymentActivity,
                                    final PaymentActivityModel paymentActivityModel,
                                    final DatabaseManager databaseManager,
                                    final HtmlManager htmlManager,
                                    final Realm realm) {
        this.paymentActivity = paymentActivity;
        this.paymentActivityModel = paymentActivityModel;
        this.databaseManager = databaseManager;
        this.htmlManager = htmlManager;
        this.realm = realm;
    }

    /**
     * Validation comes first, so an invalid form shows a toast and no progress dialog. Commas in
     * the amount become dots before sending, so "12,50" goes out as "12.50".
     */
    public void onProceedButtonClick(final View view) {
        if(!validate()) return;

        paymentActivity.showDialogPaymentProceed();

        if(paymentActivityModel.amount.get() != null
                && paymentActivityModel.account.get() != null) {
            Log.d(TAG, "onProceedButtonClick: " + userModel + "\n"
                            + paymentSystemModel + "\n"
                            + "amount: "+ paymentActivityModel.amount.get() + "\n"
                            + "account: "+ paymentActivityModel.account.get() + "\n"
                            + "paymentSystem: " + paymentSystemModel.getId());

            // System id 4 first gets a fee quote. The payment is posted later from
            // onBankFeeDialogProceedClick.
            if(paymentSystemModel.getId() == 4)
                htmlManager.getBankFeeAsync(userModel,
                        paymentSystemModel.getId(),
                        paymentActivityModel.amount.get().replace(',', '.'),
                        paymentActivityModel.account.get())
                        .enqueue(callGetBankFeeCallback);
            else htmlManager.postPaymentAsync(userModel,
                    paymentSystemModel.getId(),
                    paymentActivityModel.amount.get().replace(',', '.'),
                    paymentActivityModel.account.get())
                    .enqueue(callPostPaymentCallback);
        }
    }

    /**
     * Returns false after showing exactly one toast, for the first failed check. The account is
     * checked per system, then the amount for every system.
     */
    public boolean validate() {
        switch(paymentSystemLocalName) {
            case "Webmoney":
                // Spaces are removed, then one of Z, R, E or U plus 12 digits is required. "Z 1234
                // 5678 9012" becomes "Z123456789012" and passes.
                if(paymentActivityModel.account.get() == null
                        || paymentActivityModel.account.get().length() == 0
                        || !paymentActivityModel.account.get()
                        .replace(" ","").matches("[ZREU]\\d{12}")) {
                    Toast.makeText(paymentActivity, R.string.payment_account_error, Toast.LENGTH_LONG).show();
                    return false;
                }
                break;
            case "PayPal":
                if(paymentActivityModel.account.get() == null
                        || paymentActivityModel.account.get().length() == 0
                        || !paymentActivityModel.account.get()
                        .replace(" ","").matches(".+@.+[.].+")) {
                    Toast.makeText(paymentActivity, R.string.payment_account_error, Toast.LENGTH_LONG).show();
                    return false;
                }
                break;
            case "Phone":
                // Spaces, dashes and parentheses are stripped, then an optional + and 10 to 12
                // digits are required. "+1 (234) 567-8901" becomes "+12345678901", 11 digits, and
                // passes.
                if(paymentActivityModel.account.get() == null
                        || paymentActivityModel.account.get().length() == 0
                        || !paymentActivityModel.account.get()
                        .replace(" ","").replace("-","").replace("(","")
                        .replace(")","").matches("\\+?\\d{10,12}")) {
                    Toast.makeText(paymentActivity, R.string.payment_phone_account_error, Toast.LENGTH_LONG).show();
                    return false;
                }
                break;
            case "Bank card":
                // Spaces, commas, dots, dashes and parentheses are stripped before checking for 12
                // to 19 digits.
                String card;
                if(paymentActivityModel.account.get() != null)
                    card = paymentActivityModel.account.get()
                            .replace(" ","").replace(",","").replace(".","")
                            .replace("-","").replace("(","").replace(")","");
                else {
                    Toast.makeText(paymentActivity, R.string.payment_credit_crad_account_error, Toast.LENGTH_LONG).show();
                    return false;
                }
                if(card == null
                        || card.length() == 0
                        || !card.matches("\\d{12,19}")) {
                    Toast.makeText(paymentActivity, R.string.payment_credit_crad_account_error, Toast.LENGTH_LONG).show();
                    return false;
                }

                // Luhn checksum of the card number
                int cardLength = card.length();
                int sumCard = 0;
                // i counts from the rightmost digit as 1. Digits at even i are doubled, less 9 if
                // over 9. For "4111111111111111", the 4 at i=16 gives 8, the seven other
                // even-place ones give 14 and the eight odd-place ones give 8. The sum is 30,
                // which divides by 10 and passes.
                for(int i=1;i<=cardLength;i++) {
                    // Every character is an ASCII digit after the pattern check above, so parseInt
                    // cannot fail here.
                    int digitCard = Integer.parseInt(String.valueOf(card.charAt(cardLength-i)));

                    if((i%2) == 0) {
                        digitCard *= 2;
                        if(digitCard>9) digitCard -= 9;
                    }
                    sumCard += digitCard;
                }

                if(sumCard % 10 != 0) {
                    Toast.makeText(paymentActivity, R.string.payment_credit_crad_account_error, Toast.LENGTH_LONG).show();
                    return false;
                }
                break;
        }
        // Every payment system runs this check. A comma is accepted as the decimal separator, and
        // text that is no number (such as a lone separator), zero or negative amounts are rejected.
        if(paymentActivityModel.amount.get() == null
                || paymentActivityModel.amount.get().isEmpty()
                || !paymentActivityModel.amount.get().replace(',','.').matches("\\d+[.]?\\d*|[.]\\d+")
                || Float.valueOf(paymentActivityModel.amount.get().replace(',','.')) <= 0) {
            Toast.makeText(paymentActivity, R.string.payment_pay_amount_error, Toast.LENGTH_LONG).show();
            return false;
        }
        return true;
    }

    /**
     * Clears both result flags so the bound view no longer shows a finished payment.
     */
    public void onRefreshButtonClick(final View view) {
        paymentActivityModel.isPaymentComplete.set(false);
        paymentActivityModel.isPaymentSucceed.set(false);
    }

    /**
     * The second step after a successful payment. OkHttp calls it on a background thread, so the
     * Realm write and the next request are posted to the UI thread, where the Realm instance was
     * opened. The history is fetched only when this response reports state 0.
     */
    private Callback callActivePaymentSystemsCallback = new Callback() {
        @Override
        public void onFailure(final Call call, final IOException e) {
            Log.e(TAG, Log.getStackTraceString(e));
        }

        @Override
        public void onResponse(final Call call, final Response response) throws IOException {
            if(response.isSuccessful()) {
                Gson gson = new Gson();
                // The body is read into a string once, so the same text can be written to the log
                // file if parsing fails.
                String payment = response.body().string();
                try {
                    final DataPaymentSystemModel dataPaymentSystemModel = gson.fromJson(payment, DataPaymentSystemModel.class);
                    if(dataPaymentSystemModel.getState() == 0)
                        paymentActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if(!realm.isClosed()) {
                                    databaseManager.updateActivePaymentSystemsByActiveUserAsync(realm,
                                            dataPaymentSystemModel.getData(),
                                            userModel.getUserId());

                                    htmlManager.getPaymentHistoryAsync(userModel)
                                            .enqueue(callPostPaymentHistoryCallback);
                                }
                            }
                        });
                } catch (Exception e) {
                    FileUtils.writeLog(payment);
                }
            }
            // Closes the response on every path, including unsuccessful HTTP codes.
            response.close();
        }
    };

    /**
     * The last step of the chain. It parses straight from the response stream and stores the list
     * only when state is 0.
     */
    private Callback callPostPaymentHistoryCallback = new Callback() {
        @Override
        public void onFailure(final Call call, final IOException e) {
            Log.e(TAG, Log.getStackTraceString(e));
        }

        @Override
        public void onResponse(final Call call, final Response response) throws IOException {
            if(response.isSuccessful()) {
                Gson gson = new Gson();
                DataPaymentHistoryModel dataPaymentHistoryModel = gson.fromJson(response.body().charStream(),
                        DataPaymentHistoryModel.class);

                if(dataPaymentHistoryModel.getState() == 0) {
                    final List paymentHistoryModels = dataPaymentHistoryModel.getData();

                    paymentActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The activity may be destroyed before the response arrives, and its
                            // Realm closed with it.
                            if(!realm.isClosed())
                                databaseManager.updatePaymentHistoryByActiveUserAsync(realm, paymentHistoryModels, userModel.getUserId());
                        }
                    });
                }
            }
            response.close();
        }
    };

    /**
     * Handles the payment post, sent directly or after the fee dialog. isPaymentComplete is set
     * before the branches, so every response ends the in-progress state. isPaymentSucceed and
     * paymentErrorMessage tell the outcomes apart.
     */
    private Callback callPostPaymentCallback = new Callback() {
        @Override
        public void onFailure(final Call call, final IOException e) {
            paymentActivity.dismissDialogPaymentProceed();
            paymentActivityModel.isPaymentComplete.set(true);
            paymentActivityModel.isPaymentSucceed.set(false);
            paymentActivityModel.paymentErrorMessage.set(paymentActivity.getString(R.string.payment_error_no_connection));
            Log.e(TAG, Log.getStackTraceString(e));
        }

        @Override
        public void onResponse(final Call call, final Response response) throws IOException {
            paymentActivity.dismissDialogPaymentProceed();
            paymentActivityModel.isPaymentComplete.set(true);
            if(response.isSuccessful()) {
                Gson gson = new Gson();
                final PaymentResponseModel paymentResponseModel = gson.fromJson(response.body().charStream(), PaymentResponseModel.class);

                // State 0 means success. Any other state shows the server's own message.
                if(paymentResponseModel.getState() == 0) {
                    paymentActivityModel.isPaymentSucceed.set(true);
                    paymentActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The balance update and the payment-system refresh start together.
                            // The history is fetched only after the payment-system refresh. A
                            // destroyed activity has closed the Realm, and the chain stops here.
                            if(!realm.isClosed()) {
                                databaseManager.updateActiveUserBalanceAsync(realm, paymentResponseModel.getAmount());

                                htmlManager.getActivePaymentSystemsAsync(userModel)
                                        .enqueue(callActivePaymentSystemsCallback);
                            }
                        }
                    });
                }
                else {
                    paymentActivityModel.isPaymentSucceed.set(false);
                    paymentActivityModel.paymentErrorMessage.set(paymentResponseModel.getMsg());
                    Log.d(TAG, "onResponse: " + paymentResponseModel.getMsg());
                }
            }
            else {
                paymentActivityModel.isPaymentSucceed.set(false);
                // Puts the HTTP status, such as 500, into the server-error text.
                paymentActivityModel.paymentErrorMessage.set(paymentActivity.getString(R.string.payment_error_server_error, response.code()));
            }
            response.close();
        }
    };

    /**
     * Handles the fee quote for system id 4. A successful response only fills the dialog fields
     * and leaves isPaymentComplete untouched, because the payment itself has not been sent yet.
     */
    private Callback callGetBankFeeCallback = new Callback() {
        @Override
        public void onFailure(final Call call, final IOException e) {
            Log.d(TAG, "onFailure: ");
            paymentActivity.dismissDialogPaymentProceed();
            paymentActivityModel.isPaymentComplete.set(true);
            paymentActivityModel.isPaymentSucceed.set(false);
            paymentActivityModel.paymentErrorMessage.set(paymentActivity.getString(R.string.payment_error_no_connection));
            Log.e(TAG, Log.getStackTraceString(e));
        }

        @Override
        public void onResponse(final Call call, final Response response) throws IOException {
            Log.d(TAG, "onResponse: ");
            if(response.isSuccessful()) {
                Gson gson = new Gson();
                final BankFeeResponseModel bankFeeResponseModel = gson.fromJson(response.body().charStream(),
                        BankFeeResponseModel.class);

                // Amount and fee get a " $" suffix, so a fee of 1.5 shows as "1.5 $".
                paymentActivityModel.bankFeeDialogAmount.set(bankFeeResponseModel.getAmount() + " $");
                paymentActivityModel.bankFeeDialogMessage.set(bankFeeResponseModel.getMsg());
                paymentActivityModel.bankFeeDialogFee.set(String.valueOf(bankFeeResponseModel.getFee()) + " $");
                // State 0 marks the quote as payable and picks the info title, info icon and
                // cancel label. Any other state picks the error title, error icon and an OK label.
                paymentActivityModel.isPaymentCorrect.set(bankFeeResponseModel.getState() == 0);
                paymentActivityModel.bankFeeHeaderTextId.set(bankFeeResponseModel.getState() == 0
                        ? R.string.payment_bank_fee_dialog_title_info
                        : R.string.payment_bank_fee_dialog_title_error);
                paymentActivityModel.bankFeeHeaderIconId.set(bankFeeResponseModel.getState() == 0
                        ? R.drawable.ic_blue_info_256
                        : R.drawable.ic_error_info_orange);
                paymentActivityModel.bankFeeCancelTextId.set(bankFeeResponseModel.getState() == 0
                        ? R.string.payment_bank_fee_dialog_cancel_button
                        : R.string.payment_button_ok);

                paymentActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Dialog creation must run on the UI thread, while this callback runs on
                        // an OkHttp thread.
                        paymentActivity.showBankFeeDialog(bankFeeResponseModel);
                    }
                });
            }
            else {
                paymentActivity.dismissDialogPaymentProceed();
                paymentActivityModel.isPaymentComplete.set(true);
                paymentActivityModel.isPaymentSucceed.set(false);
                paymentActivityModel.paymentErrorMessage.set(paymentActivity.getString(R.string.payment_error_server_error, response.code()));
            }
            response.close();
        }
    };

    /**
     * Pre-fills the account from the stored record, then sets the logo, hint and details text for
     * the named system. Unmatched names leave those three fields as they were.
     */
    private void setViewModel(final PaymentSystemModel paymentSystemModel) {
        paymentActivityModel.account.set(paymentSystemModel.getAccount());

        switch (paymentSystemLocalName) {
            case "Webmoney":
                paymentActivityModel.paySystemLogoId.set(R.drawable.logo_webmoney);
                paymentActivityModel.chosenPaySystemAccountHint.set(paymentActivity.getString(R.string.payment_webmoney_pocket_hint));
                paymentActivityModel.paySystemTextId.set(R.string.payment_details_webmoney);
                break;
            case "PayPal":
                paymentActivityModel.paySystemLogoId.set(R.drawable.logo_paypal);
                paymentActivityModel.chosenPaySystemAccountHint.set(paymentActivity.getString(R.string.payment_paypal_account_hint));
                paymentActivityModel.paySystemTextId.set(R.string.payment_details_paypal);
                break;
            case "Phone":
                paymentActivityModel.paySystemLogoId.set(R.drawable.logo_phone);
                paymentActivityModel.chosenPaySystemAccountHint.set(paymentActivity.getString(R.string.payment_phone_account_hint));
                paymentActivityModel.paySystemTextId.set(R.string.payment_details_phone);
                break;
            case "Bank card":
                paymentActivityModel.paySystemLogoId.set(R.drawable.logo_card);
                paymentActivityModel.chosenPaySystemAccountHint.set(paymentActivity.getString(R.string.payment_credit_card_account_hint));
                paymentActivityModel.paySystemTextId.set(R.string.payment_details_card);
                break;
        }
    }

    /**
     * Reads the userModel field rather than its parameter; both refer to the object this listener
     * was added to. The balance is cut, not rounded, to two places, so 12.349 shows as 12.34. The
     * default locale may print a comma separator, which is why later code maps commas to dots.
     * Each user change, including the balance update after a payment, overwrites the amount field.
     */
    private RealmChangeListener<UserModel> userModelCallback = new RealmChangeListener<UserModel>() {
        @Override
        public void onChange(final UserModel userModelAtomic) {
            paymentActivityModel.amount.set(String.format(Locale.getDefault(), "%.2f", BigDecimal.valueOf(userModel.getBalance()).setScale(2, RoundingMode.DOWN)));
        }
    };

    private RealmChangeListener<PaymentSystemModel> paymentSystemModelCallback = new RealmChangeListener<PaymentSystemModel>() {
        @Override
        public void onChange(final PaymentSystemModel paymentSystemModelAtomic) {
            // Unlike the news screen, this runs on every change, so an updated stored account or
            // record refreshes the form.
            if(paymentSystemModelAtomic.isLoaded()
                    && paymentSystemModelAtomic.isValid()) setViewModel(paymentSystemModelAtomic);
        }
    };

    private void addOnUserChangeListener() {
        // Also used as the user for every request, so create() must run before any click handler.
        userModel = databaseManager.getActiveUserAsync(realm);
        userModel.addChangeListener(userModelCallback);
    }

    private void addOnPaymentSystemChangeListener() {
        // Looked up by the same name the Intent supplied. Its id later chooses between the fee
        // path and the direct post.
        paymentSystemModel = databaseManager.getPaymentSystemByNameIdAsync(realm, paymentSystemLocalName);
        paymentSystemModel.addChangeListener(paymentSystemModelCallback);
    }

    private void removeRealmChangeListeners() {
        if(userModel != null && userModel.isManaged()) userModel.removeChangeListener(userModelCallback);
        if(paymentSystemModel != null && paymentSystemModel.isManaged()) paymentSystemModel.removeChangeListener(paymentSystemModelCallback);
    }

    public PaymentActivityModel getPaymentActivityModel() { return paymentActivityModel; }

    public void create() {
        // getExtras() must be non-null. A missing key gives null, which the string switches in
        // validate() and setViewModel() do not accept.
        paymentSystemLocalName = paymentActivity.getIntent().getExtras().getString("EXTRAS_PAYMENT_SYSTEM");
        Log.d("$$$", "create: "+paymentSystemLocalName);

        addOnUserChangeListener();
        addOnPaymentSystemChangeListener();
    }

    public void resume() {

    }

    public void pause() {

    }

    public void destroy() {
        // Listeners are removed before closing. The closed Realm is what stops pending
        // runOnUiThread blocks in the response callbacks.
        removeRealmChangeListeners();
        realm.close();
    }

    public void onBankFeeDialogCancelClick(final View view) {
        paymentActivity.dismissBankFeeDialog();
    }

    /**
     * Reads the amount and account again as they stand at the click and posts them without calling
     * validate(). The result goes to the same callback as a direct post.
     */
    public void onBankFeeDialogProceedClick(final View view) {
        paymentActivity.dismissBankFeeDialog();
        paymentActivity.showDialogPaymentProceed();

        htmlManager.postPaymentAsync(userModel,
                paymentSystemModel.getId(),
                paymentActivityModel.amount.get().replace(',', '.'),
                paymentActivityModel.account.get())
                .enqueue(callPostPaymentCallback);
    }
}
