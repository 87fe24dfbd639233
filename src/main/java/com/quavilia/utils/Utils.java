package com.quavilia.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.util.Base64;
import android.support.v4.content.ContextCompat;

import com.elvishew.xlog.XLog;
import com.quavilia.model.KeyValueModel;
import com.quavilia.model.SecurityInfoModel.Answers;

import java.io.File;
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
import java.util.Locale;
import java.util.TimeZone;

import javax.crypto.Cipher;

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

    public static boolean hasPermissions(Context context, String... permissions) {
        if (context == null) return false;
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) return false;
        }
        return true;
    }
}
