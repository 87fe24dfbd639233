/*
 * Sets up process-wide services when the app starts, and holds the Dagger graphs that screens and
 * services draw from. attachBaseContext starts crash reporting first. onCreate then configures the
 * Realm database, builds the root AppComponent, applies the saved language, starts logging to
 * logcat and a file, and sets up retargeting, TLS protocols and Stetho. Activities, fragments and
 * services reach this object through get(Context) and call a matching init method. That method
 * builds a child component, almost always on top of appComponent, and keeps it in a field until
 * the matching release method clears it.
 */
package com.quavilia;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.os.Environment;

import com.elvishew.xlog.LogConfiguration;
import com.elvishew.xlog.LogLevel;
import com.elvishew.xlog.XLog;
import com.elvishew.xlog.printer.AndroidPrinter;
import com.elvishew.xlog.printer.Printer;
import com.elvishew.xlog.printer.file.FilePrinter;
import com.elvishew.xlog.printer.file.backup.FileSizeBackupStrategy;
import com.elvishew.xlog.printer.file.naming.ChangelessFileNameGenerator;
import com.facebook.stetho.Stetho;
import com.quavilia.database.DatabaseManager;
import com.quavilia.di.component.AppComponent;
import com.quavilia.di.component.DaggerAppComponent;
import com.quavilia.di.component.activity.AdInfoActivityComponent;
import com.quavilia.di.component.activity.AdPagerGalleryActivityComponent;
import com.quavilia.di.component.activity.AdShowActivityComponent;
import com.quavilia.di.component.activity.DaggerAdInfoActivityComponent;
import com.quavilia.di.component.activity.DaggerAdPagerGalleryActivityComponent;
import com.quavilia.di.component.activity.DaggerAdShowActivityComponent;
import com.quavilia.di.component.activity.DaggerLoginActivityComponent;
import com.quavilia.di.component.activity.DaggerNavigationMainActivityComponent;
import com.quavilia.di.component.activity.DaggerNewsActivityComponent;
import com.quavilia.di.component.activity.DaggerPaymentActivityComponent;
import com.quavilia.di.component.activity.DaggerPaymentDetailsActivityComponent;
import com.quavilia.di.component.activity.DaggerPaymentHistoryActivityComponent;
import com.quavilia.di.component.activity.DaggerSettingsActivityComponent;
import com.quavilia.di.component.activity.LoginActivityComponent;
import com.quavilia.di.component.activity.NavigationMainActivityComponent;
import com.quavilia.di.component.activity.NewsActivityComponent;
import com.quavilia.di.component.activity.PaymentActivityComponent;
import com.quavilia.di.component.activity.PaymentDetailsActivityComponent;
import com.quavilia.di.component.activity.PaymentHistoryActivityComponent;
import com.quavilia.di.component.activity.SettingsActivityComponent;
import com.quavilia.di.component.fragment.AdImageFragmentComponent;
import com.quavilia.di.component.fragment.AdWebFragmentComponent;
import com.quavilia.di.component.fragment.DaggerAdImageFragmentComponent;
import com.quavilia.di.component.fragment.DaggerAdWebFragmentComponent;
import com.quavilia.di.component.fragment.DaggerFinanceFragmentComponent;
import com.quavilia.di.component.fragment.DaggerGalleryAdsFragmentComponent;
import com.quavilia.di.component.fragment.DaggerNewsFeedFragmentComponent;
import com.quavilia.di.component.fragment.DaggerTeamMembersFragmentComponent;
import com.quavilia.di.component.fragment.FinanceFragmentComponent;
import com.quavilia.di.component.fragment.GalleryAdsFragmentComponent;
import com.quavilia.di.component.fragment.NewsFeedFragmentComponent;
import com.quavilia.di.component.fragment.TeamMembersFragmentComponent;
import com.quavilia.di.component.service.AdReportServiceComponent;
import com.quavilia.di.component.service.AdUpdateServiceComponent;
import com.quavilia.di.component.service.DaggerAdReportServiceComponent;
import com.quavilia.di.component.service.DaggerAdUpdateServiceComponent;
import com.quavilia.di.component.service.DaggerDataUpdateServiceComponent;
import com.quavilia.di.component.service.DaggerNotificationForegroundServiceComponent;
import com.quavilia.di.component.service.DaggerSchedulerServiceComponent;
import com.quavilia.di.component.service.DataUpdateServiceComponent;
import com.quavilia.di.component.service.NotificationForegroundServiceComponent;
import com.quavilia.di.component.service.SchedulerServiceComponent;
import com.quavilia.di.module.AppModule;
import com.quavilia.di.module.DatabaseModule;
import com.quavilia.di.module.NetworkModule;
import com.quavilia.di.module.activity.AdInfoActivityModule;
import com.quavilia.di.module.activity.AdPagerGalleryActivityModule;
import com.quavilia.di.module.activity.AdShowActivityModule;
import com.quavilia.di.module.activity.BaseMenuActivityModule;
import com.quavilia.di.module.activity.LoginActivityModule;
import com.quavilia.di.module.activity.NavigationMainActivityModule;
import com.quavilia.di.module.activity.NewsActivityModule;
import com.quavilia.di.module.activity.PaymentActivityModule;
import com.quavilia.di.module.activity.PaymentDetailsActivityModule;
import com.quavilia.di.module.activity.PaymentHistoryActivityModule;
import com.quavilia.di.module.activity.SettingsActivityModule;
import com.quavilia.di.module.fragment.AdImageFragmentModule;
import com.quavilia.di.module.fragment.AdWebFragmentModule;
import com.quavilia.di.module.fragment.FinanceFragmentModule;
import com.quavilia.di.module.fragment.GalleryAdsFragmentModule;
import com.quavilia.di.module.fragment.NewsFeedFragmentModule;
import com.quavilia.di.module.fragment.TeamMembersFragmentModule;
import com.quavilia.internal.service.AdReportService;
import com.quavilia.internal.service.AdUpdateService;
import com.quavilia.internal.service.DataUpdateService;
import com.quavilia.internal.service.NotificationForegroundService;
import com.quavilia.internal.service.SchedulerService;
import com.quavilia.utils.LocalReportSenderFactory;
import com.quavilia.utils.LocaleUtils;
import com.quavilia.utils.RetargetingManager;
import com.quavilia.utils.Utils;
import com.quavilia.utils.logging.MyLogFlattener;
import com.quavilia.view.activity.AdInfoActivity;
import com.quavilia.view.activity.AdPagerGalleryActivity;
import com.quavilia.view.activity.AdShowActivity;
import com.quavilia.view.activity.LoginActivity;
import com.quavilia.view.activity.NavigationMainActivity;
import com.quavilia.view.activity.NewsActivity;
import com.quavilia.view.activity.PaymentActivity;
import com.quavilia.view.activity.PaymentDetailsActivity;
import com.quavilia.view.activity.PaymentHistoryActivity;
import com.quavilia.view.activity.SettingsActivity;
import com.quavilia.view.fragment.AdImageFragment;
import com.quavilia.view.fragment.AdWebFragment;
import com.quavilia.view.fragment.FinanceFragment;
import com.quavilia.view.fragment.GalleryAdsFragment;
import com.quavilia.view.fragment.NewsFeedFragment;
import com.quavilia.view.fragment.TeamMembersFragment;

import java.util.Locale;

import org.acra.ACRA;
import org.acra.annotation.ReportsCrashes;

/**
 * Registers LocalReportSenderFactory as the factory that supplies the sender ACRA hands crash
 * reports to, once ACRA.init has run in attachBaseContext.
 */
@ReportsCrashes(reportSenderFactoryClasses = {LocalReportSenderFactory.class})
public class GlobusApplication extends Application {

    // Integer held for other parts of the app through getAppCallState and setAppCallState. Nothing
    // in this class reads it, and it is 0 until something sets it.
    private int appCallState;
    // Root graph, built once in onCreate. It is null before that, so an init method or
    // getAppComponent call made earlier would see null.
    private AppComponent appComponent;
    // Each child-component field holds only the most recent component built for its service,
    // activity or fragment type. An init call overwrites it, and the matching release call sets it
    // back to null.
    private NotificationForegroundServiceComponent notificationForegroundServiceComponent;
    private AdReportServiceComponent adReportServiceComponent;
    private AdUpdateServiceComponent adUpdateServiceComponent;
    private DataUpdateServiceComponent dataUpdateServiceComponent;
    private SchedulerServiceComponent schedulerServiceComponent;
    private LoginActivityComponent loginActivityComponent;
    private AdInfoActivityComponent adInfoActivityComponent;
    private AdShowActivityComponent adShowActivityComponent;
    private SettingsActivityComponent settingsActivityComponent;
    private NewsActivityComponent newsActivityComponent;
    private PaymentActivityComponent paymentActivityComponent;
    private PaymentHistoryActivityComponent paymentHistoryActivityComponent;
    private PaymentDetailsActivityComponent paymentDetailsActivityComponent;
    private NavigationMainActivityComponent navigationMainActivityComponent;
    private AdPagerGalleryActivityComponent adPagerGalleryActivityComponent;
    private AdWebFragmentComponent adWebFragmentComponent;
    private AdImageFragmentComponent adImageFragmentComponent;
    private FinanceFragmentComponent financeFragmentComponent;
    private NewsFeedFragmentComponent newsFeedFragmentComponent;
    private TeamMembersFragmentComponent teamMembersFragmentComponent;
    private GalleryAdsFragmentComponent galleryAdsFragmentComponent;

    // Reaches the one Application object from any Context, such as an activity, a service or a
    // fragment's host, by going through getApplicationContext. The cast throws ClassCastException
    // if the manifest names a different Application class.
    public static GlobusApplication get(Context context) {
        return (GlobusApplication) context.getApplicationContext();
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Realm is configured before anything else, with the database name and schema version
        // taken from string resources. The version string is parsed with Long.valueOf, so a
        // non-numeric resource value throws NumberFormatException and stops startup.
        DatabaseManager.initRealmConfiguration(this,
                getString(R.string.app_database_name),
                Long.valueOf(getString(R.string.app_database_version)));

        // The graph must exist before initLocaleSettings, which reads preferences through
        // appComponent, and before any screen or service calls an init method. Swapping this line
        // with the next would throw NullPointerException.
        initAppComponent();
        initLocaleSettings();
        initLogger();
        // Both calls receive the application context, which lives as long as the process rather
        // than as long as a single screen.
        RetargetingManager.getInstance().setBaseContext(getApplicationContext());
        Utils.updateTlsProtocols(getApplicationContext());
        // Stetho starts with its default initializers after every other startup step has finished.
        Stetho.initializeWithDefaults(this);
    }

    // Sends each log entry to two printers at once, logcat and a text file on external storage.
    // The configuration below decides which entries reach them.
    private void initLogger() {
        // Debug messages and above are kept and verbose ones are dropped. Every entry carries the
        // fixed tag "~~~".
        LogConfiguration logConfiguration = new LogConfiguration.Builder()
                .logLevel(LogLevel.DEBUG)
                .tag("~~~")
                .build();

        // AndroidPrinter writes entries to logcat under the tag set above.
        Printer androidPrinter = new AndroidPrinter();
        // The file is <external storage>/GlobusLog/GlobusLog.txt, and the changeless name
        // generator keeps writing to that one name. The size strategy backs the file up once it
        // passes 1024 * 1024 * 2 = 2,097,152 bytes (2 MiB), so writing continues in a fresh file.
        // MyLogFlattener turns each entry into the text line that lands in the file.
        Printer filePrinter =
                new FilePrinter.Builder(
                        Environment.getExternalStorageDirectory() + "/GlobusLog")
                        .fileNameGenerator(new ChangelessFileNameGenerator("GlobusLog.txt"))
                        .backupStrategy(new FileSizeBackupStrategy(1024 * 1024 * 2))
                        .logFlattener(new MyLogFlattener())
                        .build();

        // XLog is global, so after this call every XLog use in the process goes through both
        // printers. It runs after the database, component and locale steps in onCreate.
        XLog.init(
                logConfiguration,
                androidPrinter,
                filePrinter);
    }

    // attachBaseContext runs before onCreate, so ACRA is set up before the database, Dagger,
    // locale and logging steps, and a crash in any of them can still be reported.
    @Override
    protected void attachBaseContext(Context base) {
        // The base context must be attached before ACRA.init, because ACRA is given this
        // Application as its context.
        super.attachBaseContext(base);
        ACRA.init(this);
    }

    // Chooses the UI language: the saved PREFS_LOCALE value if one exists, otherwise the system
    // language. For example, a stored "ru" builds new Locale("ru"), and with nothing stored on a
    // device set to English the default yields "en".
    private void initLocaleSettings() {
        String lang = appComponent.sharedPreferences().getString("PREFS_LOCALE", Resources.getSystem().getConfiguration().locale.getLanguage());
        // A null or empty value skips setLocale, leaving whatever locale LocaleUtils already held.
        // The configuration update below still runs.
        if (lang != null && lang.length() > 0) {
            Locale locale = new Locale(lang);
            LocaleUtils.setLocale(locale);
        }
        // Runs on every start, so the base context's current configuration is passed to
        // LocaleUtils together with the chosen locale.
        LocaleUtils.updateConfig(this, getBaseContext().getResources().getConfiguration());
    }

    // Builds the root graph from the database, network and app modules. AppModule is constructed
    // with this Application instance.
    private void initAppComponent() {
        appComponent = DaggerAppComponent.builder()
                .databaseModule(new DatabaseModule())
                .networkModule(new NetworkModule())
                .appModule(new AppModule(this))
                .build();
    }

    // Builds a new component on each call, stores it in the field and returns it to the caller. An
    // earlier instance is dropped from the field but stays usable by whoever still holds it.
    public NotificationForegroundServiceComponent initNotificationForegroundServiceComponent(NotificationForegroundService service) {
        notificationForegroundServiceComponent = DaggerNotificationForegroundServiceComponent
                .builder()
                .appComponent(appComponent)
                .build();
        // The same object is both kept here and returned, so the service and this class share one
        // instance until releaseNotificationForegroundServiceComponent runs.
        return notificationForegroundServiceComponent;
    }

    // Same build, store and return steps, built from appComponent alone;
    // releaseAdReportServiceComponent clears the field.
    public AdReportServiceComponent initAdReportServiceComponent(AdReportService service) {
        adReportServiceComponent = DaggerAdReportServiceComponent
                .builder()
                .appComponent(appComponent)
                .build();
        return adReportServiceComponent;
    }

    // Paired with releaseAdUpdateServiceComponent, which nulls the field this method sets.
    public AdUpdateServiceComponent initAdUpdateServiceComponent(AdUpdateService service) {
        adUpdateServiceComponent = DaggerAdUpdateServiceComponent
                .builder()
                .appComponent(appComponent)
                .build();
        return adUpdateServiceComponent;
    }

    // Paired with releaseDataUpdateServiceComponent; a repeated call replaces the stored component
    // with a fresh one.
    public DataUpdateServiceComponent initDataUpdateServiceComponent(DataUpdateService service) {
        dataUpdateServiceComponent = DaggerDataUpdateServiceComponent
                .builder()
                .appComponent(appComponent)
                .build();
        return dataUpdateServiceComponent;
    }

    // Paired with releaseSchedulerServiceComponent at the end of the class.
    public SchedulerServiceComponent initSchedulerServiceComponent(SchedulerService service) {
        schedulerServiceComponent = DaggerSchedulerServiceComponent
                .builder()
                .appComponent(appComponent)
                .build();
        return schedulerServiceComponent;
    }

    // Activity builders take a module constructed from the activity itself, alongside
    // appComponent, so each graph is tied to the one screen instance passed in.
    public LoginActivityComponent initLoginActivityComponent(LoginActivity activity) {
        loginActivityComponent = DaggerLoginActivityComponent.builder()
                .loginActivityModule(new LoginActivityModule(activity))
                .appComponent(appComponent)
                .build();
        return loginActivityComponent;
    }

    // This builder receives only the activity's module. No appComponent is passed, unlike the
    // other builders here.
    public AdInfoActivityComponent initAdInfoActivityComponent(AdInfoActivity activity) {
        adInfoActivityComponent = DaggerAdInfoActivityComponent.builder()
                .adInfoActivityModule(new AdInfoActivityModule(activity))
                .build();
        return adInfoActivityComponent;
    }

    public AdShowActivityComponent initAdShowActivityComponent(AdShowActivity activity) {
        // Paired with releaseAdShowActivityComponent, which drops the stored reference.
        adShowActivityComponent = DaggerAdShowActivityComponent.builder()
                .adShowActivityModule(new AdShowActivityModule(activity))
                .appComponent(appComponent)
                .build();
        return adShowActivityComponent;
    }

    public SettingsActivityComponent initSettingsActivityComponent(SettingsActivity activity) {
        // Paired with releaseSettingsActivityComponent.
        settingsActivityComponent = DaggerSettingsActivityComponent.builder()
                .settingsActivityModule(new SettingsActivityModule(activity))
                .appComponent(appComponent)
                .build();
        return settingsActivityComponent;
    }

    public NewsActivityComponent initNewsActivityComponent(NewsActivity activity) {
        // The news, payment, payment history, payment details and main navigation builders also
        // take a BaseMenuActivityModule built from the same activity. Each of those five graphs
        // therefore gets two modules wrapping one instance.
        newsActivityComponent = DaggerNewsActivityComponent.builder()
                .baseMenuActivityModule(new BaseMenuActivityModule(activity))
                .newsActivityModule(new NewsActivityModule(activity))
                .appComponent(appComponent)
                .build();
        return newsActivityComponent;
    }

    public PaymentActivityComponent initPaymentActivityComponent(PaymentActivity activity) {
        // Both modules wrap the same PaymentActivity; releasePaymentActivityComponent clears the
        // field afterwards.
        paymentActivityComponent = DaggerPaymentActivityComponent.builder()
                .baseMenuActivityModule(new BaseMenuActivityModule(activity))
                .paymentActivityModule(new PaymentActivityModule(activity))
                .appComponent(appComponent)
                .build();
        return paymentActivityComponent;
    }

    public PaymentHistoryActivityComponent initPaymentHistoryActivityComponent(PaymentHistoryActivity activity) {
        paymentHistoryActivityComponent = DaggerPaymentHistoryActivityComponent.builder()
                .baseMenuActivityModule(new BaseMenuActivityModule(activity))
                .paymentHistoryActivityModule(new PaymentHistoryActivityModule(activity))
                .appComponent(appComponent)
                .build();
        return paymentHistoryActivityComponent;
    }

    public PaymentDetailsActivityComponent initPaymentDetailsActivityComponent(PaymentDetailsActivity activity) {
        paymentDetailsActivityComponent = DaggerPaymentDetailsActivityComponent.builder()
                .baseMenuActivityModule(new BaseMenuActivityModule(activity))
                .paymentDetailsActivityModule(new PaymentDetailsActivityModule(activity))
                .appComponent(appComponent)
                .build();
        return paymentDetailsActivityComponent;
    }

    public NavigationMainActivityComponent initNavigationMainActivityComponent(NavigationMainActivity activity) {
        // Same two-module pattern as the news builder; releaseNavigationMainActivityComponent
        // clears it.
        navigationMainActivityComponent = DaggerNavigationMainActivityComponent.builder()
                .baseMenuActivityModule(new BaseMenuActivityModule(activity))
                .navigationMainActivityModule(new NavigationMainActivityModule(activity))
                .appComponent(appComponent)
                .build();
        return navigationMainActivityComponent;
    }

    public AdPagerGalleryActivityComponent initAdPagerGalleryActivityComponent(AdPagerGalleryActivity activity) {
        // Paired with releaseAdPagerGalleryActivityComponent.
        adPagerGalleryActivityComponent = DaggerAdPagerGalleryActivityComponent.builder()
                .adPagerGalleryActivityModule(new AdPagerGalleryActivityModule(activity))
                .appComponent(appComponent)
                .build();
        return adPagerGalleryActivityComponent;
    }

    public AdWebFragmentComponent initAdWebFragmentComponent(AdWebFragment fragment) {
        // Fragment builders follow the activity pattern, with a module wrapping the fragment
        // instance passed in. The component stays referenced here until
        // releaseAdWebFragmentComponent runs.
        adWebFragmentComponent = DaggerAdWebFragmentComponent.builder()
                .adWebFragmentModule(new AdWebFragmentModule(fragment))
                .appComponent(appComponent)
                .build();
        return adWebFragmentComponent;
    }

    public AdImageFragmentComponent initAdImageFragmentComponent(AdImageFragment fragment) {
        // Paired with releaseAdImageFragmentComponent.
        adImageFragmentComponent = DaggerAdImageFragmentComponent.builder()
                .adImageFragmentModule(new AdImageFragmentModule(fragment))
                .appComponent(appComponent)
                .build();
        return adImageFragmentComponent;
    }

    public FinanceFragmentComponent initFinanceFragmentComponent(FinanceFragment fragment) {
        // Paired with releaseFinanceFragmentComponent.
        financeFragmentComponent = DaggerFinanceFragmentComponent.builder()
                .financeFragmentModule(new FinanceFragmentModule(fragment))
                .appComponent(appComponent)
                .build();
        return financeFragmentComponent;
    }

    // Named initNewsFragmentComponent, while the matching clear is
    // releaseNewsFeedFragmentComponent; both work on newsFeedFragmentComponent.
    public NewsFeedFragmentComponent initNewsFragmentComponent(NewsFeedFragment fragment) {
        newsFeedFragmentComponent = DaggerNewsFeedFragmentComponent.builder()
                .newsFeedFragmentModule(new NewsFeedFragmentModule(fragment))
                .appComponent(appComponent)
                .build();
        return newsFeedFragmentComponent;
    }

    public TeamMembersFragmentComponent initTeamMembersFragmentComponent(TeamMembersFragment fragment) {
        // Paired with releaseTeamMembersFragmentComponent.
        teamMembersFragmentComponent = DaggerTeamMembersFragmentComponent.builder()
                .teamMembersFragmentModule(new TeamMembersFragmentModule(fragment))
                .appComponent(appComponent)
                .build();
        return teamMembersFragmentComponent;
    }

    public GalleryAdsFragmentComponent initGalleryAdsFragmentComponent(GalleryAdsFragment fragment) {
        // Paired with releaseGalleryAdsFragmentComponent.
        galleryAdsFragmentComponent = DaggerGalleryAdsFragmentComponent.builder()
                .galleryAdsFragmentModule(new GalleryAdsFragmentModule(fragment))
                .appComponent(appComponent)
                .build();
        return galleryAdsFragmentComponent;
    }

    // Returns null until onCreate has built the graph; after that it returns the same instance for
    // the life of the process.
    public AppComponent getAppComponent() {
        return appComponent;
    }

    public int getAppCallState() {
        return appCallState;
    }

    // Stores any int without checking it; the value lasts only as long as this process.
    public void setAppCallState(int appCallState) {
        this.appCallState = appCallState;
    }

    // Release methods only drop this class's reference, so the component can be garbage collected
    // once its caller lets go of it too. Calling one twice, or before the matching init, only
    // leaves the field null.
    public void releaseDataUpdateServiceComponent() {
        dataUpdateServiceComponent = null;
    }

    public void releaseAdUpdateServiceComponent() {
        adUpdateServiceComponent = null;
    }

    public void releaseAdReportServiceComponent() {
        adReportServiceComponent = null;
    }

    // Clearing the field does not stop the service or affect the component instance the service
    // already holds.
    public void releaseNotificationForegroundServiceComponent() {
        notificationForegroundServiceComponent = null;
    }

    // Fragment release methods leave the fragment and its injected objects untouched; only the
    // stored component reference goes away.
    public void releaseGalleryAdsFragmentComponent() {
        galleryAdsFragmentComponent = null;
    }

    public void releaseTeamMembersFragmentComponent() {
        teamMembersFragmentComponent = null;
    }

    public void releaseNewsFeedFragmentComponent() {
        newsFeedFragmentComponent = null;
    }

    public void releaseFinanceFragmentComponent() {
        financeFragmentComponent = null;
    }

    public void releaseAdWebFragmentComponent() {
        adWebFragmentComponent = null;
    }

    public void releaseAdImageFragmentComponent() {
        adImageFragmentComponent = null;
    }

    public void releasePaymentDetailsActivityComponent() {
        paymentDetailsActivityComponent = null;
    }

    public void releasePaymentHistoryActivityComponent() {
        paymentHistoryActivityComponent = null;
    }

    public void releasePaymentActivityComponent() {
        paymentActivityComponent = null;
    }

    public void releaseNewsActivityComponent() {
        newsActivityComponent = null;
    }

    // After this, the next initLoginActivityComponent call builds a fresh graph with a new
    // LoginActivityModule.
    public void releaseLoginActivityComponent() {
        loginActivityComponent = null;
    }

    public void releaseSettingsActivityComponent() {
        settingsActivityComponent = null;
    }

    public void releaseAdInfoActivityComponent() {
        adInfoActivityComponent = null;
    }

    public void releaseAdShowActivityComponent() {
        adShowActivityComponent = null;
    }

    public void releaseAdPagerGalleryActivityComponent() {
        adPagerGalleryActivityComponent = null;
    }

    public void releaseNavigationMainActivityComponent() {
        navigationMainActivityComponent = null;
    }

    // Like the other release methods, this only clears the reference that
    // initSchedulerServiceComponent set.
    public void releaseSchedulerServiceComponent() {
        schedulerServiceComponent = null;
    }
}
