package com.quavilia.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.PowerManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.support.v4.content.ContextCompat;

import com.elvishew.xlog.XLog;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.security.ProviderInstaller;
import com.quavilia.GlobusApplication;
import com.quavilia.database.DatabaseManager;
import com.quavilia.model.AdContentModel;
import com.quavilia.model.AnticlickerInfoModel;
import com.quavilia.model.ClickerCoordsModel;
import com.quavilia.model.KeyValueModel;
import com.quavilia.model.SecurityInfoModel;
import com.quavilia.model.SecurityInfoModel.Answers;
import com.quavilia.model.UserModel;
import com.quavilia.network.HtmlManager;

import io.realm.Realm;
import io.realm.RealmResults;

import java.io.File;
import java.io.IOException;
import java.math.BigInteger;
import java.net.NetworkInterface;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.spec.RSAPublicKeySpec;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import javax.crypto.Cipher;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class Utils {

    /**
     * The servers' time format, also used for the times the app shows and logs.
     */
    private static final String TIME_FORMAT = "yyyy-MM-dd HH:mm:ss";
    /**
     * What Android answers for the MAC address since version 6, when the real one is hidden.
     */
    private static final String SYNTHETIC_MAC = "02:00:00:00:00:00";
    /**
     * The device id the TCP server reads after the device type is this many ASCII characters.
     */
    private static final int DEVICE_ID_LENGTH = 16;

    /**
     * An info line for the app's log file (XLog writes it to GlobusLog/GlobusLog.txt).
     */
    public static void writeImportantLog(String message) {
        XLog.i(message);
    }

    /**
     * Like writeImportantLog(String), naming the component that writes; isError logs it as an error.
     */
    public static void writeImportantLog(String message, boolean isError, Context context) {
        String line = (context == null ? "" : context.getClass().getSimpleName() + ": ") + message;
        if (isError) {
            XLog.e(line);
        } else {
            XLog.i(line);
        }
    }

    /**
     * Returns null for null or text not in the servers' time format.
     */
    public static Date convertStringToDate(String time) {
        if (time == null) return null;
        try {
            return new SimpleDateFormat(TIME_FORMAT, Locale.US).parse(time);
        } catch (ParseException e) {
            return null;
        }
    }

    public static String convertTimestampToString(long timestamp) {
        return new SimpleDateFormat(TIME_FORMAT, Locale.US).format(new Date(timestamp));
    }

    /**
     * The servers give UTC times: this is the same moment on the device's clock face.
     */
    public static long getCurrentTimeWithOffset(Date date) {
        return date.getTime() + TimeZone.getDefault().getOffset(date.getTime());
    }

    /**
     * Lower-case hex MD5 of the trimmed, lower-case text, as Gravatar takes e-mails.
     */
    public static String md5(String text) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            String normalized = text == null ? "" : text.trim().toLowerCase(Locale.US);
            return byteArrayToHexString(digest.digest(normalized.getBytes(StandardCharsets.UTF_8)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public static String byteArrayToHexString(byte[] bytes) {
        if (bytes == null) return null;
        StringBuilder hex = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            hex.append(String.format(Locale.US, "%02x", b & 0xff));
        }
        return hex.toString();
    }

    public static String byteArrayToString(byte[] bytes) {
        return bytes == null ? "" : new String(bytes, StandardCharsets.UTF_8);
    }

    /**
     * Encrypts with the server's RSA key (RSA/ECB/PKCS1Padding); null when the key is unusable.
     */
    public static byte[] encryptCredentials(KeyValueModel key, byte[] data) {
        try {
            BigInteger modulus = new BigInteger(1, Base64.decode(key.getModulus(), Base64.DEFAULT));
            BigInteger exponent = new BigInteger(1, Base64.decode(key.getExponent(), Base64.DEFAULT));
            PublicKey publicKey = KeyFactory.getInstance("RSA").generatePublic(new RSAPublicKeySpec(modulus, exponent));
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, publicKey);
            return cipher.doFinal(data);
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            XLog.e("encryptCredentials", e);
            return null;
        }
    }

    /**
     * The Wi-Fi MAC address, or the synthetic one when the system hides it.
     */
    public static String getMacAddr() {
        try {
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (!networkInterface.getName().equalsIgnoreCase("wlan0")) continue;
                byte[] mac = networkInterface.getHardwareAddress();
                if (mac == null) break;
                StringBuilder address = new StringBuilder();
                for (byte b : mac) {
                    if (address.length() > 0) address.append(':');
                    address.append(String.format(Locale.US, "%02X", b & 0xff));
                }
                return address.toString();
            }
        } catch (Exception e) {
            XLog.e("getMacAddr", e);
        }
        return SYNTHETIC_MAC;
    }

    public static boolean isMacSynthetic(String mac) {
        return mac == null || SYNTHETIC_MAC.equals(mac);
    }

    /**
     * The device's id for the TCP server: the MAC's hex digits where the system shows it, else the
     * ANDROID_ID, as 16 ASCII characters.
     */
    public static byte[] getMacOrDeviceId(Context context) {
        String mac = getMacAddr();
        String id = isMacSynthetic(mac) ? Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID)
                : mac.replace(":", "");
        if (id == null) id = "";
        StringBuilder padded = new StringBuilder(id.toLowerCase(Locale.US));
        while (padded.length() < DEVICE_ID_LENGTH) padded.insert(0, '0');
        return padded.substring(padded.length() - DEVICE_ID_LENGTH).getBytes(StandardCharsets.US_ASCII);
    }

    public static String getMacOrDeviceIdStr(Context context) {
        return new String(getMacOrDeviceId(context), StandardCharsets.US_ASCII);
    }

    public static Answers isDeviceRooted() {
        if (Build.TAGS != null && Build.TAGS.contains("test-keys")) return Answers.YES;
        for (String path : new String[]{"/system/bin/su", "/system/xbin/su", "/sbin/su", "/system/app/Superuser.apk"}) {
            if (new File(path).exists()) return Answers.YES;
        }
        return Answers.NO;
    }

    public static String getPackageVersionCode(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return String.valueOf(info.versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * YES when the installed package carries a signing certificate.
     */
    public static Answers checkAppIsSigned(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            return info.signatures != null && info.signatures.length > 0 ? Answers.YES : Answers.NO;
        } catch (PackageManager.NameNotFoundException e) {
            return Answers.UNKNOWN;
        }
    }

    public static Answers checkIfInstallerIsGPlay(Context context) {
        try {
            String installer = context.getPackageManager().getInstallerPackageName(context.getPackageName());
            return "com.android.vending".equals(installer) ? Answers.YES : Answers.NO;
        } catch (IllegalArgumentException e) {
            return Answers.UNKNOWN;
        }
    }

    /**
     * Lets Google Play services bring the security provider (and with it TLS) up to date; where
     * Play services are missing the system's provider stays.
     */
    public static void updateTlsProtocols(Context context) {
        try {
            ProviderInstaller.installIfNeeded(context);
        } catch (GooglePlayServicesRepairableException | GooglePlayServicesNotAvailableException e) {
            writeImportantLog("updateTlsProtocols: " + e.getMessage());
        }
    }

    public static boolean hasPermissions(Context context, String... permissions) {
        if (context == null) return false;
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) return false;
        }
        return true;
    }

    /**
     * The type of the active network ("WIFI", "MOBILE", ...), or "NONE" without one.
     */
    public static String getNetworkType(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager == null ? null : connectivityManager.getActiveNetworkInfo();
        return networkInfo == null ? "NONE" : networkInfo.getTypeName();
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager == null ? null : connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    /**
     * Opens the page in the browser; without a browser it is only logged.
     */
    public static void goToWebPage(Context context, String url) {
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            writeImportantLog("No browser for " + url, true, context);
        }
    }

    /**
     * True when the app may draw over other apps (always before Android 6).
     */
    public static boolean isOverlayWindowEnabled(Context context) {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(context);
    }

    public static int dp2px(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    /**
     * The screen's diagonal in inches.
     */
    public static double getDisplayMetrics(Context context) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        double widthInches = displayMetrics.widthPixels / (double) displayMetrics.xdpi;
        double heightInches = displayMetrics.heightPixels / (double) displayMetrics.ydpi;
        return Math.sqrt(widthInches * widthInches + heightInches * heightInches);
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * True for a team member who joined more than a month ago or on an unknown date: the ones
     * DatabaseManager.countNewTeamMembers does not count as new.
     */
    public static boolean isUserNotNew(Date date) {
        GregorianCalendar monthAgo = new GregorianCalendar();
        monthAgo.add(GregorianCalendar.MONTH, -1);
        return date == null || !date.after(monthAgo.getTime());
    }

    /**
     * False for no context and for an activity that is finishing or destroyed, which Glide cannot
     * load into.
     */
    public static boolean isValidContextForGlide(Context context) {
        if (context == null) return false;
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            return !activity.isDestroyed() && !activity.isFinishing();
        }
        return true;
    }

    /**
     * Writes the device, its Android version, the app's version code and the network to the log.
     */
    public static void writePhoneDataToLog(Context context) {
        writeImportantLog("PHONE: " + Build.MANUFACTURER + " " + Build.MODEL
                + ", Android " + Build.VERSION.RELEASE + " (API " + Build.VERSION.SDK_INT + ")"
                + ", version code " + getPackageVersionCode(context)
                + ", network " + getNetworkType(context), false, context);
    }

    /**
     * True when a service of this app with the given class name is running.
     */
    public static boolean isMyServiceRunning(Context context, String serviceClassName) {
        if (context == null) return false;
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (activityManager == null) return false;
        List<ActivityManager.RunningServiceInfo> services = activityManager.getRunningServices(Integer.MAX_VALUE);
        if (services == null) return false;
        for (ActivityManager.RunningServiceInfo service : services) {
            if (service.service.getClassName().equals(serviceClassName)) return true;
        }
        return false;
    }

    /**
     * True when the ad screen may be put up unseen: the screen is off and no call is ringing or in
     * progress (the call state CallStateListener records in GlobusApplication), so a screen turned
     * off by a call does not count.
     */
    public static boolean isScreenStateSafe(Context context) {
        PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        boolean screenOff = powerManager != null && !powerManager.isInteractive();
        return screenOff && GlobusApplication.get(context).getAppCallState() == TelephonyManager.CALL_STATE_IDLE;
    }

    /**
     * AdShowActivity is started from services and receivers, outside any activity, which needs a
     * new task.
     */
    public static void adShowActivityIntentParams(Intent intent) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    /**
     * Stores a touch on an ad (sourceScreen is ClickerCoordsModel.AD_IMAGE_FRAGMENT or
     * AD_WEB_FRAGMENT) and looks for a click pattern in the user's latest clicks: the newest clicks
     * landing exactly where the same number of clicks just before them did, at least two clicks
     * each time. A pattern is sent to the server as a clicker report (task 13) for the signed-in
     * userModel; without one it is only logged.
     */
    public static void saveClickerCoord(DatabaseManager databaseManager, Realm realm, HtmlManager htmlManager,
                                        UserModel userModel, Context context, float x, float y, int sourceScreen,
                                        long userId, AdContentModel adContentModel) {
        // Newest first, at most 100.
        RealmResults<ClickerCoordsModel> clicks = databaseManager.saveNewClickState(realm,
                new ClickerCoordsModel(userId, x, y, sourceScreen));
        int length = 0;
        for (int l = 2; l * 2 <= clicks.size() && length == 0; l++) {
            boolean repeated = true;
            for (int i = 0; i < l && repeated; i++) {
                repeated = clicks.get(i).getX() == clicks.get(i + l).getX()
                        && clicks.get(i).getY() == clicks.get(i + l).getY();
            }
            if (repeated) length = l;
        }
        if (length == 0) return;
        String clickSequence = ClickerCoordsModel.getCoordsChain(clicks, 0, length * 2 - 1);
        writeImportantLog("anticlicker: repeated clicks " + clickSequence + " on order " + adContentModel.getOrderId());
        if (userModel == null) return;
        AnticlickerInfoModel anticlickerInfoModel = new AnticlickerInfoModel(context, null, null,
                SecurityInfoModel.isFractionalDisplayCoords(), clicks.get(0).getCoords(), clickSequence,
                sourceScreen, adContentModel.getOrderId(), adContentModel.getLogId());
        htmlManager.postClickerAsync(userModel, anticlickerInfoModel).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                writeImportantLog("anticlicker: report failed: " + e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                writeImportantLog("anticlicker: report sent: " + response.body().string());
            }
        });
    }

    /**
     * The number the text holds, or defaultValue for null or text that is not an int.
     */
    public static int string2int(String value, int defaultValue) {
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException | NullPointerException e) {
            return defaultValue;
        }
    }

    /**
     * The current time in milliseconds since the epoch, as AlarmManager's RTC alarms take it.
     */
    public static long getGregorianTime() {
        return new GregorianCalendar().getTimeInMillis();
    }
}
