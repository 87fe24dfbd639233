/*
 * Talks to one ad server over short-lived TCP connections, using a binary protocol written with
 * DataOutputStream and read with DataInputStream, both big-endian. Each public method opens its
 * own socket with Nagle disabled and a 50-second connect timeout. It writes a request-type byte, a
 * protocol-version byte and, for most requests, a device-type byte, then reads a one-byte response
 * code in which 0 means success. Authentication first receives a server key and uses it to encrypt
 * the password; ad requests return a length-prefixed payload and acknowledge it; reports return a
 * boolean. The only shared mutable state is isAdContentRetry, used by the two-argument
 * adContentRequest, and every method closes its streams and socket quietly in finally.
 */
package com.quavilia.network;

import android.content.Context;
import android.location.Location;
import android.util.Log;

import com.elvishew.xlog.XLog;
import com.quavilia.model.AdContentModel;
import com.quavilia.model.DisplayParamsModel;
import com.quavilia.model.KeyValueModel;
import com.quavilia.model.UIDsModel;
import com.quavilia.utils.FabricEventsSender;
import com.quavilia.utils.FileUtils;
import com.quavilia.utils.Utils;
import com.quavilia.utils.XmlParserUtils;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketTimeoutException;

import org.apache.commons.io.IOUtils;

public class TcpManager {
    private final String TAG = getClass().getSimpleName();

    // Server connection variables
    public static final long ERROR_AUTH = -1;
    public static final long ERROR_TRY_LATER = -2;
    /**
     * authUserRequest stores ERROR_SERVER in the guid when an IOException occurs; other negative
     * guids there are a nonzero server code negated, so a code of 2 gives -2.
     */
    public static final long ERROR_SERVER = -404;
    /**
     * Request-type codes go out as the first byte of a request and select the server operation.
     */
    private final int USER_AUTH_REQUEST = 1;
    private final int NEW_AD_REQUEST = 4;
    private final int AD_SEEN_REPORT = 8;
    private final int AD_WEB_CONFIRM_REQUEST = 10;

    /**
     * Version byte sent second: authentication and the located ad request send 17, while the
     * reports and the short ad request send 10.
     */
    private final int PROTOCOL_VERSION_V10 = 10;
    private final int PROTOCOL_VERSION_V11 = 11;
    private final int PROTOCOL_VERSION_V14 = 14;
    private final int PROTOCOL_VERSION_V15 = 15;
    private final int PROTOCOL_VERSION_V16 = 16;
    private final int PROTOCOL_VERSION_V17 = 17;
    private final int PROTOCOL_DEVICE_ANDROID = 0;
    /**
     * Used both as the server's response code (0 is success) and as a flag byte that tells the
     * server whether an optional block follows.
     */
    private final int POSITIVE = 0;
    private final int NEGATIVE = 1;
    /** Set while adContentRequest retries after a timeout, so the retry is made only once. */
    private boolean isAdContentRetry;

    /**
     * Sends type 1 and version 17, then reads a code; on 0 it reads a 4-byte key length and the
     * key, encrypts the password, and sends username, password, device type and device id; on a
     * login code of 0 it reads an 8-byte guid, a 16-byte uid and three one-byte-length-prefixed
     * fields.
     */
    public UIDsModel authUserRequest(String username, String pass, Context context) {
        int responseCode;
        int loginResponseCode;
        // Stays -1 if the key length check fails, so the caller then gets -1 with an all-zero uID.
        long guid = -1;
        DataInputStream in = null;
        DataOutputStream out = null;
        Socket s = null;
        InputStream is = null;
        OutputStream os = null;

        // Filled by readFully only after a successful login; otherwise it is returned as 16 zero
        // bytes.
        byte[] uID = new byte[16];
        byte[] email = null;
        byte[] firstname = null;
        byte[] lastname = null;
        try {
            s = new Socket();
            s.setTcpNoDelay(true);
            // The 50000 ms limit applies only to connecting; no read timeout is set, so the reads
            // below block until data or close.
            s.connect(new InetSocketAddress(InetAddress.getByName("ads.host.example"), 20004), 50000);
            is = s.getInputStream();
            os = s.getOutputStream();
            in = new DataInputStream(is);

            out = new DataOutputStream(os);
            out.write(USER_AUTH_REQUEST);
            out.write(PROTOCOL_VERSION_V17);
            // read returns -1 if the server closes without replying, which is not POSITIVE, so
            // guid becomes -1 * -1 = 1.
            responseCode = in.read();

            if (responseCode == POSITIVE) {
                int rsaSize = in.readInt();
                // readSized either returns exactly rsaSize bytes or throws, which leads to the
                // ERROR_SERVER path.
                byte[] rsaKey = readSized(in, rsaSize);
                if (rsaKey.length == rsaSize) {
                    XmlParserUtils xmlParserUtils = new XmlParserUtils();
                    // The received bytes are parsed as XML into a key model that
                    // encryptCredentials uses for the password.
                    KeyValueModel key = xmlParserUtils.parseXmlKey(rsaKey);
                    byte[] encPass = Utils.encryptCredentials(key, pass.getBytes());


                    // write(int) sends only the low 8 bits, so the username's byte length goes out
                    // as one byte.
                    out.write(username.toLowerCase().getBytes().length);
                    out.write(username.toLowerCase().getBytes());

                    // The encrypted password is framed with a 4-byte length, unlike the username's
                    // one-byte length.
                    out.writeInt(encPass.length);
                    out.write(encPass);

                    //DEVICE
                    out.write(PROTOCOL_DEVICE_ANDROID);
                    // Written raw with no length prefix, so the server must already know how many
                    // bytes the device id takes.
                    byte[] macOrDeviceId = Utils.getMacOrDeviceId(context);
                    out.write(macOrDeviceId);
                    // Each byte is cast to a char one by one only to build a readable string for
                    // the debug log.
                    StringBuilder id = new StringBuilder();
                    for (byte mac : macOrDeviceId) {
                        id.append((char) mac);
                    }
                    Log.d("secret", "authUserRequest: sent Id: " + id.toString());

                    // Pushes the whole login message out before the blocking read of the login
                    // result.
                    out.flush();


                    loginResponseCode = in.read();

                    if (loginResponseCode == POSITIVE) {
                        guid = in.readLong();

                        // readFully blocks until all 16 bytes arrive or throws EOFException.
                        in.readFully(uID);


                        // readByte is signed, so each of these three length-prefixed fields can be
                        // at most 127 bytes long.
                        int emailSize = in.readByte();
                        email = new byte[emailSize];
                        in.readFully(email);

                        int firstNameSize = in.readByte();
                        firstname = new byte[firstNameSize];
                        in.readFully(firstname);

                        int lastNameSize = in.readByte();
                        lastname = new byte[lastNameSize];
                        in.readFully(lastname);
                    } else guid = -1 * loginResponseCode;

                }
            } else {
                // A refused first step is reported the same way as a refused login, as the negated
                // response code.
                guid = -1 * responseCode;


            }

        } catch (IOException e) {
            // Whatever email and first name were read before the failure are kept in the model.
            guid = ERROR_SERVER;
            lastname = null;
            Log.e(TAG, Log.getStackTraceString(e));
            XLog.e("! TcpManager.authUserRequest", e);
        } finally {

            // closeQuietly skips null and swallows close errors, so this cleanup also works when
            // connect failed before any stream existed.
            org.apache.commons.io.IOUtils.closeQuietly(in);
            org.apache.commons.io.IOUtils.closeQuietly(out);
            org.apache.commons.io.IOUtils.closeQuietly(is);
            org.apache.commons.io.IOUtils.closeQuietly(os);
            org.apache.commons.io.IOUtils.closeQuietly(s);
        }

        Log.d(TAG, "authUserRequest: " + new String(uID));

        // Callers tell success from failure by the guid's sign; the uid and profile fields are
        // only meaningful when it is positive.
        UIDsModel model = new UIDsModel(guid, uID);
        model.setEmail(email);
        model.setFirstName(firstname);
        model.setLastName(lastname);
        return model;
    }

    /**
     * Returns true only when the server answers 0; responseCode starts at 1, so an IOException
     * gives false, and an early close gives -1, also false.
     */
    public boolean adSeenReport(AdContentModel adContentModel) {
        long userId = adContentModel.getUserId();
        // Order and log IDs are stored as strings; a non-numeric value throws
        // NumberFormatException before any socket is opened.
        int orderId = Integer.valueOf(adContentModel.getOrderId());
        long logId = Long.valueOf(adContentModel.getLogId());
        int action = adContentModel.getActionType();
        float showTimeLength = adContentModel.getShowTimeLength();
        long showTime = adContentModel.getShowTime();
        int responseCode = 1;
        DataInputStream in = null;
        DataOutputStream out = null;
        Socket s = null;
        InputStream is = null;
        OutputStream os = null;
        try {
            s = new Socket();
            s.setTcpNoDelay(true);
            s.connect(new InetSocketAddress(InetAddress.getByName("ads.host.example"), 20004), 50000);
            is = s.getInputStream();
            os = s.getOutputStream();

            in = new DataInputStream(is);

            out = new DataOutputStream(os);
            out.writeByte(AD_SEEN_REPORT);
            out.writeByte(PROTOCOL_VERSION_V10);
            out.writeByte(PROTOCOL_DEVICE_ANDROID);
            out.writeLong(userId);
            out.writeInt(orderId);
            out.writeLong(logId);
            out.writeByte(action);
            // Converts the show length before rounding, for example 2500 becomes 2.5 and is sent
            // as 3.
            out.writeInt(Math.round(showTimeLength/1000));
            out.writeLong(showTime);

            // When either network is marked published, the two URLs are sent joined with no
            // separator, after a flag byte and a 4-byte length.
            if (adContentModel.isFacebookPublished() || adContentModel.isVkontaktePublished()) {
                out.writeByte(POSITIVE);
                // writeBytes emits one byte per char, so the char count used as the length matches
                // the number of bytes sent.
                out.writeInt((adContentModel.getUrlFacebook() + adContentModel.getUrlVkontakte()).length());
                out.writeBytes(adContentModel.getUrlFacebook() + adContentModel.getUrlVkontakte());
            } else
                out.writeByte(NEGATIVE);

            responseCode = in.read();
            FileUtils.writeLog("Report content response " + responseCode);
            Log.i(TAG, "Report content response " + responseCode);


        } catch (IOException e) {
            Log.e(TAG, Log.getStackTraceString(e));
        } finally {

            org.apache.commons.io.IOUtils.closeQuietly(in);
            org.apache.commons.io.IOUtils.closeQuietly(out);
            org.apache.commons.io.IOUtils.closeQuietly(is);
            org.apache.commons.io.IOUtils.closeQuietly(os);
            org.apache.commons.io.IOUtils.closeQuietly(s);
        }
        return responseCode == 0;
    }

    // Reports that the ad was confirmed on the web
    public boolean adWebConfirmationReport(AdContentModel adContentModel) {
        // Same framing as adSeenReport, but the body holds only user, order and log IDs, with no
        // action, timing or URL block.
        long userId = adContentModel.getUserId();
        int orderId = Integer.valueOf(adContentModel.getOrderId());
        long logId = Long.valueOf(adContentModel.getLogId());
        int responseCode = 1;
        DataInputStream in = null;
        DataOutputStream out = null;
        Socket s = null;
        InputStream is = null;
        OutputStream os = null;
        try {
            s = new Socket();
            s.setTcpNoDelay(true);
            s.connect(new InetSocketAddress(InetAddress.getByName("ads.host.example"), 20004), 50000);
            is = s.getInputStream();
            os = s.getOutputStream();

            in = new DataInputStream(is);

            out = new DataOutputStream(os);
            out.writeByte(AD_WEB_CONFIRM_REQUEST);
            out.writeByte(PROTOCOL_VERSION_V10);
            out.writeByte(PROTOCOL_DEVICE_ANDROID);
            out.writeLong(userId);
            out.writeInt(orderId);
            out.writeLong(logId);

            out.flush();

            // A 0 here makes the method return true; an early close gives -1 and an IOException
            // leaves 1, both false.
            responseCode = in.read();

            FileUtils.writeLog("Update webContent confirmation response " + responseCode);
            Log.i(TAG, "Update webContent confirmation response " + responseCode);

        } catch (IOException e) {
            Log.e(TAG, Log.getStackTraceString(e));
        } finally {
            org.apache.commons.io.IOUtils.closeQuietly(in);
            org.apache.commons.io.IOUtils.closeQuietly(out);
            org.apache.commons.io.IOUtils.closeQuietly(is);
            org.apache.commons.io.IOUtils.closeQuietly(os);
            org.apache.commons.io.IOUtils.closeQuietly(s);
        }
        return responseCode == 0;
    }

    /**
     * Version-17 ad request: screen size, user id, a fixed-size location block and a raw
     * signature; it returns the ad payload, or null when the server refuses or the connection
     * fails.
     */
    public byte[] adContentRequest(DisplayParamsModel displayParamsModel, Location location, long userId, byte[] uidSignature) throws InterruptedException {
        Log.d(TAG, "adContentRequest: uidSignature: ");
        int responseCode;
        DataInputStream in = null;
        DataOutputStream out = null;
        byte[] newAdContent = null;
        Socket s = null;
        InputStream is = null;
        OutputStream os = null;
        try {
            s = new Socket();
            s.setTcpNoDelay(true);
            s.connect(new InetSocketAddress(InetAddress.getByName("ads.host.example"), 20004), 50000);
            is = s.getInputStream();
            os = s.getOutputStream();

            in = new DataInputStream(is);

            out = new DataOutputStream(os);
            out.write(NEW_AD_REQUEST);
            out.write(PROTOCOL_VERSION_V17);

            out.write(PROTOCOL_DEVICE_ANDROID);


            // writeByte keeps only the low 8 bits, so a width of 300 reaches the server as 44.
            out.writeByte(displayParamsModel.getWidth());
            Log.d(TAG, "adContentRequest: getWidth: " + displayParamsModel.getWidth());
            out.writeByte(displayParamsModel.getHeight());
            Log.d(TAG, "adContentRequest: getHeight: " + displayParamsModel.getHeight());

            out.writeLong(userId);

            // Both branches write a flag byte, three doubles and an int, so the message has the
            // same length with or without a location.
            if (location != null) {
                out.write(POSITIVE);
                out.writeDouble(location.getLatitude());
                out.writeDouble(location.getLongitude());
                // getAccuracy returns a float, widened to a double for the wire.
                out.writeDouble(location.getAccuracy());
                out.writeInt(0);
            } else {
                out.write(NEGATIVE);
                out.writeDouble(0);
                out.writeDouble(0);
                out.writeDouble(0);
                out.writeInt(0);
            }
            // Written raw with no length prefix, so its size must match what the server expects.
            out.write(uidSignature);
            responseCode = in.read();

            Log.i("~TCP~", "adContentRequest: " + responseCode + " " + (responseCode == POSITIVE ? "OK" : ""));
            Log.i("~~~", "Update AdContent response: " + responseCode + " " + (responseCode == POSITIVE ? "OK" : ""));

            FileUtils.writeLog("UPDATE ADCONTENT SERVER RESPONSE: " + responseCode);
            Log.i(TAG, "Update content response " + responseCode);

            // On success the server sends a 4-byte size and then the payload.
            if (responseCode == POSITIVE) {
                FabricEventsSender.getInstance().sendAdGetResponse("ok");
                int adSize = in.readInt();
                newAdContent = readSized(in, adSize);
                // A single 0 byte acknowledges that the whole payload was received.
                if (newAdContent.length == adSize) out.writeByte(0);
            } else {
                // Code 8 is reported to the event sender as its own category; every other nonzero
                // code is grouped as other.
                FabricEventsSender.getInstance().sendAdGetResponse(responseCode == 8 ? "8" : "other");
            }
        } catch (IOException e) {
            // newAdContent stays null here because readSized throws instead of returning a partial
            // array.
            FabricEventsSender.getInstance().sendAdGetResponse("disconnect");
            e.printStackTrace();
        } finally {
            org.apache.commons.io.IOUtils.closeQuietly(in);
            org.apache.commons.io.IOUtils.closeQuietly(out);
            org.apache.commons.io.IOUtils.closeQuietly(is);
            org.apache.commons.io.IOUtils.closeQuietly(os);
            org.apache.commons.io.IOUtils.closeQuietly(s);
        }
        if (newAdContent != null && newAdContent.length > 0) {
            Log.d(TAG, "adContentRequest: getNewAdContent: \n" + new String(newAdContent));
        } else if (newAdContent == null)
            Log.d(TAG, "adContentRequest: getNewAdContent: null");
        else if (newAdContent.length == 0)
            Log.d(TAG, "adContentRequest: getNewAdContent: 0");
        return newAdContent;
    }

    /**
     * Version-10 ad request with only screen size and user id; on a timeout while connecting or
     * reading, it waits 2 seconds and retries once.
     */
    public byte[] adContentRequest(DisplayParamsModel displayParamsModel, long userId) throws InterruptedException {
        byte[] newAd = null;
        int responseCode;
        DataInputStream in = null;
        DataOutputStream out = null;
        Socket s = null;
        InputStream is = null;
        OutputStream os = null;
        try {
            s = new Socket();
            s.setTcpNoDelay(true);
            s.connect(new InetSocketAddress(InetAddress.getByName("ads.host.example"), 20004), 50000);
            is = s.getInputStream();
            os = s.getOutputStream();

            in = new DataInputStream(is);

            out = new DataOutputStream(os);
            out.write(NEW_AD_REQUEST);
            out.write(PROTOCOL_VERSION_V10);

            out.write(PROTOCOL_DEVICE_ANDROID);

            out.writeByte(displayParamsModel.getWidth());
            out.writeByte(displayParamsModel.getHeight());
            out.writeLong(userId);

            responseCode = in.read();

            FileUtils.writeLog("Update content response " + responseCode);
            Log.i(TAG, "Update content response " + responseCode);

            if (responseCode == POSITIVE) {
                int adSize = in.readInt();
                newAd = readSized(in, adSize);
                if (newAd.length == adSize) out.writeByte(0);
            }
        } catch (SocketTimeoutException e) {
            Log.e(TAG, Log.getStackTraceString(e));
            // After a connect timeout the socket is not connected and is left to the finally
            // block; closing it twice is harmless with closeQuietly.
            if (s.isConnected()) {
                org.apache.commons.io.IOUtils.closeQuietly(s);
            }
            // Retry once the server had time to recover; the retry itself retries no more
            if (!isAdContentRetry) {
                // Set before the nested call, so a timeout inside it finds the flag true and
                // returns null instead of retrying again.
                isAdContentRetry = true;
                try {
                    // An InterruptedException here leaves this method, but the inner finally still
                    // clears the flag and the outer finally still closes everything.
                    Thread.sleep(2000);
                    newAd = adContentRequest(displayParamsModel, userId);
                } finally {
                    // Cleared in finally so the next top-level call may retry again.
                    isAdContentRetry = false;
                }
            }
        } catch (IOException e) {
            Log.e(TAG, Log.getStackTraceString(e));
        } finally {
            org.apache.commons.io.IOUtils.closeQuietly(in);
            org.apache.commons.io.IOUtils.closeQuietly(out);
            org.apache.commons.io.IOUtils.closeQuietly(is);
            org.apache.commons.io.IOUtils.closeQuietly(os);
            org.apache.commons.io.IOUtils.closeQuietly(s);
        }
        return newAd;
    }

    /**
     * Reads exactly size bytes in chunks of up to 8192, so a size of 20000 takes reads of 8192,
     * 8192 and 3616 or more, smaller ones if the stream gives fewer.
     */
    private byte[] readSized(DataInputStream in, int size) throws IOException {
        if (size < 0) throw new IOException("Invalid content size: " + size);
        // The starting capacity is capped at 8192, so a large claimed size does not allocate
        // memory before data arrives.
        ByteArrayOutputStream buffer = new ByteArrayOutputStream(Math.min(size, 8192));
        byte[] chunk = new byte[8192];
        int remaining = size;
        while (remaining > 0) {
            int read = in.read(chunk, 0, Math.min(chunk.length, remaining));
            // An early end of stream fails the request rather than returning a short array.
            if (read == -1) throw new EOFException("Unexpected end of stream");
            buffer.write(chunk, 0, read);
            remaining -= read;
        }
        // A size of 0 skips the loop and returns an empty array.
        return buffer.toByteArray();
    }

    /**
     * Fills an array of exactly length bytes by repeated reads, since one read may return fewer
     * bytes than asked.
     */
    private byte[] readStream(DataInputStream in, int length) throws IOException {
        byte[] stream = new byte[length];
        int off = 0;
        do {
            int readRaw = in.read(stream, off, length - off);
            // With length 0 the loop runs once, reads 0 bytes, leaves off at 0 and stops.
            off += readRaw;
        } while (off < length);
        return stream;
    }
}
