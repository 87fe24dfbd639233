/*
 * Drives the finance screen. A button press or refresh() sends two requests at once: one for the
 * balance and one for the active payment systems, and a good payment-systems reply then starts a
 * payment-history request. Each parsed reply is written to Realm on the UI thread through
 * DatabaseManager, and the screen is filled only by the Realm listener on the active user, which
 * updates the FinanceFragmentModel bindings. create() must run first, since it loads the user
 * every request needs. destroy() removes the listener and closes the Realm, so every queued write
 * first checks realm.isClosed().
 */
package com.quavilia.presenter.fragment;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.net.Uri;
import android.util.Log;
import android.view.View;

import com.crashlytics.android.Crashlytics;
import com.quavilia.R;
import com.quavilia.database.DatabaseManager;
import com.quavilia.model.DataPaymentHistoryModel;
import com.quavilia.model.DataPaymentSystemModel;
import com.quavilia.model.UserModel;
import com.quavilia.network.HtmlManager;
import com.quavilia.presenter.Presenter;
import com.quavilia.utils.FileUtils;
import com.quavilia.utils.Utils;
import com.quavilia.view.activity.PaymentActivity;
import com.quavilia.view.activity.PaymentHistoryActivity;
import com.quavilia.view.fragment.FinanceFragment;
import com.quavilia.view.fragment.binding.FinanceFragmentModel;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import io.realm.Realm;
import io.realm.RealmChangeListener;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class FinanceFragmentPresenter implements Presenter {
    private final String TAG = getClass().getSimpleName();

    private FinanceFragment financeFragment;
    private FinanceFragmentModel financeFragmentModel;
    private SharedPreferences sharedPreferences;
    private DatabaseManager databaseManager;
    private HtmlManager htmlManager;
    private Realm realm;
    /**
     * Managed Realm copy of the active user from the async query in create(). It is null before
     * that, and no request can start until it has loaded. The payment-system and history callbacks
     * read its user id from this field.
     */
    private UserModel userModel;

    public FinanceFragmentPresenter(FinanceFragment financeFragment,
                                    FinanceFragmentModel financeFragmentModel,
                                    SharedPreferences sharedPreferences,
                                    DatabaseManager databaseManager,
                                    HtmlManager htmlManager,
                                    Realm realm) {
        this.financeFragment = financeFragment;
        this.financeFragmentModel = financeFragmentModel;
        this.sharedPreferences = sharedPreferences;
        this.databaseManager = databaseManager;
        this.htmlManager = htmlManager;
        this.realm = realm;
    }

    public void onBalanceUpdateClick(View view) {
        updateBalanceInteraction();
    }


    public void onFinanceFragmentPayClick(View view,String paymentSystemName) {
        Log.d("$$$", "onFinanceFragmentPayClick: "+paymentSystemName);
        Intent intent = new Intent(financeFragment.getActivity(), PaymentActivity.class);
        intent.putExtra("EXTRAS_PAYMENT_SYSTEM", paymentSystemName);

        // Request code 1 is also used for the payment-history screen, so returned results cannot
        // be told apart by the code alone.
        financeFragment.startOverridedActivityForResult(financeFragment.getActivity(),
                intent, 1);
    }


    public void onFinanceFragmentPaymentHistoryClick(View view) {
        Intent intent = new Intent(financeFragment.getActivity(), PaymentHistoryActivity.class);
        financeFragment.startActivityForResult(intent, 1);
        // Called right after the start so the slide animation applies to this transition and not
        // the default one.
        financeFragment.getActivity().overridePendingTransition(R.anim.slide_in_from_down, R.anim.slide_out_up);
    }

    /*--------------------------------*/
        /*-------- Realm helpers -------*/
        /*--------------------------------*/


    private void addOnUserChangeListener() {
        // The query is async, so the returned object may not be loaded yet; the listener fires
        // once it loads and again on every later change to the user row.
        userModel = databaseManager.getActiveUserAsync(realm);
        userModel.addChangeListener(userModelCallback);
    }

    private void removeRealmChangeListeners() {
        // A listener can only be removed from a managed object, and the null check covers
        // destroy() running before create().
        if (userModel != null && userModel.isManaged()) {
            userModel.removeChangeListener(userModelCallback);
        }
    }

    /*--------------------------------*/
    /*-------- HTML callbacks -------*/
    /*--------------------------------*/

    private Callback callPostBalanceCallback = new Callback() {
        @Override
        public void onFailure(Call call, IOException e) {
            // The spinner flag is cleared here, or the screen would stay in the updating state
            // after a network error.
            financeFragmentModel.isUpdating.set(false);
            Log.e(TAG, Log.getStackTraceString(e));
        }

        @Override
        public void onResponse(Call call, Response response) throws IOException {
            if (response.isSuccessful()) {
                final Gson gson = new Gson();
                // The body can be read only once, so it is kept for the error log
                String responseJson = null;
                try {
                    // string() consumes and closes the body, which is why the text is kept in a
                    // local for the catch block.
                    responseJson = response.body().string();
                    // This local userModel hides the field; the values passed to Realm below come
                    // from the parsed reply, not from the stored user.
                    final UserModel userModel = gson.fromJson(responseJson, UserModel.class);
                    // Only a state of 0 is applied. On success isUpdating is cleared by
                    // userModelCallback once the Realm write lands, on an error state here.
                    if (userModel.getState() == 0) {
                        final float balance = userModel.getBalance();
                        if (financeFragment.isAdded() && financeFragment.getActivity() != null) {
                            // The Realm instance is tied to the thread that opened it, and OkHttp
                            // calls back on a worker thread, so the write is posted to the UI
                            // thread.
                            financeFragment.getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // destroy() may have closed the Realm between the reply
                                    // arriving and this Runnable running.
                                    if (!realm.isClosed()) {
                                        databaseManager.updateActiveUserBalanceAsync(realm,
                                                balance, userModel.getBonus(), userModel.getFrozen());
                                    }
                                }
                            });
                        }
                    } else {
                        financeFragmentModel.isUpdating.set(false);
                    }
                } catch (JsonSyntaxException | NullPointerException e) {
                    Crashlytics.logException(e);
                    financeFragmentModel.isUpdating.set(false);
                    Utils.writeImportantLog("Error while getting finance balance info: " + Log.getStackTraceString(e));
                    if (responseJson != null) {
                        Utils.writeImportantLog("Response JSON is: " + responseJson);
                    }
                }

            }else{
                // The unread body is closed to free the connection.
                response.close();
                financeFragmentModel.isUpdating.set(false);

            }
        }
    };

    private Callback getActivePaymentSystemsCallback = new Callback() {
        @Override
        public void onFailure(Call call, IOException e) {
            Log.e(TAG, Log.getStackTraceString(e));
        }

        @Override
        public void onResponse(Call call, Response response) throws IOException {
            if (response.isSuccessful()) {
                final Gson gson = new Gson();



                // Read before the try so the raw text can still be logged when parsing fails.
                String responseJson= response.body().string();
                Log.d("$$$", "onResponse: "+responseJson);
                try {
                    final DataPaymentSystemModel dataPaymentSystemModel = gson.fromJson(responseJson, DataPaymentSystemModel.class);


                    // Any state other than 0 is dropped without a log, and the history request is
                    // then never sent.
                    if (dataPaymentSystemModel.getState() == 0) {

                        if (financeFragment.isAdded() && financeFragment.getActivity() != null) {
                            financeFragment.getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (!realm.isClosed()) {
                                        databaseManager.updateActivePaymentSystemsByActiveUserAsync(realm,
                                                dataPaymentSystemModel.getData(), userModel.getUserId());
                                        // History is chained here, so it is only fetched after the
                                        // payment systems have been stored for the same user.
                                        htmlManager.getPaymentHistoryAsync(userModel).enqueue(callPostPaymentHistoryCallback);
                                    }
                                }
                            });
                        }
                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                    FileUtils.writeLog(responseJson);
                }

            } else {
                response.close();
            }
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
                final Gson gson = new Gson();
                try {
                    // Parsed straight from the stream, so unlike the other callbacks no raw text
                    // is left to log on error.
                    final DataPaymentHistoryModel dataPaymentHistoryModel = gson.fromJson(response.body().charStream(), DataPaymentHistoryModel.class);
                    if (dataPaymentHistoryModel.getState() == 0) {
                        final List paymentHistoryModels = dataPaymentHistoryModel.getData();
                        if (financeFragment.isAdded() && financeFragment.getActivity() != null) {
                            financeFragment.getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (!realm.isClosed()) {
                                        databaseManager.updatePaymentHistoryByActiveUserAsync(realm,
                                                paymentHistoryModels, userModel.getUserId());

                                    }
                                }
                            });

                        }
                    }
                } catch (JsonSyntaxException | NullPointerException e) {
                    Crashlytics.logException(e);
                    Utils.writeImportantLog("Error while getting payment history: " + Log.getStackTraceString(e));
                }
            }
            // Runs on every path, so the connection is freed whether the body was read or not.
            response.close();
        }
    };

    /*--------------------------------*/
        /*------ Realm callbacks -------*/
        /*--------------------------------*/

    private RealmChangeListener<UserModel> userModelCallback = new RealmChangeListener<UserModel>() {
        @Override
        public void onChange(UserModel userModel) {
            // The listener can fire before the async query has loaded or after the row is deleted;
            // both cases are skipped.
            if (userModel != null && userModel.isLoaded() && userModel.isValid()) {
                Log.d(TAG, "onChange: money: "+userModel.toString());
                // On a successful balance refresh, this is where the updating flag ends, once the
                // Realm write has landed.
                financeFragmentModel.isUpdating.set(false);
                financeFragmentModel.balance
                        .set(financeFragment.getString(R.string.finance_text_balance,
                                BigDecimal.valueOf(userModel.getBalance())));
                // The bonus row shows only for a value above zero. With a bonus of 0, isBonus goes
                // false and the old bonus text stays in the binding but is hidden.
                if (userModel.getBonus() > 0) {
                    Log.d(TAG, "onChange: money: "+financeFragment.getString(R.string.finance_text_bonus,
                            BigDecimal.valueOf(userModel.getBonus())));
                    financeFragmentModel.bonus
                            .set(financeFragment.getString(R.string.finance_text_bonus,
                                    BigDecimal.valueOf(userModel.getBonus())));
                    financeFragmentModel.isBonus.set(true);

                } else {
                    financeFragmentModel.isBonus.set(false);
                }
                // Same rule as the bonus: a frozen amount of 0 or less hides the row.
                if (userModel.getFrozen() > 0) {
                    financeFragmentModel.frozen
                            .set(financeFragment.getString(R.string.finance_text_frozen,
                                    BigDecimal.valueOf(userModel.getFrozen())));
                    financeFragmentModel.isFrozen.set(true);
                } else {
                    financeFragmentModel.isFrozen.set(false);
                }
            }

        }
    };

    private void updateBalanceInteraction() {
        // Does nothing until the async user has loaded, so an early tap or refresh() is silently
        // ignored.
        if (userModel != null && userModel.isLoaded() && userModel.isValid()) {
            // Only the balance reply ever clears this flag; the payment-systems request runs
            // alongside it untracked.
            financeFragmentModel.isUpdating.set(true);
            htmlManager.getBalanceAsync(userModel).enqueue(callPostBalanceCallback);
            htmlManager.getActivePaymentSystemsAsync(userModel).enqueue(getActivePaymentSystemsCallback);
        }
    }

    /*--------------------------------*/
    /*------- Util helpers -------*/
    /*-------------------------------*/

    public void refresh() {
        updateBalanceInteraction();
    }

    /*--------------------------------*/
    /*-------- Lifecycle ---------*/
    /*--------------------------------*/

    @Override
    public void create() {
        financeFragmentModel.dipMargins.set(Utils.getDisplayMetrics(financeFragment.getContext()));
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
        // The listener is removed before the Realm is closed, because a closed Realm's objects can
        // no longer be touched.
        removeRealmChangeListeners();
        realm.close();
    }

    /*--------------------------------*/
    /*------ Getters & Setters -------*/
    /*--------------------------------*/

    public FinanceFragmentModel getFinanceFragmentModel() {
        return financeFragmentModel;
    }

    public void onLearnMoreClick(View view) {
        openLearnMoreLink();
    }

    private void openLearnMoreLink() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The link resource is formatted with a language code: the stored PREFS_LOCALE value, or
        // failing that the system language, e.g. "en".
        intent.setData(Uri.parse(financeFragment.getResources().getString(R.string.finance_learn_more_link,
                sharedPreferences.getString("PREFS_LOCALE",
                        Resources.getSystem().getConfiguration().locale.getLanguage()))));
        financeFragment.startActivity(intent);
    }
}
