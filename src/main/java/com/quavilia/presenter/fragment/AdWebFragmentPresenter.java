/*
 * Drives the web ad screen. create loads the fragment's web view with raw HTML set through setHtml
 * or, failing that, with the content model's HTML and the URL parsed from its JSON. It finishes
 * the screen when neither is set. A tap on the web view or on close clears the ad notification and
 * shows the progress bar. When a content model is present, it also saves a JPEG snapshot of the
 * web view and asks AdReportService to report it, before the activity is finished. resume stamps
 * the show time used in report durations, and destroy closes the shared Realm.
 */
package com.quavilia.presenter.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.quavilia.database.DatabaseManager;
import com.quavilia.internal.service.AdReportService;
import com.quavilia.model.AdContentModel;
import com.quavilia.model.AdWebRequestModel;
import com.quavilia.model.ClickerCoordsModel;
import com.quavilia.model.UserModel;
import com.quavilia.network.HtmlManager;
import com.quavilia.presenter.Presenter;
import com.quavilia.sync.AdSyncHandler;
import com.quavilia.utils.FabricEventsSender;
import com.quavilia.utils.FileUtils;
import com.quavilia.utils.RetargetingManager;
import com.quavilia.utils.Utils;
import com.quavilia.view.activity.AdShowActivity;
import com.quavilia.view.fragment.AdWebFragment;
import com.quavilia.view.fragment.binding.AdWebFragmentModel;
import com.google.gson.Gson;

import io.realm.Realm;

import java.io.ByteArrayOutputStream;

/**
 * Presenter for Ad layout component {@link AdWebFragment} of ad from web
 */
public class AdWebFragmentPresenter implements Presenter {
    private final String TAG = "logAdContentModel";

    private AdWebFragment adWebFragment;
    private AdWebFragmentModel adWebFragmentModel;
    private AdContentModel adContentModel;
    private long timestamp;
    private DatabaseManager databaseManager;
    private Realm realm;
    public HtmlManager htmlManager;
    /**
     * Raw HTML, loaded in preference to the content model when both are set. Reporting still
     * depends only on adContentModel.
     */
    private String html;

    public AdWebFragmentPresenter(AdWebFragment adWebFragment, AdWebFragmentModel adWebFragmentModel, DatabaseManager databaseManager,
                                  Realm realm, HtmlManager htmlManager) {
        this.adWebFragment = adWebFragment;
        this.adWebFragmentModel = adWebFragmentModel;
        this.databaseManager = databaseManager;
        this.realm = realm;
        this.htmlManager = htmlManager;
    }

    /**
     * Draws the web view at its current size into an ARGB_8888 bitmap and compresses it as JPEG at
     * quality 90. The view must be laid out with non-zero width and height, since
     * Bitmap.createBitmap rejects a zero size.
     */
    public byte[] captureScreenFromWebView() {
        Bitmap returnedBitmap = Bitmap.createBitmap(adWebFragment.getWebView().getWidth(), adWebFragment.getWebView().getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(returnedBitmap);
        adWebFragment.getWebView().draw(canvas);

        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        returnedBitmap.compress(Bitmap.CompressFormat.JPEG, 90, stream);
        return stream.toByteArray();
    }

    /**
     * Marks the close button hidden and parses the ad's JSON with Gson. The stored HTML is loaded
     * with the parsed URL only when parsing yields an object; Gson returns null for null or empty
     * JSON, which leaves the view unloaded. Always returns true, and create ignores the result.
     */
    private boolean initViewModel(AdContentModel adContentModel) {
        Log.d(TAG, "initViewModel: (AdContentModel)");
        adWebFragmentModel.closeButtonHiddenState.set(true);
        Gson gson = new Gson();
        AdWebRequestModel adWebRequestModel = gson.fromJson(adContentModel.getAdContentJson(), AdWebRequestModel.class);
        if (adWebRequestModel != null)
            adWebFragment.setWebView(adContentModel.getAdContentHtml(), adWebRequestModel.getUrl());
        return true;
    }
    /**
     * Loads the HTML with an empty URL; null HTML leaves the view untouched.
     */
    private boolean initViewModel(String html) {
        Log.d(TAG, "initViewModel: (html)");
        adWebFragmentModel.closeButtonHiddenState.set(true);
        if (html != null)
            adWebFragment.setWebView(html, "");
        return true;
    }

    /**
     * Starts AdReportService unless it is already running, and skips action 0 when the ad's report
     * state is non-zero. Unlike the image presenter, it logs no analytics event itself. It adds
     * the value FileUtils.saveToPackageDir returned for the snapshot as EXTRAS_AD_WEB_PATH.
     */
    private void startReportService(int actionId, String webPath) {
        Log.d(TAG, "startReportService: ");
        if ((adContentModel.getReportState() == 0 || actionId != 0)  //If not report send or interaction event and not service already running
                && !Utils.isMyServiceRunning(adWebFragment.getActivity(), AdReportService.class.getCanonicalName())) {
            RetargetingManager.getInstance().refreshAdUpdateRequestTime();
            Intent intent = new Intent(adWebFragment.getActivity(), AdReportService.class);
            intent.putExtra("EXTRAS_PRIMARY_KEY", adContentModel.getLogId());
            intent.putExtra("EXTRAS_ORDER_ID", adContentModel.getOrderId());
            intent.putExtra("EXTRAS_USER_ID", adContentModel.getUserId());
            intent.putExtra("EXTRAS_ACTION_ID", actionId);
            intent.putExtra("EXTRAS_SHOWTIME", timestamp);
            intent.putExtra("EXTRAS_SHOWTIME_LEN", String.valueOf(System.currentTimeMillis() - timestamp));
            intent.putExtra("EXTRAS_AD_WEB_PATH", webPath);
            adWebFragment.getActivity().startService(intent);
        }
    }

    public void setAdContentModel(AdContentModel adContentModel) {
        Log.d(TAG, "setAdContentModel: ");
        this.adContentModel = adContentModel;
    }

    public AdContentModel getAdContentModel() {
        Log.d(TAG, "getAdContentModel: ");
        return adContentModel;
    }

    public AdWebFragmentModel getAdWebFragmentModel() {
        return adWebFragmentModel;
    }

    private void moveToBack() {
        if (adWebFragment.getActivity() != null) {

            if (adWebFragment.getActivity() instanceof AdShowActivity) {
                RetargetingManager.getInstance().moveNavActivityToBackground();
            }
            adWebFragment.getActivity().finish();
        }
    }

    public void onWebViewClick() {
        Log.d(TAG, "onWebViewClick: ");
        FabricEventsSender.getInstance().sendInteractionEvent("open");
        AdSyncHandler.clearNotification(adWebFragment.getActivity());
        adWebFragmentModel.progressBarState.set(true);
        // The screenshot is taken and saved before moveToBack finishes the activity, while the web
        // view can still be drawn. Without a content model (HTML set through setHtml), the tap is
        // neither captured nor reported, as with the close.
        if (adContentModel != null) {
            startReportService(2, FileUtils.saveToPackageDir(adWebFragment.getActivity(), captureScreenFromWebView(), "data", String.valueOf(adContentModel.getUserId()), adContentModel.getOrderId(), ".dat"));
        }
        moveToBack();
    }

    /**
     * Follows the same steps as onWebViewClick, but logs "close" and reports action 0. The
     * snapshot is saved before startReportService checks the report state, so it is written even
     * when that report is dropped.
     */
    public void onWebCloseClick(View view) {
        Log.d(TAG, "onWebCloseClick: ");
        FabricEventsSender.getInstance().sendInteractionEvent("close");
        AdSyncHandler.clearNotification(adWebFragment.getActivity());
        adWebFragmentModel.progressBarState.set(true);
        if (adContentModel != null) {
            Log.d(TAG, "onWebCloseClick: 1");
            startReportService(0, FileUtils.saveToPackageDir(adWebFragment.getActivity(), captureScreenFromWebView(), "data", String.valueOf(adContentModel.getUserId()), adContentModel.getOrderId(), ".dat"));
        }
        moveToBack();
    }

    @Override
    public void create() {
        Log.d(TAG, "create: ");

        // HTML is checked first. With neither HTML nor a model, the activity is finished.
        if (getHtml() != null) {
            initViewModel(getHtml());
        } else if (getAdContentModel() != null) {
            initViewModel(getAdContentModel());
        } else moveToBack();

    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {
        // The clock restarts on each resume, so the reported show length counts from the latest
        // resume.
        timestamp = System.currentTimeMillis();
    }

    @Override
    public void destroy() {
        // Closes the Realm passed in at construction; onTouch hands it on, so touches must not
        // arrive after this.
        realm.close();
    }

    public String getHtml() {
        return html;
    }

    public void setHtml(String html) {
        this.html = html;
    }

    public void onTouch(View view, MotionEvent event) {
        Log.d(TAG, "onTouch: " + view.toString() + ", event: " + event.toString());
        Log.d("anticlicker", "onTouch: ");
        // Coordinates are stored with type 2, while the image presenter uses 1. Without a content
        // model (HTML set through setHtml) touches are not stored.
        if (adContentModel != null)
            Utils.saveClickerCoord(databaseManager, realm, htmlManager, UserModel.getUserModel(), view.getContext(), event.getX(), event.getY(), ClickerCoordsModel.AD_WEB_FRAGMENT, adContentModel.getUserId(), adContentModel);
    }
}
