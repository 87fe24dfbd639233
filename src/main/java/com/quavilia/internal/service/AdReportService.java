package com.quavilia.internal.service;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;

import com.quavilia.GlobusApplication;
import com.quavilia.database.DatabaseManager;
import com.quavilia.model.AdContentModel;
import com.quavilia.model.UserModel;
import com.quavilia.network.TcpManager;
import com.quavilia.utils.FileUtils;
import com.quavilia.utils.RetargetingManager;
import com.quavilia.utils.Utils;

import io.realm.Realm;
import io.realm.RealmChangeListener;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

public class AdReportService extends Service {
    @Inject
    TcpManager tcpManager;
    @Inject
    DatabaseManager databaseManager;
    private final int ERROR_TIME_LEN_DEF_VALUE = 5000;
    private final String TAG = getClass().getSimpleName();
    private long userId;
    private Handler uiHandler = new Handler();
    private Realm realm;
    private int startServiceId = -1;
    private RealmResults<AdContentModel> adContentModels;
    private RealmChangeListener<RealmResults<AdContentModel>> realmAdsCallback;
    private RealmChangeListener<UserModel> realmUserCallback;
    private UserModel userModel;
    /**
     * Set once the reports are being sent; the writes that mark them reported change the results
     * again, and those changes must not send them a second time.
     */
    private boolean isReportSending;

    public AdReportService() {
        realmAdsCallback = new RealmChangeListener<RealmResults<AdContentModel>>() {
            @Override
            public void onChange(RealmResults<AdContentModel> element) {
                if(element.isLoaded() && element.isValid() && element.size() > 0) {
                    if(isReportSending) {
                        return;
                    }
                    isReportSending = true;
                    final List<AdContentModel> adReportModels = new ArrayList<>();
                    Iterator<AdContentModel> iterator = element.iterator();
                    while (iterator.hasNext()){
                        AdContentModel model = iterator.next();
                        if(model.getReportState() != 0 && model.getActionType() == 0){
                            continue;
                        }

                        adReportModels.add(createReportModel(model));
                    }

                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            if(!adReportModels.isEmpty()) {
                                RetargetingManager.getInstance().initTimer();
                                Log.d("~~~", "Sending Ad report");
                                FileUtils.writeLog("Sending Ad report");
                            }
                            for (final AdContentModel adReportModel : adReportModels) {
                                boolean adSeenReport = tcpManager.adSeenReport(adReportModel);
                                if(adSeenReport) {
                                    uiHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if(realm != null && !realm.isClosed()) {
                                                databaseManager.updateAdReportStateAsync(getRealm(), adReportModel.getLogId(),
                                                        adReportModel.getOrderId(), adReportModel.getUserId());
                                            }
                                        }
                                    });
                                }
                            }
                            stopSelf();
                        }
                    }).start();
                }else {
                    stopSelf();
                }
            }
        };
        realmUserCallback = new RealmChangeListener<UserModel>() {
            @Override
            public void onChange(UserModel element) {
                if (element.isLoaded() && element.isValid()) {
                    userId = element.getUserId();
                    addOnAdsChangeListener();
                }
            }
        };
    }

    @Override
    public void onCreate() {
        super.onCreate();
        GlobusApplication.get(this).
                initAdReportServiceComponent(this).
                inject(this);
        realm = Realm.getDefaultInstance();
    }

    @Override
    public void onDestroy() {
        removeRealmChangeListeners();
        if(realm != null && !realm.isClosed()){
            realm.close();
        }
        GlobusApplication.get(this).releaseAdReportServiceComponent();
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.d("~~", "onStartCommand: ");
        userId = intent.getLongExtra("EXTRAS_USER_ID", -1);
        String primaryKeyExtra = intent.getStringExtra("EXTRAS_PRIMARY_KEY");
        Log.d(TAG, "onStartCommand: s: isNull " + (primaryKeyExtra == null) + ", " + primaryKeyExtra);
        long primaryKey = -1;
        if(primaryKeyExtra != null && !primaryKeyExtra.isEmpty()){
            primaryKey = Long.parseLong(primaryKeyExtra);
        }
        long showTimeUnix = intent.getLongExtra("EXTRAS_SHOWTIME", 0);
        int actionId = intent.getIntExtra("EXTRAS_ACTION_ID", 0);
        String orderId = intent.getStringExtra("EXTRAS_ORDER_ID");
        String showtimeLen = intent.getStringExtra("EXTRAS_SHOWTIME_LEN");
        String adWebPath = intent.getStringExtra("EXTRAS_AD_WEB_PATH");
        if(primaryKey != 0L && primaryKey != -1 && userId != -1 && orderId != null){
            Log.d(TAG, "onStartCommand: 1");
            databaseManager.updateAdSeenStateAsync(getRealm(), primaryKey, actionId, orderId, userId, Utils.string2int(showtimeLen, ERROR_TIME_LEN_DEF_VALUE), showTimeUnix, adWebPath);
        }
        if(startServiceId == -1){
            startServiceId = startId;
            addOnUserChangeListener();
        }

        return Service.START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    private AdContentModel createReportModel(AdContentModel model) {
        AdContentModel reportModel = new AdContentModel();
        reportModel.setUserId(model.getUserId());
        reportModel.setOrderId(model.getOrderId());
        reportModel.setLogId(model.getLogId());
        reportModel.setActionType(model.getActionType());
        reportModel.setShowTimeLength(model.getShowTimeLength());
        reportModel.setShowTime(model.getShowTime());
        reportModel.setFacebookPublished(model.isFacebookPublished());
        reportModel.setVkontaktePublished(model.isVkontaktePublished());
        reportModel.setUrlVkontakte(model.getUrlVkontakte());
        reportModel.setUrlFacebook(model.getUrlFacebook());
        return reportModel;
    }

    private void addOnUserChangeListener() {
        userModel = databaseManager.getActiveUserAsync(getRealm());
        userModel.addChangeListener(realmUserCallback);
    }

    private void addOnAdsChangeListener() {
        uiHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if(adContentModels != null) {
                    adContentModels.removeChangeListener(realmAdsCallback);
                }
                adContentModels = databaseManager.getSeenNotReportedAdsByUserIdAsync(getRealm(), userId);
                adContentModels.addChangeListener(realmAdsCallback);
            }
        }, 5000);

    }

    private void removeRealmChangeListeners(){
        if(adContentModels != null && adContentModels.isManaged()) {
            adContentModels.removeChangeListener(realmAdsCallback);
        }
        if(userModel != null && userModel.isManaged()){
            userModel.removeChangeListener(realmUserCallback);
        }
    }

    private Realm getRealm(){
        if(realm == null || realm.isClosed()){
            realm = Realm.getDefaultInstance();
        }
        return realm;
    }
}
