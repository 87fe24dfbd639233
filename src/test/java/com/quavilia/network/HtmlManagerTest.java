/*
 * Calls each HtmlManager request against the HTTPS server and checks the decoded JSON answers.
 * Before every test, signIn logs in over TCP and hex-encodes the signature as the hash.
 * getTrueUserIdAsync then swaps the guid for the id the other requests use. Each test runs its
 * requests through read, which fails on a non-success HTTP status and decodes the body into the
 * given model with Gson. A state of 0 marks success in every answer checked.
 */
package com.quavilia.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.quavilia.model.DataNewsFeedModel;
import com.quavilia.model.DataPaymentSystemModel;
import com.quavilia.model.DataTeamMembersModel;
import com.quavilia.model.NewsModel;
import com.quavilia.model.PaymentResponseModel;
import com.quavilia.model.PaymentSystemModel;
import com.quavilia.model.TeamMemberModel;
import com.quavilia.model.UIDsModel;
import com.quavilia.model.UserModel;
import com.quavilia.utils.Utils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * HtmlManager against the HTTPS stand-in server (stubs/server), which `mvn test` starts. The user
 * signs in over TCP first; the guid has more than 12 digits, so the real id comes from task 7, as
 * the login screen does it.
 */
@RunWith(RobolectricTestRunner.class)
public class HtmlManagerTest {

    /**
     * JUnit builds a new instance for each test, so these fields start fresh every time.
     */
    private final HtmlManager htmlManager = new HtmlManager();
    private final Gson gson = new Gson();
    private UserModel user;

    @Before
    public void signIn() throws IOException {
        UIDsModel uids = new TcpManager().authUserRequest("anna.berg@example.org", "anna-pass-1",
                RuntimeEnvironment.getApplication());
        user = new UserModel();
        user.setUserId(uids.getGuid());
        user.setHash(Utils.byteArrayToHexString(uids.getUidSignature()));
        // The request is sent with the guid still in place. State 0 means the server accepted it,
        // and only then is the id replaced.
        UserModel trueId = read(htmlManager.getTrueUserIdAsync(user), UserModel.class);
        assertEquals(0, trueId.getState());
        user.setUserId(trueId.getUserId());
    }

    @Test
    public void balance() throws IOException {
        UserModel balance = read(htmlManager.getBalanceAsync(user), UserModel.class);

        assertEquals(0, balance.getState());
        assertTrue(balance.getBalance() > 0);
        // Bonus and frozen are fixed amounts, compared within 0.001 to allow for float rounding.
        assertEquals(10f, balance.getBonus(), 0.001f);
        assertEquals(5f, balance.getFrozen(), 0.001f);
    }

    @Test
    public void activePaymentSystems() throws IOException {
        DataPaymentSystemModel systems = read(htmlManager.getActivePaymentSystemsAsync(user), DataPaymentSystemModel.class);

        assertEquals(0, systems.getState());
        List<String> names = new ArrayList<>();
        for (PaymentSystemModel system : systems.getData()) {
            names.add(system.getName());
            // Id 4 must be named Bank card; the other names only have to appear somewhere in the
            // list.
            if (system.getId() == 4) assertEquals("Bank card", system.getName());
        }
        assertTrue(names.containsAll(Arrays.asList("Bank card", "Webmoney", "Phone", "PayPal")));
    }

    @Test
    public void paymentLowersTheBalance() throws IOException {
        float before = read(htmlManager.getBalanceAsync(user), UserModel.class).getBalance();

        // One payment of 2.50 that fits the balance, and one of 1000000 that must be refused. Both
        // use payment system 1 and the same account.
        PaymentResponseModel payment = read(htmlManager.postPaymentAsync(user, 1, "2.50", "Z123456789012"),
                PaymentResponseModel.class);
        PaymentResponseModel refused = read(htmlManager.postPaymentAsync(user, 1, "1000000", "Z123456789012"),
                PaymentResponseModel.class);

        assertEquals(0, payment.getState());
        // The answer's amount is the balance after payment: a balance of 100 becomes 97.5, and a
        // new balance request must agree.
        assertEquals(before - 2.5f, payment.getAmount(), 0.001f);
        assertEquals(before - 2.5f, read(htmlManager.getBalanceAsync(user), UserModel.class).getBalance(), 0.001f);
        // A refusal shows as a nonzero state together with a message.
        assertNotEquals(0, refused.getState());
        assertNotNull(refused.getMsg());
    }

    @Test
    public void newsNewerThanTheGivenId() throws IOException {
        DataNewsFeedModel all = read(htmlManager.getNewsAsync(user, 0), DataNewsFeedModel.class);
        // The id is a lower bound: of three news items, asking for those after id 2 returns only
        // id 3.
        DataNewsFeedModel newer = read(htmlManager.getNewsAsync(user, 2), DataNewsFeedModel.class);

        assertEquals(0, all.getState());
        assertEquals(3, all.getData().size());
        for (NewsModel news : all.getData()) {
            assertNotNull(news.getHead());
            // Dates arrive as yyyy-MM-dd HH:mm:ss followed by ".0".
            assertTrue(news.getDatetime().matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d\\.0"));
        }
        assertEquals(1, newer.getData().size());
        assertEquals(3, newer.getData().get(0).getNewsId());
    }

    @Test
    public void teamMembers() throws IOException {
        DataTeamMembersModel team = read(htmlManager.getTeamMembersAsync(user), DataTeamMembersModel.class);

        assertEquals(0, team.getState());
        assertEquals(2, team.getData().size());
        for (TeamMemberModel member : team.getData()) {
            assertNotNull(member.getLogin());
            // Each timestamp must parse through Utils.convertStringToDate.
            assertNotNull(Utils.convertStringToDate(member.getTimestamp()));
        }
    }

    /**
     * try-with-resources closes the response and releases its connection, even when the assertion
     * fails.
     */
    private <T> T read(Call call, Class<T> type) throws IOException {
        try (Response response = call.execute()) {
            assertTrue(response.isSuccessful());
            return gson.fromJson(response.body().string(), type);
        }
    }
}
