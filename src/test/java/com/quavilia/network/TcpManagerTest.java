/*
 * Exercises TcpManager's login, ad request and ad-seen report over TCP with a fixed account. Login
 * returns a guid and a 16-byte signature. requestAd passes both on with display parameters and a
 * location to fetch an ad config, which XmlParserUtils parses. One test replaces the JVM-wide
 * ProxySelector to make connects fail and count attempts, then restores it in a finally block so
 * later tests connect normally.
 */
package com.quavilia.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.location.Location;

import java.io.IOException;
import java.net.ConnectException;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.SocketTimeoutException;
import java.net.URI;
import java.util.List;

import com.quavilia.model.AdContentModel;
import com.quavilia.model.DisplayParamsModel;
import com.quavilia.model.UIDsModel;
import com.quavilia.utils.Utils;
import com.quavilia.utils.XmlParserUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * TcpManager against the TCP stand-in server (stubs/server), which `mvn test` starts.
 */
@RunWith(RobolectricTestRunner.class)
public class TcpManagerTest {

    private static final String EMAIL = "oleg.kand@example.org";
    private static final String PASSWORD = "oleg-pass-2";

    private final TcpManager tcpManager = new TcpManager();
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void authWithRightPasswordGivesGuidSignatureAndNames() {
        UIDsModel uids = tcpManager.authUserRequest(EMAIL, PASSWORD, context);

        // Names come back as byte arrays and are decoded with Utils.byteArrayToString.
        assertEquals(4242, uids.getGuid());
        assertEquals(16, uids.getUidSignature().length);
        assertEquals(EMAIL, Utils.byteArrayToString(uids.getEmail()));
        assertEquals("Oleg", Utils.byteArrayToString(uids.getFirstName()));
        assertEquals("Kand", Utils.byteArrayToString(uids.getLastName()));
    }

    @Test
    public void authWithWrongPasswordGivesAuthError() {
        UIDsModel uids = tcpManager.authUserRequest(EMAIL, "not-the-password", context);

        // A wrong password is reported by setting the guid field to ERROR_AUTH, not by an
        // exception or a null result.
        assertEquals(TcpManager.ERROR_AUTH, uids.getGuid());
    }

    @Test
    public void aNonAsciiLoginReachesTheServerWhole() {
        // The server reads the whole name, knows no such user and answers "wrong credentials".
        UIDsModel uids = tcpManager.authUserRequest("иван.петров@example.org", PASSWORD, context);

        assertEquals(TcpManager.ERROR_AUTH, uids.getGuid());
    }

    @Test
    public void displayOnlyAdRequestRetriesATimeoutOnce() throws InterruptedException {
        // A one-element array so the anonymous selector can count its calls.
        int[] attempts = {0};
        ProxySelector system = ProxySelector.getDefault();
        // Every connect asks the selector first: the first three time out, a fourth is refused.
        ProxySelector.setDefault(new ProxySelector() {
            @Override
            public List<Proxy> select(URI uri) {
                // raise throws the checked socket exception from select, which cannot declare it.
                // Attempts 1 to 3 time out and any later one is refused.
                return TcpManagerTest.<RuntimeException>raise(++attempts[0] < 4
                        ? new SocketTimeoutException("connect timed out") : new ConnectException("refused"));
            }

            @Override
            public void connectFailed(URI uri, SocketAddress address, IOException e) {
            }
        });
        try {
            // This overload takes only display parameters and the guid, and reports failure by
            // returning null.
            assertNull(tcpManager.adContentRequest(new DisplayParamsModel(27, 56), 4242));
        } finally {
            // Restored in finally, so a failing assertion cannot leave every later connect
            // failing.
            ProxySelector.setDefault(system);
        }
        // Two attempts means the first timeout was retried and the second was not, so the refused
        // branch is never reached.
        assertEquals(2, attempts[0]);
    }

    @SuppressWarnings("unchecked")
    private static <E extends Throwable> List<Proxy> raise(Throwable e) throws E {
        throw (E) e;
    }

    @Test
    public void adContentRequestGivesConfigsThatParse() throws InterruptedException {
        // Each request logs in again; the two ads must differ in log id and order id.
        AdContentModel first = requestAd();
        AdContentModel second = requestAd();

        for (AdContentModel ad : new AdContentModel[]{first, second}) {
            assertNotNull(ad.getAdName());
            assertTrue(ad.getLogId().matches("\\d+"));
            assertTrue(ad.getOrderId().matches("\\d+"));
            assertTrue(ad.getAdContentType() == 1 || ad.getAdContentType() == 4);
            assertTrue(ad.getAdContentData().startsWith("https://app-server.example/"));
            assertNotNull(ad.getAdPhones());
        }
        assertNotEquals(first.getLogId(), second.getLogId());
        assertNotEquals(first.getOrderId(), second.getOrderId());
    }

    @Test
    public void adSeenReportIsAccepted() throws InterruptedException {
        AdContentModel ad = requestAd();
        // Fills the fields the report sends: the account's guid, action type 1, a show length of
        // 5000 ms and the current time.
        ad.setUserId(4242);
        ad.setActionType(1);
        ad.setShowTimeLength(5000);
        ad.setShowTime(System.currentTimeMillis());

        // true means the server accepted the report.
        assertTrue(tcpManager.adSeenReport(ad));
    }

    private AdContentModel requestAd() throws InterruptedException {
        // A fresh login gives the signature the ad request needs.
        UIDsModel uids = tcpManager.authUserRequest(EMAIL, PASSWORD, context);
        Location location = new Location("gps");
        location.setLatitude(52.52);
        location.setLongitude(13.40);
        location.setAccuracy(25);
        byte[] config = tcpManager.adContentRequest(new DisplayParamsModel(27, 56), location,
                uids.getGuid(), uids.getUidSignature());
        // The reply bytes are an XML config; a null result from parsing fails the test here.
        AdContentModel ad = new XmlParserUtils().parseXmlConfig(config);
        assertNotNull(ad);
        return ad;
    }
}
