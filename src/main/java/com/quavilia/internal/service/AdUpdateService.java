package com.quavilia.internal.service;

import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.Location;
import android.os.Handler;
import android.os.IBinder;
import android.util.DisplayMetrics;
import android.util.Log;

import com.quavilia.GlobusApplication;
import com.quavilia.database.DatabaseManager;
import com.quavilia.model.AdContentModel;
import com.quavilia.model.DisplayParamsModel;
import com.quavilia.model.UserModel;
import com.quavilia.network.HtmlManager;
import com.quavilia.network.TcpManager;
import com.quavilia.utils.FileUtils;
import com.quavilia.utils.RetargetingManager;
import com.quavilia.utils.Utils;
import com.quavilia.utils.XmlParserUtils;
import com.google.gson.JsonObject;

import io.realm.Realm;
import io.realm.RealmChangeListener;

import javax.inject.Inject;

/**
 * Fetches one new ad for the active user from the TCP server (cmd 4), prepares what the ad screens
 * show, stores it and stops. An image ad's picture is saved in the app's files and its path becomes
 * adContentData, which Glide loads. A web ad's page is fetched by posting its JSON (adContentJson,
 * with the page's url) to the page; the answer is adContentHtml, and the server is told the page
 * arrived. NotificationForegroundService announces the stored ad.
 */
public class AdUpdateService extends Service {
    private final String TAG = getClass().getSimpleName();

    private static final int AD_CONTENT_TYPE_WEB = 4;

    @Inject
    TcpManager tcpManager;
    @Inject
    HtmlManager htmlManager;
    @Inject
    DatabaseManager databaseManager;
    @Inject
    SharedPreferences sharedPreferences;

    /**
     * Built with the service, on the main thread: the worker posts the Realm write here because the
     * Realm opened in onCreate may only be used on that thread.
     */
    private Handler uiHandler = new Handler();
    private Realm realm;
    private UserModel userModel;
    /**
     * -1 until the first start command; only that one asks for an ad, later ones are ignored.
     */
    private int startServiceId = -1;
    private boolean isRequestStarted;

    @Override
    public void onCreate() {
        super.onCreate();
        GlobusApplication.get(this).initAdUpdateServiceComponent(this).inject(this);
        realm = Realm.getDefaultInstance();
    }

    @Override
    public void onDestroy() {
        removeRealmChangeListeners();
        realm.close();
        GlobusApplication.get(this).releaseAdUpdateServiceComponent();
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (startServiceId == -1) {
            startServiceId = startId;
            if (sharedPreferences.getBoolean("PREFS_APP_LOGGED_IN", false)) {
                addOnUserChangeListener();
            } else {
                stopSelf();
            }
        }
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    private void addOnUserChangeListener() {
        userModel = databaseManager.getActiveUserAsync(realm);
        userModel.addChangeListener(realmUserCallback);
    }

    private void removeRealmChangeListeners() {
        if (userModel != null && userModel.isManaged()) {
            userModel.removeChangeListener(realmUserCallback);
        }
    }

    /**
     * The first loaded, valid active user starts the one request. A missing user stops the
     * service.
     */
    private RealmChangeListener<UserModel> realmUserCallback = new RealmChangeListener<UserModel>() {
        @Override
        public void onChange(UserModel element) {
            if (isRequestStarted) return;
            if (element.isLoaded() && element.isValid()) {
                isRequestStarted = true;
                final long userId = element.getUserId();
                final byte[] uidSignature = element.getUidSignature();
                // Location is sent only while location updates are allowed.
                final Location location = sharedPreferences.getBoolean("PREFS_LOCATION_UPDATES", true)
                        ? RetargetingManager.getLastLocation() : null;
                final DisplayParamsModel displayParamsModel = getDisplayParams();
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        requestAd(displayParamsModel, location, userId, uidSignature);
                    }
                }).start();
            } else if (element.isLoaded()) {
                Utils.writeImportantLog("AdUpdateService: no active user");
                stopSelf();
            }
        }
    };

    /**
     * The display's width and height in tenths of an inch, each at most 255 since TcpManager
     * sends one byte for each.
     */
    private DisplayParamsModel getDisplayParams() {
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        int width = Math.round(displayMetrics.widthPixels * 10f / displayMetrics.xdpi);
        int height = Math.round(displayMetrics.heightPixels * 10f / displayMetrics.ydpi);
        return new DisplayParamsModel(Math.min(width, 255), Math.min(height, 255));
    }

    /**
     * Runs on the worker thread: asks for the ad, prepares its content and hands it to the main
     * thread to be stored. Stops the service when there is nothing to store.
     */
    private void requestAd(DisplayParamsModel displayParamsModel, Location location, long userId, byte[] uidSignature) {
        AdContentModel adContentModel = null;
        try {
            byte[] adConfig = tcpManager.adContentRequest(displayParamsModel, location, userId, uidSignature);
            adContentModel = new XmlParserUtils().parseXmlConfig(adConfig);
            if (adContentModel != null) {
                adContentModel.setUserId(userId);
                if (!prepareContent(adContentModel)) adContentModel = null;
            }
        } catch (InterruptedException e) {
            Log.e(TAG, Log.getStackTraceString(e));
        }
        if (adContentModel == null) {
            FileUtils.writeLog("AdUpdateService: no new ad");
            stopSelf();
            return;
        }
        Utils.writeImportantLog("AdUpdateService: new ad " + adContentModel.toString());
        final AdContentModel newAdContentModel = adContentModel;
        uiHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!realm.isClosed()) {
                    databaseManager.copyOrUpdateRealmObjectAsync(realm, newAdContentModel);
                }
                stopSelf();
            }
        });
    }

    /**
     * The config's content is the address of the ad's picture, or of the web ad's page. False when
     * it could not be fetched.
     */
    private boolean prepareContent(AdContentModel adContentModel) {
        String contentUrl = adContentModel.getAdContentData();
        if (contentUrl == null) return false;
        if (adContentModel.getAdContentType() == AD_CONTENT_TYPE_WEB) {
            JsonObject adWebRequest = new JsonObject();
            adWebRequest.addProperty("url", contentUrl);
            String json = adWebRequest.toString();
            String html = htmlManager.postAdWebContentPage(contentUrl, json);
            if (html == null) return false;
            adContentModel.setAdContentJson(json);
            adContentModel.setAdContentHtml(html);
            tcpManager.adWebConfirmationReport(adContentModel);
        } else {
            String path = FileUtils.saveToPackageDir(this, htmlManager.getImageFromWeb(contentUrl), "data",
                    String.valueOf(adContentModel.getUserId()), adContentModel.getOrderId(), ".dat");
            if (path == null) return false;
            adContentModel.setAdContentData(path);
        }
        return true;
    }
}
