/*
 * Drives the ad image screen: once an ad content model is set, create builds menu entries from
 * whichever contact fields the ad carries, and a tap on the image opens that menu in the
 * fragment's dialog. Menu taps arrive through onItemClick. They are routed by the tapped view's
 * tag or, for phone numbers, by position. Each handler clears the ad notification, closes the
 * dialog, starts an external activity and usually asks AdReportService to report the action. The
 * time stamped in resume feeds each report's show duration. create registers a broadcast receiver
 * that destroy unregisters before closing the shared Realm, so the two calls must be paired.
 */
package com.quavilia.presenter.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import com.quavilia.R;
import com.quavilia.database.DatabaseManager;
import com.quavilia.internal.service.AdReportService;
import com.quavilia.model.AdContentModel;
import com.quavilia.model.ClickerCoordsModel;
import com.quavilia.model.UserModel;
import com.quavilia.network.HtmlManager;
import com.quavilia.presenter.Presenter;
import com.quavilia.sync.AdSyncHandler;
import com.quavilia.utils.FabricEventsSender;
import com.quavilia.utils.RetargetingManager;
import com.quavilia.utils.Utils;
import com.quavilia.view.activity.AdInfoActivity;
import com.quavilia.view.activity.AdShowActivity;
import com.quavilia.view.adapter.binding.AdMenuItemModel;
import com.quavilia.view.adapter.binding.AdMenuPhoneItemModel;
import com.quavilia.view.component.RecyclerViewItemClickHandler;
import com.quavilia.view.fragment.AdImageFragment;
import com.quavilia.view.fragment.binding.AdImageFragmentModel;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

/**
 * Presenter for Ad layout component {@link AdImageFragment} of ad image
 */
public class AdImageFragmentPresenter implements Presenter, RecyclerViewItemClickHandler {
    private final String TAG = getClass().getSimpleName();

    private AdImageFragment adImageFragment;
    private AdContentModel adContentModel;
    private AdImageFragmentModel adImageFragmentModel;
    /**
     * Menu entries built in initViewModel and handed to the fragment's adapter on each image tap,
     * so create must have run with a model before onViewTouch.
     */
    private List<AdMenuItemModel> adMenuItemModels;
    /**
     * Numbers split from the ad's phone field. The index of each entry matches the position passed
     * back from the phone list and picks the number to dial.
     */
    private String[] phoneList;
    /**
     * Wall-clock millis of the last resume. startReportService sends it as the show time and
     * subtracts it from the current time for the show length.
     */
    private long timestamp;
    private DatabaseManager databaseManager;
    private Realm realm;
    public HtmlManager htmlManager;
    private UserModel userModel;

    public AdImageFragmentPresenter(AdImageFragment adImageFragment, AdImageFragmentModel adImageFragmentModel, DatabaseManager databaseManager,
                                    Realm realm, HtmlManager htmlManager) {
        this.adImageFragment = adImageFragment;
        this.adImageFragmentModel = adImageFragmentModel;
        this.databaseManager = databaseManager;
        this.realm = realm;
        this.htmlManager = htmlManager;
    }

    /**
     * Wraps each number with its index, so "111;222" gives items (0, "111") and (1, "222"). A
     * position clicked in that list then maps straight back into phoneList.
     */
    private List<AdMenuPhoneItemModel> initMenuPhoneViewModel(String[] phoneList) {
        List<AdMenuPhoneItemModel> menuPhoneItemModels = new ArrayList<>();

        for (int i = 0; i < phoneList.length; i++) {
            menuPhoneItemModels.add(new AdMenuPhoneItemModel(i, phoneList[i]));
        }
        return menuPhoneItemModels;
    }

    /**
     * Enables the menu button and points the image at the ad's content data. It then adds one menu
     * entry per non-null contact field in a fixed order: web, call, email, Skype, VK, Facebook,
     * YouTube, info. An empty string still counts as present; only null skips an entry.
     */
    private void initViewModel(AdContentModel adContentModel) {

        adImageFragmentModel.menuButtonState.set(true);
        adImageFragmentModel.adImagePath.set(adContentModel.getAdContentData());


        adMenuItemModels = new ArrayList<>();
        if (adContentModel.getAdHomepage() != null) {
            adMenuItemModels.add(new AdMenuItemModel(R.drawable.ic_white_web_256, R.string.ad_menu_web, null));
        }
        if (adContentModel.getAdPhones() != null) {
            adMenuItemModels.add(new AdMenuItemModel(R.drawable.ic_white_phone_256, R.string.ad_menu_call, null));
            // Splits on semicolons, so "111;222" becomes two numbers. phoneList stays null when
            // the ad has no phone field.
            phoneList = adContentModel.getAdPhones().split(";");
        }
        if (adContentModel.getAdEmail() != null) {
            adMenuItemModels.add(new AdMenuItemModel(R.drawable.ic_white_email_256, R.string.ad_menu_email, null));
        }
        if (adContentModel.getAdSkype() != null) {
            adMenuItemModels.add(new AdMenuItemModel(R.drawable.ic_white_skype_256, R.string.ad_menu_skype, null));
        }
        if (adContentModel.getAdVkontakte() != null) {
            adMenuItemModels.add(new AdMenuItemModel(R.drawable.ic_white_vk_256, R.string.ad_menu_vk, null));
        }
        if (adContentModel.getAdFacebook() != null) {
            adMenuItemModels.add(new AdMenuItemModel(R.drawable.ic_white_facebook_256, R.string.ad_menu_facebook, null));
        }
        if (adContentModel.getAdYoutube() != null) {
            adMenuItemModels.add(new AdMenuItemModel(R.drawable.ic_white_youtube_256, R.string.ad_menu_youtube, null));
        }
        if (adContentModel.getAdAdditionalInfo() != null) {
            adMenuItemModels.add(new AdMenuItemModel(R.drawable.ic_white_info_256, R.string.ad_menu_info, null));
        }
    }

    public void onViewTouch(View view) {
        // Rebinds the menu list each time, before the dialog is shown.
        adImageFragment.setMenuAdapter(adMenuItemModels);
        adImageFragment.showDialogAdMenu();
    }

    public void onTouch(View view, MotionEvent event) {
        Log.d(TAG, "onTouch: " + view.toString() + ", event: " + event.toString());
        Log.d("anticlicker", "onTouch: ");
        // Stores the touch point, tagged as coming from the image fragment, together with the ad
        // owner's id and the content model. It reads adContentModel without a null check, so it
        // relies on a model having been set.
        Utils.saveClickerCoord(databaseManager, realm, htmlManager, UserModel.getUserModel(), view.getContext(), event.getX(), event.getY(), ClickerCoordsModel.AD_IMAGE_FRAGMENT, adContentModel.getUserId(), adContentModel);
    }

    public void onMenuViewTouch(View view) {
        adImageFragment.dismissDialogAdMenu();
    }

    /**
     * Finishes the hosting activity. When that host is AdShowActivity, the retargeting manager is
     * first asked to send the navigation activity to the background. Does nothing once the
     * fragment has no activity.
     */
    private void moveToBack() {
        if (adImageFragment.getActivity() != null) {

            if (adImageFragment.getActivity() instanceof AdShowActivity) {
                RetargetingManager.getInstance().moveNavActivityToBackground();
            }
            adImageFragment.getActivity().finish();
        }
    }

    public void onMenuCloseClick(View view) {
        // Closing reports action 0, which startReportService passes on only while the ad's report
        // state is 0.
        startReportService(0);
        AdSyncHandler.clearNotification(adImageFragment.getActivity());
        adImageFragment.dismissDialogAdMenu();
        moveToBack();
    }

    private void onWebActionInteraction() {
        try {
            startReportService(2);
            AdSyncHandler.clearNotification(adImageFragment.getActivity());
            adImageFragment.dismissDialogAdMenu();
            // Trims the stored homepage before parsing it. Any failure here, including no app able
            // to handle the view intent, lands in the catch and shows the browser-missing toast.
            Intent openUserAppIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(adContentModel.getAdHomepage().trim()));
            adImageFragment.startOverridedActivity(adImageFragment.getActivity(), openUserAppIntent);
        } catch (Exception e) {
            Toast.makeText(adImageFragment.getActivity(), adImageFragment.getActivity().getString(
                    R.string.ad_toast_application_not_exist, adImageFragment.getActivity().getString(R.string.ad_menu_app_name_browser)), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Handles both the menu's call entry and taps in the phone list. The dial URI comes from a
     * string resource formatted with the chosen number.
     */
    private void onCallActionInteraction(int position) {
        try {
            AdSyncHandler.clearNotification(adImageFragment.getActivity());
            // The first tap only expands the phone list and reports nothing. The report with id 1
            // and the dial intent for the tapped number happen on a tap made while the list is shown.
            if (!adImageFragmentModel.phoneListShowState.get()) {
                adImageFragment.setPhoneAdapter(initMenuPhoneViewModel(phoneList));
                adImageFragmentModel.phoneListShowState.set(true);
            } else {
                startReportService(1);
                adImageFragment.dismissDialogAdMenu();
                Intent startCallIntent = new Intent(Intent.ACTION_DIAL, Uri.parse(adImageFragment.getActivity()
                        .getString(R.string.ad_package_phone_id, phoneList[position])));
                adImageFragment.startOverridedActivity(adImageFragment.getActivity(), startCallIntent);
            }
        } catch (Exception e) {
            Toast.makeText(adImageFragment.getActivity(), adImageFragment.getActivity().getString(R.string.ad_toast_application_not_exist,
                    adImageFragment.getActivity().getString(R.string.ad_menu_app_name_dialer)), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Sends a plain-text send intent with the ad's address in EXTRA_EMAIL. Action 5 is reported
     * before the intent starts, so the report goes out even when no mail app is found.
     */
    private void onEmailActionInteraction() {
        try {
            AdSyncHandler.clearNotification(adImageFragment.getActivity());
            startReportService(5);
            adImageFragment.dismissDialogAdMenu();
            Intent startEmailIntent = new Intent(Intent.ACTION_SEND);
            startEmailIntent.setType("plain/text");
            startEmailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{adContentModel.getAdEmail()});
            adImageFragment.startOverridedActivity(adImageFragment.getActivity(), startEmailIntent);
        } catch (Exception e) {
            Toast.makeText(adImageFragment.getActivity(), adImageFragment.getActivity().getString(
                    R.string.ad_toast_application_not_exist, adImageFragment.getActivity().getString(R.string.ad_menu_email)), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Targets an explicit component whose package and class names come from string resources, with
     * the ad's Skype value formatted into the data URI. A missing app ends in the catch and a
     * toast.
     */
    private void onSkypeActionInteraction() {
        try {
            AdSyncHandler.clearNotification(adImageFragment.getActivity());
            startReportService(4);
            adImageFragment.dismissDialogAdMenu();
            Intent openSkypeIntent = new Intent(Intent.ACTION_VIEW);
            openSkypeIntent.setClassName(adImageFragment.getActivity()
                    .getString(R.string.ad_package_skype_name), adImageFragment.getActivity()
                    .getString(R.string.ad_package_skype_main));
            openSkypeIntent.setData(Uri.parse(adImageFragment.getActivity()
                    .getString(R.string.ad_package_skype_id, adContentModel.getAdSkype())));
            adImageFragment.startOverridedActivity(adImageFragment.getActivity(), openSkypeIntent);
        } catch (Exception e) {
            Toast.makeText(adImageFragment.getActivity(), adImageFragment.getActivity().getString(
                    R.string.ad_toast_application_not_exist, adImageFragment.getActivity().getString(R.string.ad_menu_skype)), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Same flow as the web action, but with the VK link and action 8. The failure toast names the
     * browser.
     */
    private void onVkActionInteraction() {
        try {
            AdSyncHandler.clearNotification(adImageFragment.getActivity());
            startReportService(8);
            adImageFragment.dismissDialogAdMenu();
            Intent openUserAppIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(adContentModel.getAdVkontakte().trim()));
            adImageFragment.startOverridedActivity(adImageFragment.getActivity(), openUserAppIntent);
        } catch (Exception e) {
            Toast.makeText(adImageFragment.getActivity(), adImageFragment.getActivity().getString(
                    R.string.ad_toast_application_not_exist, adImageFragment.getActivity().getString(R.string.ad_menu_app_name_browser)), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Same flow as the web action, with the Facebook link and action 7.
     */
    private void onFacebookActionInteraction() {
        try {
            AdSyncHandler.clearNotification(adImageFragment.getActivity());
            startReportService(7);
            adImageFragment.dismissDialogAdMenu();
            Intent openUserAppIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(adContentModel.getAdFacebook().trim()));
            adImageFragment.startOverridedActivity(adImageFragment.getActivity(), openUserAppIntent);
        } catch (Exception e) {
            Toast.makeText(adImageFragment.getActivity(), adImageFragment.getActivity().getString(
                    R.string.ad_toast_application_not_exist, adImageFragment.getActivity().getString(R.string.ad_menu_app_name_browser)), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Same flow as the web action, with the YouTube link and action 11.
     */
    private void onYoutubeActionInteraction() {
        try {
            AdSyncHandler.clearNotification(adImageFragment.getActivity());
            startReportService(11);
            adImageFragment.dismissDialogAdMenu();
            Intent openUserAppIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(adContentModel.getAdYoutube().trim()));
            adImageFragment.startOverridedActivity(adImageFragment.getActivity(), openUserAppIntent);
        } catch (Exception e) {
            Toast.makeText(adImageFragment.getActivity(), adImageFragment.getActivity().getString(
                    R.string.ad_toast_application_not_exist, adImageFragment.getActivity().getString(R.string.ad_menu_app_name_browser)), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Unlike the other menu actions, this one starts no report and has no try/catch. It opens
     * AdInfoActivity with the additional info text as an extra. The report tied to additional info
     * is the one infoLinkReceiver starts.
     */
    private void onInfoActionInteraction() {
        AdSyncHandler.clearNotification(adImageFragment.getActivity());
        adImageFragment.dismissDialogAdMenu();
        Intent showAdInfo = new Intent(adImageFragment.getActivity(), AdInfoActivity.class);
        showAdInfo.putExtra("EXTRAS_AD_INFO", adContentModel.getAdAdditionalInfo());
        adImageFragment.startOverridedActivity(adImageFragment.getActivity(), showAdInfo);
    }

    /**
     * Always logs an analytics event first: "close" for action 0 and "open" otherwise. It then
     * starts AdReportService unless that service is already running. Action 0 is also skipped when
     * the ad's report state is non-zero. For example, a close with report state 1 only logs the
     * event, while action 2 with report state 1 still starts the service.
     */
    private void startReportService(int actionId) {
        if (actionId == 0)
            FabricEventsSender.getInstance().sendInteractionEvent("close");
        else
            FabricEventsSender.getInstance().sendInteractionEvent("open");
        if ((adContentModel.getReportState() == 0 || actionId != 0)  //If not report send or interaction event and not service already running
                && !Utils.isMyServiceRunning(adImageFragment.getActivity(), AdReportService.class.getCanonicalName())) {
            RetargetingManager.getInstance().refreshAdUpdateRequestTime();
            Intent intent = new Intent(adImageFragment.getActivity(), AdReportService.class);
            intent.putExtra("EXTRAS_PRIMARY_KEY", adContentModel.getLogId());
            intent.putExtra("EXTRAS_ORDER_ID", adContentModel.getOrderId());
            intent.putExtra("EXTRAS_USER_ID", adContentModel.getUserId());
            intent.putExtra("EXTRAS_ACTION_ID", actionId);
            intent.putExtra("EXTRAS_SHOWTIME", timestamp);
            // Elapsed time is sent as a string: a resume at 1000 and a tap at 4500 gives "3500".
            intent.putExtra("EXTRAS_SHOWTIME_LEN", String.valueOf(System.currentTimeMillis() - timestamp));
            adImageFragment.getActivity().startService(intent);
        }
    }

    /**
     * Registered with the activity in create and matched by unregisterInfoLinkReceiver in destroy,
     * which goes through the same activity.
     */
    private void registerInfoLinkReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("ACTION_ADDITIONAL_INFO_LINK");
        adImageFragment.getActivity().registerReceiver(infoLinkReceiver, intentFilter);
    }

    private void unregisterInfoLinkReceiver() {
        adImageFragment.getActivity().unregisterReceiver(infoLinkReceiver);
    }

    /**
     * On the ACTION_ADDITIONAL_INFO_LINK broadcast, reports action 10 and closes the menu dialog.
     */
    private BroadcastReceiver infoLinkReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            startReportService(10);
            adImageFragment.dismissDialogAdMenu();
        }
    };

    /**
     * Must be called before create. With no model, create finishes the screen instead of building
     * the menu.
     */
    public void setAdContentModel(AdContentModel adContentModel) {
        this.adContentModel = adContentModel;
    }

    public AdContentModel getAdContentModel() {
        return adContentModel;
    }

    public AdImageFragmentModel getAdImageFragmentModel() {
        return adImageFragmentModel;
    }

    /**
     * Back steps out of the phone list first. While the list is shown, a press only hides it; the
     * next press cancels the dialog.
     */
    public void back(DialogInterface dialog) {
        if (adImageFragmentModel.phoneListShowState.get()) {
            adImageFragmentModel.phoneListShowState.set(false);
        } else {
            dialog.cancel();
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        // A non-negative position comes from the phone list and dials that number. A negative
        // position means a main-menu entry, dispatched on the view's tag, which holds the entry's
        // string resource id. Tags matching no case are ignored.
        if (position >= 0)
            onCallActionInteraction(position);
        else
            switch ((int) view.getTag()) {
                case R.string.ad_menu_facebook:
                    onFacebookActionInteraction();
                    break;
                case R.string.ad_menu_web:
                    onWebActionInteraction();
                    break;
                case R.string.ad_menu_call:
                    // Passes the negative position on. While the phone list is hidden, this only
                    // expands the numbers and does not index phoneList.
                    onCallActionInteraction(position);
                    break;
                case R.string.ad_menu_email:
                    onEmailActionInteraction();
                    break;
                case R.string.ad_menu_skype:
                    onSkypeActionInteraction();
                    break;
                case R.string.ad_menu_vk:
                    onVkActionInteraction();
                    break;
                case R.string.ad_menu_youtube:
                    onYoutubeActionInteraction();
                    break;
                case R.string.ad_menu_info:
                    onInfoActionInteraction();
            }
    }

    @Override
    public void create() {
        // Registers the receiver before checking the model, so destroy has a receiver to
        // unregister either way. Without a model, the activity is finished.
        registerInfoLinkReceiver();

        if (adContentModel != null) {
            initViewModel(adContentModel);
        } else moveToBack();
    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {
        // Restarting the clock on every resume means the reported length counts only from the
        // latest resume.
        timestamp = System.currentTimeMillis();
    }

    @Override
    public void destroy() {
        unregisterInfoLinkReceiver();
        // Closes the Realm passed in at construction; onTouch hands it to Utils, so touches must
        // not arrive after this.
        realm.close();
    }

    // Maps the number of menu items to a column count
    public int getColumnCount(int itemCount) {
        // 1 item gives 1 column, 2 or 4 items give 2, and every other count (3, 5, 0) gives 3. So
        // 4 entries form a 2x2 grid, and 5 fill rows of up to 3.
        int columnNum;
        switch (itemCount) {
            case 1:
                columnNum = 1;
                break;
            case 2:
                columnNum = 2;
                break;
            case 4:
                columnNum = 2;
                break;
            default:
                columnNum = 3;
        }
        return columnNum;
    }
}
