/*
 * Builds and sends the app's HTTP requests to one fixed API server through a single shared OkHttp
 * client. The server tells requests apart by a numeric "task" field, sent either as GET query
 * parameters or as multipart form fields, and most requests also carry the user id, a hash or
 * password, "os" and "ver". The public Async methods only build a Call; the caller must execute or
 * enqueue it. The two byte[]/String methods run their request on the calling thread. All requests
 * pass through a retry interceptor, and the request helpers add a User-Agent whose Source is read
 * from the call stack.
 */
package com.quavilia.network;

import android.util.Log;

import com.facebook.stetho.okhttp3.StethoInterceptor;
import com.quavilia.model.AnticlickerInfoModel;
import com.quavilia.model.UserModel;
import com.quavilia.utils.Utils;

import java.io.IOException;
import java.util.Locale;
import java.util.NoSuchElementException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Make all connections to web-server
 */

public class HtmlManager {
    /**
     * Derived from the runtime class, so every Log line from this instance is tagged
     * "HtmlManager".
     */
    private final String TAG = getClass().getSimpleName();

    /**
     * Assigned once by the constructor and shared by every request, so the timeouts and both
     * interceptors apply to all calls made here.
     */
    private OkHttpClient okHttpClient;
    /**
     * Only postAdWebContentPage sends a JSON body; every other POST is a multipart form.
     */
    private final MediaType TYPE_JSON = MediaType.parse("application/json; charset=utf-8");

    /**
     * Always uses the "en" path segment, whatever the device locale; only postUserHashAsync posts
     * here.
     */
    private final String URL_SERVER = "https://app-server.example/en/api/app";
    private final String URL_SERVER_W_LOCALE = "https://app-server.example/%1$s/api/app";

    private final String SCHEMA = "https";
    private final String HOST = "app-server.example";
    /**
     * Evaluated once when the instance is created, so GET URLs keep the language of that moment
     * while the POST methods re-read the locale on every call. addPathSegments splits "en/api/app"
     * on the slashes into three segments.
     */
    private final String PATH = String.format("%1$s/api/app", Locale.getDefault().getLanguage());

    /**
     * These codes go into the "task" parameter. They are also passed to getUserAgentString, where
     * only null or empty matters.
     */
    private final String TASK_BALANCE = "1";
    private final String TASK_PARTNERS = "2";
    private final String TASK_ACTIVE_PAYMENT_SYSTEMS = "3";
    private final String TASK_PAYMENT = "4";
    private final String TASK_USER_HASH = "5";
    private final String TASK_PAYMENTS_HISTORY = "6";
    private final String TASK_TRUE_GUID = "7";
    private final String TASK_NEWS = "8";
    private final String TASK_APP_VERSION = "11";
    private final String TASK_CLICKER = "13";
    private final String TASK_BANK_FEE = "15";
    private final String TASK_EMULATOR = "16";

    /**
     * The three %s are filled in order with client name, version number and the calling method's
     * name, e.g. "Client=Android; Version=152; Source=getBalanceAsync".
     */
    private final String USER_AGENT_FORMAT = "Client=%s; Version=%s; Source=%s";
    private final String USER_AGENT_HEADER_NAME = "User-Agent";

    /**
     * Counts extra attempts after the first, so one request is tried at most six times.
     */
    private final int retryCount = 5;
    /**
     * Registered as an application interceptor, so it wraps the whole chain once per Call and each
     * retry re-sends the same Request.
     */
    private Interceptor interceptor = chain -> {
        Request request = chain.request();
        Response response = chain.proceed(request);

        // The loop stops at the first 2xx response or after retryCount retries, e.g. five straight
        // 500s followed by a 200 on the sixth attempt returns the 200. An IOException thrown by
        // proceed leaves the interceptor at once and ends the retries.
        for (int i = 0; !response.isSuccessful() && i < retryCount; i++) {
            // Retry request
            response = chain.proceed(request);
        }

        // If every attempt fails this is the last unsuccessful response, so callers must still
        // check isSuccessful themselves.
        return response;
    };


    public HtmlManager() {
        // The client must exist before any request method runs, since every method dereferences
        // okHttpClient.
        initOkHttpClient();
    }


    private void initOkHttpClient() {
        // Connect may take up to 15 seconds and each read or write 25 seconds. The Stetho network
        // interceptor sits inside the retry interceptor, so it sees every individual attempt.
        okHttpClient = new OkHttpClient().newBuilder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(25, TimeUnit.SECONDS)
                .writeTimeout(25, TimeUnit.SECONDS)
                .addInterceptor(interceptor)
                .addNetworkInterceptor(new StethoInterceptor())
                .build();
    }


    /**
     * Returns "" when no task or user is given, which tells addUserAgentToBuilder to skip the
     * header. The task's value is never used beyond that check.
     */
    private String getUserAgentString(String task, UserModel userModel) {
        String userAgent = "";

        if (task == null || task.isEmpty() || userModel == null)
            return userAgent;

        // Index 5 of the stack trace is taken as the public method that started the request. It
        // depends on the exact call depth through addUserAgentToBuilder and the four-argument
        // create helpers, so adding or removing a wrapper layer changes which method name lands in
        // Source.
        try {
            // Source is the name of the public API method that started the request
            userAgent = String.format(USER_AGENT_FORMAT, "Android", 152, Thread.currentThread().getStackTrace()[5].getMethodName());
            Log.d(TAG, "getUserAgentString: " + userAgent);
        } catch (Exception e) {
            Log.d(TAG, "getUserAgentString: failed to build User-Agent string", e);
        } finally {
            // The finally block returns in every case, so a too-short stack or a format error
            // yields the empty string and the request goes out without this header.
            return userAgent;
        }
    }

    private Request createGetRequest(HttpUrl url) {
        // Passing null task and user means no custom User-Agent is added, so OkHttp falls back to
        // its own default.
        return createGetRequest(url, null, null);
    }

    /**
     * The task and user only decide whether the User-Agent header is added; the URL must already
     * contain every query parameter.
     */
    private Request createGetRequest(HttpUrl url, String task, UserModel userModel) {
        Request.Builder builder = new Request.Builder()
                .url(url)
                .get();

        addUserAgentToBuilder(builder, task, userModel);

        return builder.build();
    }

    private void addUserAgentToBuilder(Request.Builder builder, String task, UserModel userModel) {
        // A null builder is ignored without adding anything.
        if (builder == null) {
            return;
        }

        String userAgent = getUserAgentString(task, userModel);

        if (!userAgent.isEmpty()) {
            // addHeader appends rather than replaces, but the builder is new at this point, so
            // there is a single User-Agent.
            builder.addHeader(USER_AGENT_HEADER_NAME, userAgent);
        }
    }

    private Request createPostRequest(String url, RequestBody requestBody) {
        // Like the GET overload, null task and user leave OkHttp's default User-Agent in place.
        return createPostRequest(url, requestBody, null, null);
    }

    private Request createPostRequest(String url, RequestBody requestBody, String task, UserModel userModel) {

        // post() runs last and replaces the empty body set by method(), so requestBody is what
        // gets sent.
        Request.Builder builder = new Request.Builder()
                .url(url)
                .method("POST", RequestBody.create(null, new byte[0]))
                .post(requestBody);

        addUserAgentToBuilder(builder, task, userModel);

        return builder.build();

    }


    // Loading images from web
    public byte[] getImageFromWeb(String url) {
        // Runs the download synchronously on the caller's thread, so it must not be called from
        // the main thread. It returns the raw body bytes, or null on a non-2xx response or an I/O
        // error.
        Log.d(TAG, "getImageFromWeb: ");

        byte[] bytes = null;
        Request request;
        Response response;
        try {

            // Built directly rather than through createGetRequest, so no custom User-Agent is
            // attached.
            request = new Request.Builder().url(url).get().build();
            Log.d(TAG, "getImageFromWeb: request: " + request.toString());
            response = okHttpClient.newCall(request).execute();
            Log.d(TAG, "getImageFromWeb: response: " + response.toString());
            if (response.isSuccessful()) {
                bytes = response.body().bytes();
                // Logs the image bytes decoded as text in the platform charset.
                Log.d(TAG, "getImageFromWeb: bytes: " + new String(bytes));
            }
            response.close();
        } catch (IOException e) {
            Log.e(TAG, Log.getStackTraceString(e));
        } catch (NoSuchElementException e) {
            // NoSuchElementException is reported through Utils.writeImportantLog rather than
            // Logcat, and bytes stays null.
            Utils.writeImportantLog("! Exception while getImageFromWeb(url): " + e.getMessage());
        }

        return bytes;
    }


    // Send ad-info to update
    public String postAdWebContentPage(String url, String json) {
        // Synchronous JSON POST to a caller-supplied URL. It returns the response body as text on
        // 2xx and null otherwise, including on an IOException.
        Log.d(TAG, "postAdWebContentPage: url: " + url + ", json: " + json);

        String body = null;
        Request request;
        Response response;
        try {

            // The two-argument helper leaves OkHttp's default User-Agent in place.
            request = createPostRequest(url, RequestBody.create(TYPE_JSON, json));
            Log.d(TAG, "postAdWebContentPage: request: " + request.toString());
            response = okHttpClient.newCall(request).execute();
            if (response.isSuccessful()) {
                // string() reads the whole body into memory before the response is closed below.
                body = response.body().string();
            }
            response.close();
        } catch (IOException e) {
            Log.e(TAG, Log.getStackTraceString(e));
        }
        Log.d(TAG, "postAdWebContentPage: response: " + body);

        return body;
    }

    /**
     * Returns an unexecuted Call with no custom User-Agent. A Call can be executed or enqueued
     * only once, so a retry by the caller needs a new Call.
     */
    public Call getImageFromWebAsync(String url) {
        Request request = new Request.Builder().url(url).get().build();
        return okHttpClient.newCall(request);
    }

    /**
     * Sends the user's password rather than a hash, so this call can run before a hash is
     * available. It posts to the fixed "en" URL.
     */
    public Call postUserHashAsync(UserModel userModel) {
        Log.d(TAG, "postUserHashAsync: ");
        RequestBody requestBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("task", TASK_USER_HASH)
                .addFormDataPart("user_id", String.valueOf(userModel.getUserId()))
                .addFormDataPart("pass", userModel.getPassword())
                .addFormDataPart("os", "a")
                .addFormDataPart("ver", String.valueOf(152))
                .build();

        Request request = createPostRequest(URL_SERVER, requestBody, TASK_USER_HASH, userModel);

        return okHttpClient.newCall(request);
    }

    /**
     * Submits a payment as a multipart form to the locale path. Unlike getPaymentAsync it also
     * sends the account number, and userModel must be non-null.
     */
    public Call postPaymentAsync(UserModel userModel, long paymentSystemId, String amount, String accountNumber) {
        RequestBody requestBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("task", TASK_PAYMENT)
                .addFormDataPart("user_id", String.valueOf(userModel.getUserId()))
                .addFormDataPart("hash", userModel.getHash())
                .addFormDataPart("ps_id", String.valueOf(paymentSystemId))
                .addFormDataPart("amount", amount)
                .addFormDataPart("account", accountNumber)
                .addFormDataPart("os", "a")
                .addFormDataPart("ver", String.valueOf(152))
                .build();

        // The locale is read at call time, so a language change after construction affects this
        // URL but not PATH.
        String pathUrl = String.format(URL_SERVER_W_LOCALE, Locale.getDefault().getLanguage());

        Request request = createPostRequest(pathUrl, requestBody, TASK_PAYMENT, userModel);

        return okHttpClient.newCall(request);
    }

    /**
     * Sends the fee inputs as GET query parameters, which HttpUrl percent-encodes, e.g. an account
     * containing a space becomes %20 in the URL.
     */
    public Call getBankFeeAsync(UserModel userModel, long paymentSystemId, String amount, String accountNumber) {
        Log.d(TAG, "getBankFeeAsync: ");

        HttpUrl httpUrl = new HttpUrl.Builder()
                .scheme(SCHEMA)
                .host(HOST)
                .addPathSegments(PATH)
                .addQueryParameter("task", TASK_BANK_FEE)
                .addQueryParameter("user_id", String.valueOf(userModel.getUserId()))
                .addQueryParameter("hash", userModel.getHash())
                .addQueryParameter("account", accountNumber)
                .addQueryParameter("amount", amount)
                .addQueryParameter("os", "a")
                .addQueryParameter("ver", String.valueOf(152))
                .build();

        // This task code only enables the User-Agent header; the server sees TASK_BANK_FEE from
        // the query.
        Request request = createGetRequest(httpUrl, TASK_BALANCE, userModel);
        return okHttpClient.newCall(request);
    }

    /**
     * Same form fields as postUserHashAsync, but posted to the locale-specific URL instead of the
     * fixed "en" one.
     */
    public Call getUserHashAsync(UserModel userModel) {
        RequestBody requestBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("task", TASK_USER_HASH)
                .addFormDataPart("user_id", String.valueOf(userModel.getUserId()))
                .addFormDataPart("pass", userModel.getPassword())
                .addFormDataPart("os", "a")
                .addFormDataPart("ver", String.valueOf(152))
                .build();

        String pathUrl = String.format(URL_SERVER_W_LOCALE, Locale.getDefault().getLanguage());

        Request request = createPostRequest(pathUrl, requestBody, TASK_USER_HASH, userModel);
        return okHttpClient.newCall(request);
    }

    public Call getTrueUserIdAsync(UserModel userModel) {
        // Sends the user id under the name "guid" and, unlike the other GETs, sends no hash.
        HttpUrl httpUrl = new HttpUrl.Builder()
                .scheme(SCHEMA)
                .host(HOST)
                .addPathSegments(PATH)
                .addQueryParameter("task", TASK_TRUE_GUID)
                .addQueryParameter("guid", String.valueOf(userModel.getUserId()))
                .addQueryParameter("os", "a")
                .addQueryParameter("ver", String.valueOf(152))
                .build();

        Request request = createGetRequest(httpUrl, TASK_TRUE_GUID, userModel);
        return okHttpClient.newCall(request);
    }

    /**
     * GET for task 2 with the user id and hash; the built URL's path follows PATH, e.g.
     * "/en/api/app".
     */
    public Call getTeamMembersAsync(UserModel userModel) {
        HttpUrl httpUrl = new HttpUrl.Builder()
                .scheme(SCHEMA)
                .host(HOST)
                .addPathSegments(PATH)
                .addQueryParameter("task", TASK_PARTNERS)
                .addQueryParameter("user_id", String.valueOf(userModel.getUserId()))
                .addQueryParameter("hash", userModel.getHash())
                .addQueryParameter("os", "a")
                .addQueryParameter("ver", String.valueOf(152))
                .build();

        Request request = createGetRequest(httpUrl, TASK_PARTNERS, userModel);
        return okHttpClient.newCall(request);
    }

    public Call getBalanceAsync(UserModel userModel) {
        HttpUrl httpUrl = new HttpUrl.Builder()
                .scheme(SCHEMA)
                .host(HOST)
                .addPathSegments(PATH)
                .addQueryParameter("task", TASK_BALANCE)
                .addQueryParameter("user_id", String.valueOf(userModel.getUserId()))
                .addQueryParameter("hash", userModel.getHash())
                .addQueryParameter("os", "a")
                .addQueryParameter("ver", String.valueOf(152))
                .build();

        Request request = createGetRequest(httpUrl, TASK_BALANCE, userModel);
        return okHttpClient.newCall(request);
    }

    public Call sendAppVersionAsync(UserModel userModel) {
        // Logs the UserModel through its toString before sending task 11 as a GET.
        Log.d(TAG, "sendAppVersionAsync: " + userModel);

        HttpUrl httpUrl = new HttpUrl.Builder()
                .scheme(SCHEMA)
                .host(HOST)
                .addPathSegments(PATH)
                .addQueryParameter("task", TASK_APP_VERSION)
                .addQueryParameter("user_id", String.valueOf(userModel.getUserId()))
                .addQueryParameter("hash", userModel.getHash())
                .addQueryParameter("os", "a")
                .addQueryParameter("ver", String.valueOf(152))
                .build();

        Request request = createGetRequest(httpUrl, TASK_APP_VERSION, userModel);
        return okHttpClient.newCall(request);
    }

    public Call getActivePaymentSystemsAsync(UserModel userModel) {

        HttpUrl httpUrl = new HttpUrl.Builder()
                .scheme(SCHEMA)
                .host(HOST)
                .addPathSegments(PATH)
                .addQueryParameter("task", TASK_ACTIVE_PAYMENT_SYSTEMS)
                .addQueryParameter("user_id", String.valueOf(userModel.getUserId()))
                .addQueryParameter("hash", userModel.getHash())
                .addQueryParameter("os", "a")
                .addQueryParameter("ver", String.valueOf(152))
                .build();

        // encodedPath prints only the path part, e.g. "/en/api/app", not the query.
        Log.d("$$$", "getActivePaymentSystemsAsync: userModel " + userModel + ", " + httpUrl.encodedPath());

        Request request = createGetRequest(httpUrl, TASK_ACTIVE_PAYMENT_SYSTEMS, userModel);
        return okHttpClient.newCall(request);
    }

    public Call getPaymentHistoryAsync(UserModel userModel) {

        // Same query layout as getBalanceAsync, differing only in the task code.
        HttpUrl httpUrl = new HttpUrl.Builder()
                .scheme(SCHEMA)
                .host(HOST)
                .addPathSegments(PATH)
                .addQueryParameter("task", TASK_PAYMENTS_HISTORY)
                .addQueryParameter("user_id", String.valueOf(userModel.getUserId()))
                .addQueryParameter("hash", userModel.getHash())
                .addQueryParameter("os", "a")
                .addQueryParameter("ver", String.valueOf(152))
                .build();

        Request request = createGetRequest(httpUrl, TASK_PAYMENTS_HISTORY, userModel);
        return okHttpClient.newCall(request);
    }

    public Call getNewsAsync(UserModel userModel, long newsId) {
        // Records each news request with Utils.writeImportantLog before building the GET.
        Utils.writeImportantLog("News HtmlManager.getNewsAsync()");
        // newsId goes out as its decimal string, e.g. 0 becomes "news_id=0".
        HttpUrl httpUrl = new HttpUrl.Builder()
                .scheme(SCHEMA)
                .host(HOST)
                .addPathSegments(PATH)
                .addQueryParameter("task", TASK_NEWS)
                .addQueryParameter("user_id", String.valueOf(userModel.getUserId()))
                .addQueryParameter("hash", userModel.getHash())
                .addQueryParameter("news_id", String.valueOf(newsId))
                .addQueryParameter("os", "a")
                .addQueryParameter("ver", String.valueOf(152))
                .build();

        Request request = createGetRequest(httpUrl, TASK_NEWS, userModel);
        return okHttpClient.newCall(request);
    }

    public Call getPaymentAsync(UserModel userModel, long paymentSystemId, String amount) {
        // GET variant of the payment task that carries no account number, unlike postPaymentAsync.
        HttpUrl httpUrl = new HttpUrl.Builder()
                .scheme(SCHEMA)
                .host(HOST)
                .addPathSegments(PATH)
                .addQueryParameter("task", TASK_PAYMENT)
                .addQueryParameter("user_id", String.valueOf(userModel.getUserId()))
                .addQueryParameter("hash", userModel.getHash())
                .addQueryParameter("ps_id", String.valueOf(paymentSystemId))
                .addQueryParameter("amount", amount)
                .addQueryParameter("os", "a")
                .addQueryParameter("ver", String.valueOf(152))
                .build();

        Request request = createGetRequest(httpUrl, TASK_PAYMENT, userModel);
        return okHttpClient.newCall(request);
    }

    public Call postEmulatorAsync(UserModel userModel, String userData) {

        // This form sends no "ver" field, and user_data is passed through exactly as given.
        RequestBody requestBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("task", TASK_EMULATOR)
                .addFormDataPart("user_id", String.valueOf(userModel.getUserId()))
                .addFormDataPart("hash", userModel.getHash())
                .addFormDataPart("os", "a")
                .addFormDataPart("user_data", userData)
                .build();

        String pathUrl = String.format(URL_SERVER_W_LOCALE, Locale.getDefault().getLanguage());

        // The task constant here only enables the User-Agent header; the form itself says task 16.
        Request request = createPostRequest(pathUrl, requestBody, TASK_PAYMENT, userModel);

        return okHttpClient.newCall(request);
    }


    public Call postClickerAsync(UserModel userModel, AnticlickerInfoModel anticlickerInfoModel) {
        // Boolean and numeric fields are sent as their String.valueOf text, e.g. true becomes
        // "true". getGPlayInstaller() is dereferenced, so it must not return null.
        RequestBody requestBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("task", TASK_CLICKER)
                .addFormDataPart("user_id", String.valueOf(userModel.getUserId()))
                .addFormDataPart("hash", userModel.getHash())
                .addFormDataPart("os", "a")
                .addFormDataPart("ClickCoord", anticlickerInfoModel.getClickCoord())
                .addFormDataPart("ClickSequence", anticlickerInfoModel.getClickSequence())
                .addFormDataPart("Aid", String.valueOf(anticlickerInfoModel.getAid()))
                .addFormDataPart("JSON", anticlickerInfoModel.getJSON())
                .addFormDataPart("Lid", anticlickerInfoModel.getLid())
                .addFormDataPart("Oid", anticlickerInfoModel.getOid())
                .addFormDataPart("AppVersion", anticlickerInfoModel.getAppVersion())
                .addFormDataPart("Brand", anticlickerInfoModel.getBrand())
                .addFormDataPart("Comment", anticlickerInfoModel.getComment())
                .addFormDataPart("Device", anticlickerInfoModel.getDevice())
                .addFormDataPart("GlobusDeviceId", anticlickerInfoModel.getGlobusDeviceId())
                .addFormDataPart("MACaddress", anticlickerInfoModel.getMACaddress())
                .addFormDataPart("Manufacturer", anticlickerInfoModel.getManufacturer())
                .addFormDataPart("Model", anticlickerInfoModel.getModel())
                .addFormDataPart("OsReleaseVersion", anticlickerInfoModel.getOsReleaseVersion())
                .addFormDataPart("OsSdkVersion", anticlickerInfoModel.getOsSdkVersion())
                .addFormDataPart("Product", anticlickerInfoModel.getProduct())
                .addFormDataPart("AppIsSigned", String.valueOf(anticlickerInfoModel.getAppIsSigned()))
                .addFormDataPart("Emulator", String.valueOf(anticlickerInfoModel.getEmulator()))
                .addFormDataPart("GPlayInstaller", anticlickerInfoModel.getGPlayInstaller().toString())
                .addFormDataPart("Rooted", String.valueOf(anticlickerInfoModel.getRooted()))
                .addFormDataPart("FractionalCoords", String.valueOf(anticlickerInfoModel.isFractionalCoords()))
                .addFormDataPart("HasWriteStoragePermission", String.valueOf(anticlickerInfoModel.isHasWriteStoragePermission()))
                .addFormDataPart("SafetyNetException", anticlickerInfoModel.getSafetyNetException())
                .build();
        // Like the other POSTs, the URL follows the default locale at call time.
        String pathUrl = String.format(URL_SERVER_W_LOCALE, Locale.getDefault().getLanguage());

        // The task argument only decides whether the User-Agent header is added; the server reads
        // task 13 from the form.
        Request request = createPostRequest(pathUrl, requestBody, TASK_PAYMENT, userModel);
        return okHttpClient.newCall(request);
    }

}
