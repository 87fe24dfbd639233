/*
 * Drives the login screen: a sign-in tap runs a TCP credential check on a background AsyncTask,
 * and a positive id either goes straight to onTcpResponse or, when it has more than 12 digits,
 * first through an HTTP lookup that replaces it. onTcpResponse stores the user in Realm, and a
 * non-null hash leads through onValidationCompleteState to onActiveUserState, which marks the
 * session active, reports the app version and opens the main screen when the activity is in front.
 * A Realm listener registered in create can also reach onActiveUserState for an already stored
 * active user, and the shared isValidationComplete flag keeps that step to one run. Lifecycle
 * callbacks toggle the foreground flag, and a Play services attestation is requested right after
 * onTcpResponse on both success paths.
 */
package com.quavilia.presenter.activity;

import android.Manifest;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.PowerManager;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.util.Base64;
import android.util.Log;
import android.view.View;

import com.quavilia.R;
import com.quavilia.database.DatabaseManager;
import com.quavilia.internal.service.DataUpdateService;
import com.quavilia.internal.service.NotificationForegroundService;
import com.quavilia.internal.service.SchedulerService;
import com.quavilia.model.SecurityInfoModel;
import com.quavilia.model.UIDsModel;
import com.quavilia.model.UserModel;
import com.quavilia.network.HtmlManager;
import com.quavilia.network.TcpManager;
import com.quavilia.presenter.Presenter;
import com.quavilia.sync.SyncAdapterManager;
import com.quavilia.utils.FileUtils;
import com.quavilia.utils.SafetyNetResponse;
import com.quavilia.utils.Utils;
import com.quavilia.view.activity.LoginActivity;
import com.quavilia.view.activity.NavigationMainActivity;
import com.quavilia.view.activity.binding.LoginActivityModel;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.safetynet.SafetyNet;
import com.google.android.gms.safetynet.SafetyNetApi;
import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.gson.Gson;

import io.realm.Realm;
import io.realm.RealmChangeListener;

import java.io.IOException;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Random;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class LoginActivityPresenter implements Presenter {

    private final String TAG = getClass().getSimpleName();

    private LoginActivity loginActivity;
    private LoginActivityModel loginActivityModel;
    private SharedPreferences sharedPreferences;
    private DatabaseManager databaseManager;
    private HtmlManager htmlManager;
    private TcpManager tcpManager;
    private UserModel userModel;
    private Realm realm;
    /**
     * Set true the first time either the hash path or the Realm listener reaches the active state;
     * both check it first, so onActiveUserState runs at most once per presenter.
     */
    private boolean isValidationComplete;
    /**
     * Held as a plain Random but backed by SecureRandom; used only to fill the 16-byte attestation
     * nonce.
     */
    private Random secureRandom = new SecureRandom();
    /**
     * True after onActiveUserState and false again in removeRealmChangeListeners; onPostResume
     * reads it to open the main screen when login finished while the activity was not in front.
     */
    private boolean userStateActive;
    /**
     * True between onPostResume and pause or onPause; onActiveUserState navigates only while it is
     * set.
     */
    private boolean activityForeground;

    /**
     * Collaborators are passed in rather than created here; note that destroy closes the passed
     * Realm, so it must not be used after this presenter is destroyed.
     */
    public LoginActivityPresenter(LoginActivity activity,
                                  LoginActivityModel model,
                                  SharedPreferences sharedPreferences,
                                  DatabaseManager databaseManager,
                                  HtmlManager htmlManager,
                                  TcpManager tcpManager,
                                  Realm realm) {
        this.loginActivity = activity;
        this.loginActivityModel = model;
        this.sharedPreferences = sharedPreferences;
        this.databaseManager = databaseManager;
        this.htmlManager = htmlManager;
        this.tcpManager = tcpManager;
        this.realm = realm;
    }

    public LoginActivityModel getLoginActivityModel() {
        return loginActivityModel;
    }

    /**
     * Connectivity is checked before the task starts; without a network only the error text is set
     * and no request is made. The network type is logged on each tap.
     */
    public void onSignInClick(View view) {
        Utils.writeImportantLog("LOGIN: " + Utils.getNetworkType(loginActivity));
        if (Utils.isNetworkAvailable(loginActivity)) {
            new AuthAsyncTask().execute();
        } else {
            loginActivityModel.error.set(loginActivity.getString(R.string.login_error_no_connection));
        }
    }

    /**
     * The link resource is formatted with the device language code, for example "en", so the
     * registration page opens in that language.
     */
    public void onCreateAccountClick(View view) {
        Utils.goToWebPage(loginActivity, loginActivity.getString(R.string.login_link_registration, Locale.getDefault().getLanguage()));
    }

    /**
     * Same pattern as registration: the reset link is formatted with the current language code.
     */
    public void onPasswordRestoreClick(View view){
        Utils.goToWebPage(loginActivity, loginActivity.getString(R.string.login_link_forgot_password, Locale.getDefault().getLanguage()));
    }

    //model logic
    private class AuthAsyncTask extends AsyncTask<Void, Void, UIDsModel> {

        /**
         * Runs on the UI thread before the worker starts: clears any earlier error and shows the
         * spinner.
         */
        @Override
        protected void onPreExecute() {
            loginActivityModel.error.set(null);
            loginActivityModel.isLoading.set(true);
        }

        /**
         * The TCP authentication blocks, so it runs on the AsyncTask worker thread rather than the
         * UI thread.
         */
        @Override
        protected UIDsModel doInBackground(Void... params) {
            return startAuthentication();
        }

        @Override
        protected void onPostExecute(UIDsModel uidsModel) {
            Log.d(TAG, "onPostExecute: " + uidsModel.toString());
            // A guid above -1 counts as success; -1, returned by startAuthentication for a null
            // email or password, or any other negative code goes to onValidationErrorState.
            if (uidsModel.getGuid() > -1) {
                // A fresh UserModel replaces the field, including the object taken from Realm in
                // create, and is also registered through the static setter; it gets the trimmed
                // email, the password, the hex signature and a "first last" name built from the
                // reply.
                userModel = new UserModel();
                UserModel.setUserModel(userModel);
                userModel.setEmail(loginActivityModel.getEmail().trim());
                userModel.setPassword(loginActivityModel.getPassword());
                userModel.setHash(Utils.byteArrayToHexString(uidsModel.getUidSignature()));
                userModel.setName(Utils.byteArrayToString(uidsModel.getFirstName())
                        + " " + Utils.byteArrayToString(uidsModel.getLastName()));


                // Chooses by the number of decimal digits: a guid of 1234567890123 (13 digits)
                // goes to getTrueUserIdAsync, whose callback later sets the real id, while 123456
                // (6 digits) is kept as the user id directly.
                if (String.valueOf(uidsModel.getGuid()).length() > 12) {
                    Log.d(TAG, "onPostExecute: 1");
                    userModel.setUserId(uidsModel.getGuid());
                    userModel.setUidSignature(uidsModel.getUidSignature());
                    htmlManager.getTrueUserIdAsync(userModel).enqueue(callPostTrueUserIdCallback);
                } else {
                    Log.d(TAG, "onPostExecute: 2");
                    userModel.setUserId(uidsModel.getGuid());
                    userModel.setUidSignature(uidsModel.getUidSignature());
                    userModel.setHash(Utils.byteArrayToHexString(uidsModel.getUidSignature()));

                    // The argument is the field itself, so the copies in onTcpResponse leave the
                    // values unchanged; what matters there is getState.
                    onTcpResponse(userModel);

                    compatTestRequest();
                }
            } else {
                onValidationErrorState(uidsModel.getGuid());
            }
            // Logs only when userModel is non-null and reports loaded and valid; on the error
            // branch the field can still hold the object set in create.
            if (userModel != null && userModel.isLoaded() && userModel.isValid()) {
                Utils.writeImportantLog("LOGIN: email: " + userModel.getEmail().trim() +
                        ", server response: " + uidsModel.getGuid());
            }
        }
    }

    /**
     * OkHttp runs these callbacks on a background thread, so the accepted path moves to the UI
     * thread with runOnUiThread before touching the presenter's user and Realm; the error paths
     * set the screen fields directly from the callback thread.
     */
    private Callback callPostTrueUserIdCallback = new Callback() {
        @Override
        public void onFailure(Call call, IOException e) {
            // A transport failure reuses -404 so the screen shows the server-not-responding
            // message.
            onValidationErrorState(-404);
            Log.e(TAG, Log.getStackTraceString(e));
        }

        @Override
        public void onResponse(Call call, Response response) throws IOException {
            if (response.isSuccessful()) {
                // The body is parsed into a separate UserModel; only its state and userId are
                // read.
                final UserModel userModel = new Gson()
                        .fromJson(response.body().charStream(), UserModel.class);
                // State 0 means accepted: the returned id overwrites the long guid on the
                // presenter's model before onTcpResponse stores it.
                if (userModel.getState() == 0) {
                    loginActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            LoginActivityPresenter.this.userModel.setUserId(userModel.getUserId());
                            onTcpResponse(LoginActivityPresenter.this.userModel);

                            compatTestRequest();
                        }
                    });
                } else {
                    // A non-zero state stops the validating spinner and maps the code, for example
                    // -2 becomes the try-later message.
                    loginActivityModel.isValidating.set(false);
                    onValidationErrorState(userModel.getState());
                }
            } else {
                onValidationErrorState(-404);
            }
            // Closing the response releases its connection.
            response.close();
        }
    };

    /**
     * Marks the session active, persists the logged-in flag and fires an app-version report whose
     * outcome is only logged. Navigation happens here only if the activity is in front; otherwise
     * onPostResume does it later through userStateActive.
     */
    private void onActiveUserState() {
        Log.d(TAG, "onActiveUserState: ");
        setUserStateActive(true);
        sharedPreferences.edit().putBoolean("PREFS_APP_LOGGED_IN", true).apply();
        htmlManager.sendAppVersionAsync(userModel).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Utils.writeImportantLog("Can't send App's version: " + e.getMessage(), true, loginActivity);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                Utils.writeImportantLog("App's version was successfully sent: " +
                        response.message() + ", 3.1.5.152 152", true, loginActivity);
                response.close();
            }
        });
        if (isActivityForeground()) {
            startMainScreen();
        }
    }

    /**
     * Returns without navigating when ActivityManager or its process list is null, or when the
     * first listed process has an importance number above IMPORTANCE_FOREGROUND; a larger number
     * means less important, e.g. IMPORTANCE_VISIBLE (200) exceeds IMPORTANCE_FOREGROUND (100).
     */
    protected void startMainScreen() {
        final ActivityManager activityManager = (ActivityManager) loginActivity.getSystemService(Context.ACTIVITY_SERVICE);

        if (activityManager == null) {
            return;
        }
        final List<ActivityManager.RunningAppProcessInfo> procInfos = activityManager.getRunningAppProcesses();
        if (procInfos == null) {
            return;
        }
        final ActivityManager.RunningAppProcessInfo topProc = procInfos.get(0);
        if (topProc.importance > ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
            return;
        }

        // Posting through a Handler defers the work to a later message on the calling thread's
        // looper; the two services start before the main activity opens and the login activity
        // finishes.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                startNotificationForegroundService();
                startSchedulerService();
                startNavigationMainActivity();
            }
        });
    }

    /**
     * Acts only for a non-null hash and only once. The flag is set before onActiveUserState, so a
     * later Realm change callback sees it and skips; the stored update delay is 300000 ms and
     * DataUpdateService starts before the session is activated.
     */
    private void onValidationCompleteState(String hash) {
        if (hash != null && !isValidationComplete) {
            isValidationComplete = true;
            sharedPreferences.edit()
                    .putLong("PREFS_UPDATE_DELAY", 300000) // 5-minute delay
                    .apply();

            startDataUpdateService();
            onActiveUserState();
        }
    }

    /**
     * Always stops the loading spinner; validating is cleared by callers. -404 means no usable
     * server reply, -2 means try later, and every other code, including -1 for missing fields and
     * non-zero server states, shows the incorrect-credentials message.
     */
    private void onValidationErrorState(long errorCode) {
        Utils.writeImportantLog("LOGIN FAILED: errorCode: " + errorCode);
        loginActivityModel.isLoading.set(false);
        if (errorCode == -404) {
            loginActivityModel.error.set(loginActivity.getString(R.string.login_error_server_not_response));
        } else if (errorCode == -2) {
            loginActivityModel.error.set(loginActivity.getString(R.string.login_error_try_later));
        } else {
            loginActivityModel.error.set(loginActivity.getString(R.string.login_error_incorrect_credentials));
        }
    }

    /**
     * Runs on the worker thread. Only null values are caught here, so an empty string is still
     * sent over TCP; the -1 guid makes onPostExecute take the error branch.
     */
    private UIDsModel startAuthentication() {
        if (loginActivityModel.getEmail() != null && loginActivityModel.getPassword() != null) {
            return tcpManager.authUserRequest(loginActivityModel.getEmail().trim(),
                    loginActivityModel.getPassword(), loginActivity);
        } else {
            Utils.writeImportantLog("LOGIN FAILED: empty email or password");
            return new UIDsModel(-1L, null);
        }
    }

    /**
     * Started only when a running check by canonical class name fails, so repeated logins do not
     * start it twice; the application context is used for the start.
     */
    private void startNotificationForegroundService() {
        Log.d(TAG, "startNotificationForegroundService: ");
        if (!Utils.isMyServiceRunning(loginActivity, NotificationForegroundService.class.getCanonicalName())) {
            Intent startIntent = new Intent(loginActivity.getApplicationContext(), NotificationForegroundService.class);
            loginActivity.getApplicationContext().startService(startIntent);
        }
    }

    /**
     * Same running check as the other services; this one is started from the activity context.
     */
    private void startDataUpdateService() {
        if (!Utils.isMyServiceRunning(loginActivity, DataUpdateService.class.getCanonicalName())) {
            Intent intent = new Intent(loginActivity, DataUpdateService.class);
            loginActivity.startService(intent);
        }
    }

    /**
     * Started with the "ACTION_START" action, and only when the running check by canonical name
     * fails.
     */
    private void startSchedulerService() {
        if (!Utils.isMyServiceRunning(loginActivity, SchedulerService.class.getCanonicalName())) {
            Log.i(TAG, "startSchedulerService: from Login");
            Intent intent = new Intent(loginActivity, SchedulerService.class);
            intent.setAction("ACTION_START");
            loginActivity.getApplicationContext().startService(intent);
        }
    }

    /**
     * Forwards the ACTIVITY_BACKGROUND extra (default false) from the login intent. CLEAR_TOP with
     * SINGLE_TOP reuses an existing main activity at the top instead of stacking another, and
     * finishing removes the login screen from the back stack.
     */
    private void startNavigationMainActivity() {
        boolean activityBackground = loginActivity.getIntent().getBooleanExtra("ACTIVITY_BACKGROUND", false);
        Intent navigationMainIntent = new Intent(loginActivity, NavigationMainActivity.class);
        navigationMainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        navigationMainIntent.putExtra("ACTIVITY_BACKGROUND", activityBackground);
        loginActivity.startOverridedActivity(navigationMainIntent);
        loginActivity.finish();
    }

    /**
     * The active user is queried asynchronously; the result, or its absence, arrives later through
     * realmUserModelCallback.
     */
    private void addOnUserChangeListener() {
        userModel = databaseManager.getActiveUserAsync(realm);
        userModel.addChangeListener(realmUserModelCallback);
    }

    private RealmChangeListener<UserModel> realmUserModelCallback = new RealmChangeListener<UserModel>() {
        @Override
        public void onChange(UserModel userModel) {
            Log.d(TAG, "onChange: ");
            // An unloaded or invalid object means no stored active user, so only the spinners
            // stop. A loaded, valid one means the user is already logged in from storage, and the
            // first such change calls onActiveUserState without the update delay or
            // DataUpdateService of the hash path.
            if (!userModel.isLoaded() || !userModel.isValid()) {
                loginActivityModel.isValidating.set(false);
                loginActivityModel.isLoading.set(false);
            } else {
                Log.d(TAG, "onChange: " + userModel.toString());
                if (!isValidationComplete) {
                    isValidationComplete = true;
                    onActiveUserState();
                }
            }
        }
    };

    /**
     * Clears the active flag; the listener is detached only when the field holds a Realm-managed
     * object, since change listeners belong to managed objects.
     */
    private void removeRealmChangeListeners() {
        Log.d(TAG, "removeRealmChangeListeners: ");
        setUserStateActive(false);
        if (userModel != null && userModel.isManaged()) {
            userModel.removeChangeListener(realmUserModelCallback);
        }
    }

    //activity logic
    @Override
    public void create() {
        // The listener is registered first, then the permission chain starts.
        Log.d(TAG, "create: ");
        addOnUserChangeListener();
        checkPermissions();
    }

    @Override
    public void resume() {
        Log.d(TAG, "resume: ");
    }
    /**
     * Marks the activity as in front and, if login finished while it was not, navigates now.
     */
    public void onPostResume() {
        Log.d(TAG, "onPostResume: ");
        setActivityForeground(true);
        if (isUserStateActive()) {
            startMainScreen();
        }
    }

    @Override
    public void pause() {
        Log.d(TAG, "pause: ");
        // Both pause and onPause clear the flag, so whichever the activity calls, navigation waits
        // for the next onPostResume.
        setActivityForeground(false);
    }

    public void onPause() {
        Log.d(TAG, "onPause: ");
        setActivityForeground(false);
    }

    @Override
    public void destroy() {
        Log.d(TAG, "destroy: ");
        // The listener is detached before the Realm closes, because managed objects cannot be used
        // after close.
        removeRealmChangeListeners();
        realm.close();
    }

    public void checkPermissions() {
        Log.d(TAG, "checkPermissions: ");
        // Checks five permissions but requests four: INTERNET is a normal permission granted at
        // install. The request waits 1.5 s and uses code 112; its result reaches permissions(),
        // which continues with the overlay step. When all are granted the overlay step runs at
        // once.
        if (!Utils.hasPermissions(loginActivity,
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.INTERNET,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION)) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    ActivityCompat.requestPermissions(loginActivity,
                            new String[]{
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                    Manifest.permission.ACCESS_COARSE_LOCATION,
                                    Manifest.permission.ACCESS_FINE_LOCATION,
                                    Manifest.permission.READ_PHONE_STATE }, 112);
                }
            }, 1500);
        } else {
            startDrawOverlayPermission(); // this is call if Dangerous permissions enabled from past
                                            // otherwise this calls in permissions() callback
        }
    }

    /**
     * Only when overlay drawing is not allowed, opens this package's overlay settings after 1 s
     * with request code 111; otherwise nothing happens.
     */
    public void startDrawOverlayPermission() {
        if (!Utils.isOverlayWindowEnabled(loginActivity)) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    final Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                            Uri.parse("package:" + loginActivity.getPackageName()));
                    loginActivity.startActivityForResult(intent, 111);
                }
            }, 1000);
        }
    }

    /**
     * Shows a non-cancelable dialog once per install; the flag is written with commit, which
     * writes synchronously, before the battery settings request opens, so the dialog is not shown
     * again.
     */
    public void checkIgnoreBatteryPermission() {
        Log.d(TAG, "checkIgnoreBatteryPermission: ");
        final PowerManager powerManager = (PowerManager) loginActivity.getSystemService(Context.POWER_SERVICE);
        if (!sharedPreferences.getBoolean("PREFS_PERMISSION_BATTERY_IGNORE", false)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(loginActivity, R.style.Theme_AppCompat_Light_Dialog);
            builder.setTitle(R.string.permission_battery_dialog_title);
            builder.setMessage(R.string.permission_battery_dialog_message);
            builder.setCancelable(false);
            builder.setNegativeButton("OK", (dialog, which) -> {
                dialog.dismiss();
                sharedPreferences.edit().putBoolean("PREFS_PERMISSION_BATTERY_IGNORE", true).commit();
                loginActivity.startActivity(new Intent(
                        Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS,
                        Uri.parse("package:" + loginActivity.getPackageName())));
            });
            AlertDialog alert = builder.create();
            alert.show();
        }
    }

    /**
     * The grant results are not inspected: whatever was granted, the flow continues with the
     * overlay step.
     */
    public void permissions(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        startDrawOverlayPermission();
    }

    /** Request to the SafetyNetApi.
     * Returned data will be parsed into SafetyNetResponse.
     */
    public void compatTestRequest() {
        // Each request gets a fresh nonce; if Play services are not available the method returns
        // and no signal is sent.
        final byte[] nonce = generateNonce();
        GoogleApiAvailability api = GoogleApiAvailability.getInstance();
        int result = api.isGooglePlayServicesAvailable(loginActivity);
        if (result != ConnectionResult.SUCCESS) return;

        Log.d("EMUL_TEST", "compatTestRequest: nonce: " + Arrays.toString(nonce));
        SafetyNet.getClient(loginActivity).attest(nonce, "YOUR_SAFETYNET_API_KEY")
                .addOnSuccessListener(new OnSuccessListener<SafetyNetApi.AttestationResponse>() {
                    @Override
                    public void onSuccess(SafetyNetApi.AttestationResponse attestationResponse) {
                        String mJwsResult = attestationResponse.getJwsResult();
                        SafetyNetResponse response = parseJsonWebSignature(mJwsResult);
                        Log.d("EMUL_TEST", "onSuccess: " + response);
                        // Reports when both integrity flags are false. Otherwise, including a null
                        // parse, the local checks decide: non-Play installer, synthetic MAC, or an
                        // unsigned app each trigger the report, and they are evaluated again for
                        // the log line.
                        if (response != null && !response.isBasicIntegrity() && !response.isCtsProfileMatch()) {
                            sendEmulatorSignal(response, null);
                            Utils.writeImportantLog("EMUL_TEST: true");
                        } else if (Utils.checkIfInstallerIsGPlay(loginActivity).equals(SecurityInfoModel.Answers.NO) ||
                                        Utils.isMacSynthetic(Utils.getMacAddr()) ||
                                        Utils.checkAppIsSigned(loginActivity).equals(SecurityInfoModel.Answers.NO)) {
                            Log.d("EMUL_TEST", "onSuccess: " + (Utils.checkIfInstallerIsGPlay(loginActivity).equals(SecurityInfoModel.Answers.NO)) + " " +
                                    Utils.isMacSynthetic(Utils.getMacAddr()) + " " +
                                    Utils.checkAppIsSigned(loginActivity).equals(SecurityInfoModel.Answers.NO));
                            sendEmulatorSignal(response, null);}
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        Log.d("EMUL_TEST", "onFailure: "+ e.getMessage()); e.printStackTrace();
                        if (ApiException.class.isInstance(e)) {
                            ApiException apiException = (ApiException) e;
                            Log.d("EMUL_TEST", "onFailure: status code" + apiException.getStatusCode() +
                                    ", message: " + CommonStatusCodes.getStatusCodeString(apiException.getStatusCode()));
                        }
                        sendEmulatorSignal(null, e);
                    }
                })
                .addOnCanceledListener(new OnCanceledListener() {
                    @Override
                    public void onCanceled() {
                        Log.d("EMUL_TEST", "onCanceled: ");
                    }
                })
                .addOnCompleteListener(new OnCompleteListener<SafetyNetApi.AttestationResponse>() {
                    @Override
                    public void onComplete(@NonNull Task<SafetyNetApi.AttestationResponse> task) {
                        Log.d("EMUL_TEST", "onComplete: ");
                    }
                });
    }

    @Nullable
    private SafetyNetResponse parseJsonWebSignature(String jwsResult) {
        // The JWT (JSON Web Token) is just one big base64 encoded string.
        // To extract the input we need to parse that string first.
        if (jwsResult == null) return null;
        // A JWS in compact form is header.payload.signature, so exactly three dot-separated parts
        // are required; for "a.b.c" only "b" is decoded. Null input or any other part count
        // returns null.
        final String[] jwtParts = jwsResult.split("\\.");

        if (jwtParts.length == 3) {
            String payloadJson = new String(Base64.decode(jwtParts[1], Base64.DEFAULT));
            return SafetyNetResponse.parse(payloadJson);
        }
        return null;
    }

    private byte[] generateNonce() {
        // Sixteen random bytes, newly generated on each call.
        byte[] bytes = new byte[16];
        secureRandom.nextBytes(bytes);
        return bytes;
    }

    /**
     * Callers pass either a response or an exception. The device data is serialized to JSON by
     * SecurityInfoModel, logged together with the user and posted; the outcome is only logged.
     * userModel is dereferenced, and the callers here reach this only after login has set it.
     */
    public void sendEmulatorSignal(SafetyNetResponse safetyNetResponse, Exception e){
        Context context = loginActivity.getApplicationContext();
        Log.d(TAG, "sendEmulatorSignal: context==null?" + (context == null));
        SecurityInfoModel obj = new SecurityInfoModel(
                context,
                safetyNetResponse,
                e,
                false);
        String json = obj.getJSON();
        Utils.writeImportantLog("sendEmulatorSignal: " + userModel.toString() + ", userdata: " + json);
        htmlManager.postEmulatorAsync(userModel, json).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.d("EMUL_TEST", "sendEmulatorSignal: failure: " + e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                Log.d("EMUL_TEST", "sendEmulatorSignal: response: " + response);
                response.close();
            }
        });
    }

    private void setWidget() {

    }

    private void onTcpResponse(final UserModel model) {
        Log.d(TAG, "onTcpResponse: " + model);
        // State 0: on the UI thread, hash, name and email are copied to the field (an empty name
        // becomes null), the user is marked active, written to Realm asynchronously, and the hash
        // moves validation on. Any other state stops validating and shows an error.
        if (model.getState() == 0) {
            loginActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    userModel.setHash(model.getHash());
                    userModel.setName(model.getName() != null && model.getName().length() > 0
                            ?  model.getName()
                            : null);
                    userModel.setEmail(model.getEmail());
                    userModel.setActive(true);
                    databaseManager.copyOrUpdateRealmObjectAsync(realm, userModel);
                    onValidationCompleteState(model.getHash());
                }
            });
        } else {
            loginActivityModel.isValidating.set(false);
            onValidationErrorState(model.getState());
        }
    }

    public void onRestart() {
        Log.d(TAG, "onRestart: ");
    }

    private void startSync() {
        FileUtils.writeSyncLog(TAG + ": startSync: ");
        SyncAdapterManager syncAdapterManager = new SyncAdapterManager(loginActivity);
        syncAdapterManager.beginPeriodicSync(15*60);
    }

    /**
     * These accessors log every read and write of the two session flags that decide when
     * startMainScreen runs.
     */
    public boolean isUserStateActive() {
        Log.d(TAG, "isUserStateActive: " + userStateActive);
        return userStateActive;
    }

    public void setUserStateActive(boolean userStateActive) {
        Log.d(TAG, "setUserStateActive: " + userStateActive);
        this.userStateActive = userStateActive;
    }

    public boolean isActivityForeground() {
        Log.d(TAG, "isActivityForeground: " + activityForeground);
        return activityForeground;
    }

    public void setActivityForeground(boolean activityForeground) {
        Log.d(TAG, "setActivityForeground: " + activityForeground);
        this.activityForeground = activityForeground;
    }
}
