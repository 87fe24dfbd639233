/*
 * Drives the payment history list: it waits for the active user, then watches that user's stored
 * payments and rebuilds the adapter's items on each change. The first loaded notification of that
 * list sends the active payment systems request; a successful reply is stored in Realm and
 * triggers the payment history request, whose result is stored too and reaches the list listener
 * again. Network callbacks arrive off the UI thread and hop to it with runOnUiThread before
 * touching the Realm, skipping writes once destroy has closed it. Tapping an item opens
 * PaymentDetailsActivity with its payment id; the invite button shares a text message.
 */
package com.quavilia.presenter.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.quavilia.R;
import com.quavilia.database.DatabaseManager;
import com.quavilia.model.DataPaymentHistoryModel;
import com.quavilia.model.DataPaymentSystemModel;
import com.quavilia.model.PaymentHistoryModel;
import com.quavilia.model.UserModel;
import com.quavilia.network.HtmlManager;
import com.quavilia.presenter.Presenter;
import com.quavilia.utils.FileUtils;
import com.quavilia.view.activity.PaymentDetailsActivity;
import com.quavilia.view.activity.PaymentHistoryActivity;
import com.quavilia.view.activity.binding.PaymentHistoryActivityModel;
import com.quavilia.view.adapter.binding.PaymentHistoryItemModel;
import com.quavilia.view.component.RecyclerViewItemClickHandler;
import com.google.gson.Gson;

import io.realm.Realm;
import io.realm.RealmChangeListener;
import io.realm.RealmResults;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class PaymentHistoryActivityPresenter implements Presenter, RecyclerViewItemClickHandler {

    private final String TAG = this.getClass().getSimpleName();

    private PaymentHistoryActivity paymentHistoryActivity;
    private PaymentHistoryActivityModel paymentHistoryActivityModel;
    /**
     * Live results of the active user's payments; onItemClick indexes into it by adapter position,
     * so the adapter's items must keep this order.
     */
    private RealmResults<PaymentHistoryModel> paymentHistoryModels;
    private UserModel userModel;
    /**
     * Null until the first loaded list notification; once set, later list changes reuse it instead
     * of sending the payment systems request again.
     */
    private Call callPaymentSystems;

    private Realm realm;
    private HtmlManager htmlManager;
    private DatabaseManager databaseManager;

    /**
     * Runs on an OkHttp worker thread; a failure is only logged, so the history request is not
     * sent and the list shows only what Realm already holds.
     */
    private Callback getActivePaymentSystemsCallback = new Callback() {
        @Override
        public void onFailure(final Call call, IOException e) {
            Log.e(TAG, Log.getStackTraceString(e));
        }

        @Override
        public void onResponse(Call call, Response response) throws IOException {
            if (response.isSuccessful()) {
                Gson gson = new Gson();
                // The body is read into a string first so that, if parsing or the state check
                // throws, the raw text is still at hand for the log file in the catch.
                String bodyString = response.body().string();
                try {
                    Log.d("$$$", "onResponse: " + bodyString);
                    // An empty body makes fromJson return null, and the getState call below then
                    // throws into the catch.
                    final DataPaymentSystemModel dataPaymentSystemModel = gson.fromJson(bodyString, DataPaymentSystemModel.class);
                    // Only state 0 continues; any other state drops the reply without storing
                    // anything or requesting the history.
                    if (dataPaymentSystemModel.getState() == 0) {
                        // A Realm instance may only be used on the thread that opened it, so the
                        // write and the follow-up request are posted to the UI thread.
                        paymentHistoryActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (!realm.isClosed()) {
                                    // The whole list is stored once, and the history is asked for
                                    // once, however many payment systems the response lists.
                                    databaseManager.updateActivePaymentSystemsByActiveUserAsync(realm, dataPaymentSystemModel.getData(), userModel.getUserId());
                                    // Perform obtaining user payments history request right after payment systems list has been received
                                    htmlManager.getPaymentHistoryAsync(userModel)
                                            .enqueue(callPostPaymentHistoryCallback);
                                }
                            }
                        });
                    }
                } catch (Exception e) {
                    // Parse errors and the null case above land here; the body is written to the
                    // log file and the response is still closed below.
                    FileUtils.writeLog(bodyString);
                }
            }
            // Reached after success, after an error status and after a caught exception alike,
            // releasing the connection.
            response.close();
        }
    };

    private Callback callPostPaymentHistoryCallback = new Callback() {
        @Override
        public void onFailure(Call call, IOException e) {
            Log.e(TAG, Log.getStackTraceString(e));
        }

        @Override
        public void onResponse(Call call, Response response) throws IOException {
            if (response.isSuccessful()) {
                Gson gson = new Gson();
                // Parses straight from the body stream, so unlike the payment systems reply the
                // raw text is not kept.
                DataPaymentHistoryModel dataPaymentHistoryModel = gson.fromJson(response.body().charStream(), DataPaymentHistoryModel.class);
                // Only state 0 stores the data; any other state leaves the stored history
                // untouched.
                if (dataPaymentHistoryModel.getState() == 0) {
                    // Declared final so the Runnable posted to the UI thread can capture it.
                    final List<PaymentHistoryModel> paymentHistoryModels = dataPaymentHistoryModel.getData();
                    paymentHistoryActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The write is keyed by the active user's id. When it lands,
                            // listPaymentHistoryModelsCallback refreshes the list. A destroyed
                            // activity has closed the Realm, and nothing is written.
                            if (!realm.isClosed()) {
                                databaseManager.updatePaymentHistoryByActiveUserAsync(realm, paymentHistoryModels, userModel.getUserId());
                            }
                        }
                    });
                }
            }
            response.close();
        }
    };

    // Realm listeners

    // update views after each data change on Realm lists
    private RealmChangeListener<RealmResults<PaymentHistoryModel>> listPaymentHistoryModelsCallback = new RealmChangeListener<RealmResults<PaymentHistoryModel>>() {
        @Override
        public void onChange(RealmResults<PaymentHistoryModel> results) {
            // isLoaded is false while the query is pending; isValid turns false once the Realm is
            // closed.
            if (results.isLoaded() && results.isValid()) {
                // The network chain is started from the first loaded list notification, which in
                // turn only exists after the active user has loaded.
                if (callPaymentSystems == null) {
                    callPaymentSystems = htmlManager.getActivePaymentSystemsAsync(userModel);
                    callPaymentSystems.enqueue(getActivePaymentSystemsCallback);
                }
                // isExecuted is true once the call is enqueued. An empty result set shows the
                // empty state until the stored history brings payments.
                if (callPaymentSystems.isExecuted()) {
                    // The field rather than the results parameter is rendered; the listener is
                    // attached to that field, so both are the same query. The whole item list is
                    // rebuilt on every change, large or small.
                    paymentHistoryActivity.getPaymentHistoryRecyclerViewAdapter().updatePaymentHistoryItemModels(prepareListItems(paymentHistoryModels));
                }
            }
        }
    };

    // start listening for payment history once the active user is loaded
    private RealmChangeListener<UserModel> userModelCallback = new RealmChangeListener<UserModel>() {
        @Override
        public void onChange(UserModel userModel) {
            // Every valid user notification, not only the first, runs a fresh history query, which
            // is why addOnPaymentHistoryChangeListener detaches the old one.
            if (userModel.isLoaded() && userModel.isValid()) {
                addOnPaymentHistoryChangeListener();
            }
        }
    };

    // Constructor

    public PaymentHistoryActivityPresenter(PaymentHistoryActivity paymentHistoryActivity, PaymentHistoryActivityModel paymentHistoryActivityModel,
                                           DatabaseManager databaseManager, HtmlManager htmlManager, Realm realm) {
        this.paymentHistoryActivity = paymentHistoryActivity;
        this.paymentHistoryActivityModel = paymentHistoryActivityModel;
        this.databaseManager = databaseManager;
        this.htmlManager = htmlManager;
        this.realm = realm;
    }

    // Public methods

    public void onInviteClick(View view) {
        inviteNewMemberInteraction();
    }

    @Override
    public void onItemClick(View view, int pos) {
        Intent startPaymentDetailsIntent = new Intent(paymentHistoryActivity, PaymentDetailsActivity.class);
        // pos is the adapter position, used directly as an index into the live results; the item
        // ids from prepareListItems follow the same order.
        startPaymentDetailsIntent.putExtra("EXTRAS_PAYMENT_ID", paymentHistoryModels.get(pos).getPaymentId());
        paymentHistoryActivity.startOverridedActivity(startPaymentDetailsIntent);
    }

    // Private methods

    // create list of PaymentHistoryItemModel using data from the list of PaymentHistoryModel
    private List<PaymentHistoryItemModel> prepareListItems(List<PaymentHistoryModel> paymentHistoryModels) {
        // A fresh list is built each call, item i mapped from payment i with itemId i; for three
        // payments the ids are 0, 1 and 2.
        List<PaymentHistoryItemModel> paymentHistoryItemModels = new ArrayList<>();
        // A null or empty input yields an empty list and sets the empty flag; payments clear it.
        if (paymentHistoryModels != null && paymentHistoryModels.size() > 0) {
            paymentHistoryActivityModel.isListEmpty.set(false);
            for (int i = 0; i < paymentHistoryModels.size(); i++) {
                PaymentHistoryItemModel paymentHistoryItemModel = new PaymentHistoryItemModel();
                paymentHistoryItemModel.setItemId(i);
                paymentHistoryItemModel.setAmount(paymentHistoryModels.get(i).getAmount());
                paymentHistoryItemModel.setAccount(paymentHistoryModels.get(i).getAccount());
                // A payment with no linked system, or with a name outside the four cases, gets no
                // logo or label set on its item.
                if (paymentHistoryModels.get(i).getPaymentSystemModel() != null) {
                    switch (paymentHistoryModels.get(i).getPaymentSystemModel().getName()) {
                        case "PayPal":
                            paymentHistoryItemModel.setPaySystemSmallLogo(R.drawable.logo_paypal_small);
                            paymentHistoryItemModel.setPaySystemTextLogo(R.string.payment_details_paypal);
                            break;
                        case "Webmoney":
                            paymentHistoryItemModel.setPaySystemSmallLogo(R.drawable.logo_webmoney_small);
                            paymentHistoryItemModel.setPaySystemTextLogo(R.string.payment_details_webmoney);
                            break;
                        case "Phone":
                            paymentHistoryItemModel.setPaySystemSmallLogo(R.drawable.logo_phone_small);
                            paymentHistoryItemModel.setPaySystemTextLogo(R.string.payment_details_phone);
                            break;
                        case "Bank card":
                            paymentHistoryItemModel.setPaySystemSmallLogo(R.drawable.logo_card_small);
                            paymentHistoryItemModel.setPaySystemTextLogo(R.string.payment_details_card);
                            break;
                    }
                }

                // Same order as the details screen: processed "t" beats locked "t", and in
                // progress sets a text but no colour.
                if (paymentHistoryModels.get(i).getProcessed().equals("t")) {
                    paymentHistoryItemModel.setResultColor(paymentHistoryActivity.getString(R.string.color_payment_state_proceeded));
                    paymentHistoryItemModel.setResultTextId(R.string.payment_history_item_state_completed);
                } else if (paymentHistoryModels.get(i).getLocked().equals("t")) {
                    paymentHistoryItemModel.setResultColor(paymentHistoryActivity.getString(R.string.color_payment_state_locked));
                    paymentHistoryItemModel.setResultTextId(R.string.payment_history_item_state_canceled);
                } else {
                    paymentHistoryItemModel.setResultTextId(R.string.payment_history_item_state_in_progress);
                }

                paymentHistoryItemModels.add(paymentHistoryItemModel);
            }
        } else {
            paymentHistoryActivityModel.isListEmpty.set(true);
        }

        return paymentHistoryItemModels;
    }

    private void inviteNewMemberInteraction() {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        // The invite text is formatted with the device language code and the active user's id;
        // userModel is null until create has started the user query.
        String info = paymentHistoryActivity.getString(R.string.team_members_invite_msg, Locale.getDefault().getLanguage(), userModel.getUserId());
        intent.putExtra(Intent.EXTRA_TEXT, info);
        paymentHistoryActivity.startOverridedActivity(intent);
    }

    // Realm listeners

    private void addOnUserChangeListener() {
        // Kept in a field for the listener removal in destroy and for the user id used by the
        // network requests and the invite text.
        userModel = databaseManager.getActiveUserAsync(realm);
        userModel.addChangeListener(userModelCallback);
    }

    private void addOnPaymentHistoryChangeListener() {
        // The results of an earlier query stop calling back before the field is replaced.
        if (paymentHistoryModels != null) {
            paymentHistoryModels.removeChangeListener(listPaymentHistoryModelsCallback);
        }
        paymentHistoryModels = databaseManager.getListOfPaymentHistoryByActiveUserAsync(realm);
        paymentHistoryModels.addChangeListener(listPaymentHistoryModelsCallback);
    }

    private void removeRealmChangeListeners() {
        // Each field is null until its query has started, and Realm rejects listener calls on
        // unmanaged objects.
        if (paymentHistoryModels != null && paymentHistoryModels.isManaged()) {
            paymentHistoryModels.removeChangeListener(listPaymentHistoryModelsCallback);
        }

        if (userModel != null && userModel.isManaged()) {
            userModel.removeChangeListener(userModelCallback);
        }
    }

    // Lifecycle

    @Override
    public void create() {
        // Only the user query starts here; the history query and the network chain all follow from
        // the listeners.
        addOnUserChangeListener();
    }

    @Override
    public void resume() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void destroy() {
        // Listeners are detached before close so no callback runs against a closed Realm.
        removeRealmChangeListeners();
        realm.close();
    }

    // Getters

    public PaymentHistoryActivityModel getPaymentHistoryActivityModel() {
        return paymentHistoryActivityModel;
    }
}
