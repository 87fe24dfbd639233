/*
 * Fills the payment details screen's binding model from one stored payment record. create reads
 * the payment id from the launching intent's extras and starts a Realm lookup for that id. The
 * change listener copies the record into the binding model whenever Realm reports it loaded or
 * changed. The Realm passed in at construction is shared state: destroy detaches the listener and
 * then closes it, so destroy must be the last call.
 */
package com.quavilia.presenter.activity;

import com.quavilia.R;
import com.quavilia.database.DatabaseManager;
import com.quavilia.model.PaymentHistoryModel;
import com.quavilia.presenter.Presenter;
import com.quavilia.view.activity.PaymentDetailsActivity;
import com.quavilia.view.activity.binding.PaymentDetailsActivityModel;

import io.realm.Realm;
import io.realm.RealmChangeListener;

public class PaymentDetailsActivityPresenter implements Presenter {
    private PaymentDetailsActivityModel paymentDetailsActivityModel;
    private Realm realm;
    private DatabaseManager databaseManager;
    private PaymentDetailsActivity paymentDetailsActivity;
    private PaymentHistoryModel paymentHistoryModel;
    private long paymentId;

    /**
     * Skips notifications while the query has not finished (isLoaded false) or once the record is
     * deleted or its Realm closed (isValid false), so setViewModel only reads a live object.
     */
    private RealmChangeListener<PaymentHistoryModel> paymentHistoryModelCallback = new RealmChangeListener<PaymentHistoryModel>() {
        @Override
        public void onChange(PaymentHistoryModel paymentHistoryModel) {
            if (paymentHistoryModel.isLoaded() && paymentHistoryModel.isValid()) {
                setViewModel(paymentHistoryModel);
            }
        }
    };

    public PaymentDetailsActivityPresenter(PaymentDetailsActivity paymentDetailsActivity, PaymentDetailsActivityModel paymentDetailsActivityModel,
                                           DatabaseManager databaseManager, Realm realm) {
        this.paymentDetailsActivity = paymentDetailsActivity;
        this.paymentDetailsActivityModel = paymentDetailsActivityModel;
        this.databaseManager = databaseManager;
        this.realm = realm;
    }

    // Public methods

    public PaymentDetailsActivityModel getPaymentDetailsActivityModel() {
        return paymentDetailsActivityModel;
    }

    // Private methods

    private void setViewModel(PaymentHistoryModel paymentHistoryModel) {
        // Every field is rewritten on each notification, and each set goes to an observable of the
        // binding model, so the bound views follow the stored record.
        paymentDetailsActivityModel.stringPaymentAccount.set(paymentHistoryModel.getAccount());
        paymentDetailsActivityModel.paymentAmount.set(paymentHistoryModel.getAmount());
        paymentDetailsActivityModel.paymentCurrency.set(paymentHistoryModel.getCurrency());
        paymentDetailsActivityModel.stringPaySystemName.set(paymentHistoryModel.getName());
        paymentDetailsActivityModel.stringPaymentTime.set(paymentHistoryModel.getTimestamp());

        String paymentDescription = paymentHistoryModel.getNote();
        // A note that is null, empty or only whitespace, such as "   ", hides the description
        // block; the note is still copied just below whichever branch runs.
        if (paymentDescription == null || paymentDescription.isEmpty() || paymentDescription.trim().isEmpty()) {
            paymentDetailsActivityModel.booleanPaymentShowDescription.set(false);
        } else {
            paymentDetailsActivityModel.booleanPaymentShowDescription.set(true);
        }
        paymentDetailsActivityModel.stringPaymentDescription.set(paymentHistoryModel.getNote());

        // The payment system's name picks both a small drawable and a label string; a name outside
        // the four cases leaves both logo fields holding whatever they had before.
        switch (paymentHistoryModel.getPaymentSystemModel().getName()) {
            case "PayPal":
                paymentDetailsActivityModel.paySystemSmallLogo.set(R.drawable.logo_paypal_small);
                paymentDetailsActivityModel.paySystemTextLogo.set(R.string.payment_details_paypal);
                break;
            case "Webmoney":
                paymentDetailsActivityModel.paySystemSmallLogo.set(R.drawable.logo_webmoney_small);
                paymentDetailsActivityModel.paySystemTextLogo.set(R.string.payment_details_webmoney);
                break;
            case "Phone":
                paymentDetailsActivityModel.paySystemSmallLogo.set(R.drawable.logo_phone_small);
                paymentDetailsActivityModel.paySystemTextLogo.set(R.string.payment_details_phone);
                break;
            case "Bank card":
                paymentDetailsActivityModel.paySystemSmallLogo.set(R.drawable.logo_card_small);
                paymentDetailsActivityModel.paySystemTextLogo.set(R.string.payment_details_card);
                break;
        }

        // Processed is tested first, so a record with both processed and locked equal to "t" shows
        // as completed; the in-progress branch sets only the text, leaving payResultColor as it
        // was.
        if (paymentHistoryModel.getProcessed().equals("t")) {
            paymentDetailsActivityModel.payResultColor.set(paymentDetailsActivity.getString(R.string.color_payment_state_proceeded));
            paymentDetailsActivityModel.payResultTextId.set(R.string.payment_details_state_completed);
        } else if (paymentHistoryModel.getLocked().equals("t")) {
            paymentDetailsActivityModel.payResultColor.set(paymentDetailsActivity.getString(R.string.color_payment_state_locked));
            paymentDetailsActivityModel.payResultTextId.set(R.string.payment_details_state_canceled);
        } else {
            paymentDetailsActivityModel.payResultTextId.set(R.string.payment_details_state_in_progress);
        }
    }

    // Realm listeners

    private void addOnPaymentHistoryChangeListener() {
        // The returned object is kept in a field so removeRealmChangeListeners detaches the
        // listener from this same instance.
        paymentHistoryModel = databaseManager.getPaymentHistoryByPaymentIdAsync(realm, paymentId);
        paymentHistoryModel.addChangeListener(paymentHistoryModelCallback);
    }

    private void removeRealmChangeListeners() {
        // The field is null until create has run, and Realm rejects listener calls on an unmanaged
        // object, hence both checks.
        if (paymentHistoryModel != null && paymentHistoryModel.isManaged()) {
            paymentHistoryModel.removeChangeListener(paymentHistoryModelCallback);
        }
    }

    // Lifecycle

    @Override
    public void create() {
        // The key must match the one PaymentHistoryActivityPresenter puts on the intent; getLong
        // yields 0 when the key is absent, and getExtras must not be null here.
        paymentId = paymentDetailsActivity.getIntent().getExtras().getLong("EXTRAS_PAYMENT_ID");
        addOnPaymentHistoryChangeListener();
    }

    @Override
    public void resume() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void destroy() {
        // The listener goes first because Realm objects can no longer be used once their Realm is
        // closed.
        removeRealmChangeListeners();
        realm.close();
    }
}
