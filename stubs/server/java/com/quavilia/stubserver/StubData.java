/*
 * Stand-in for the app's servers, written for this project (not the real servers): the state that
 * the TCP ad server stand-in and the HTTPS API stand-in share. It is read at start from
 * stubs/server/data.properties (users, balances, payment systems, payments, news, team members, ads)
 * and then changed only by the requests: payments, ads served, reports received.
 */
package com.quavilia.stubserver;

import java.io.IOException;
import java.io.Reader;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.GeneralSecurityException;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.TreeSet;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class StubData {

    public static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss", Locale.US);

    public static class User {
        String key;
        long guid;
        long id;
        String email;
        String password;
        String firstName;
        String lastName;
        BigDecimal balance;
        BigDecimal bonus;
        BigDecimal frozen;
        boolean tryLater;
        String deviceId;
        String appVersion;
        byte[] signature;
    }

    public static class TeamMember {
        long memberId;
        String owner;
        String login;
        String name;
        String phone;
        String email;
        String skype;
        String timestamp;
    }

    public static class News {
        long id;
        String head;
        String body;
        String datetime;
    }

    public static class PaymentSystem {
        long id;
        String name;
        BigDecimal min;
        BigDecimal feePercent;
        BigDecimal feeMin;

        boolean hasFee() {
            return feePercent != null;
        }

        BigDecimal fee(BigDecimal amount) {
            if (!hasFee()) return BigDecimal.ZERO.setScale(2);
            BigDecimal fee = amount.multiply(feePercent).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP);
            return feeMin != null && fee.compareTo(feeMin) < 0 ? feeMin.setScale(2, RoundingMode.HALF_UP) : fee;
        }
    }

    public static class Payment {
        long id;
        String user;
        PaymentSystem system;
        BigDecimal amount;
        BigDecimal paidOut;
        String account;
        String timestamp;
        boolean processed;
        String note;
    }

    public static class Ad {
        int orderId;
        int type;
        String name;
        String description;
        String info;
        String contacts;
        String social;
        String category;
        int color;
        int days;
        /** The keys of the users the ad is shown to; null: every user. */
        Set<String> users;
        BigDecimal reward;
        boolean retarg;
    }

    public static class ServedAd {
        long logId;
        Ad ad;
        User user;
        LocalDateTime servedAt;
        boolean seen;
    }

    final String baseUrl;
    final long delay;
    final String appVersion;
    private final byte[] secret;
    final Map<String, User> users = new LinkedHashMap<>();
    final List<PaymentSystem> paymentSystems = new ArrayList<>();
    final List<Payment> payments = new ArrayList<>();
    final List<News> news = new ArrayList<>();
    final List<TeamMember> team = new ArrayList<>();
    final List<Ad> ads = new ArrayList<>();
    private final Map<Long, ServedAd> served = new HashMap<>();
    private final Map<String, Integer> nextAd = new HashMap<>();
    private final List<String> reports = new ArrayList<>();
    private long lastLogId = System.currentTimeMillis() / 1000 * 1000;

    private StubData(Properties p) throws GeneralSecurityException {
        baseUrl = p.getProperty("base.url", "https://app-server.example");
        delay = Long.parseLong(p.getProperty("delay", "600"));
        appVersion = p.getProperty("app.version", "0");
        secret = p.getProperty("secret", "stand-in").getBytes(StandardCharsets.UTF_8);
        for (String key : names(p, "user")) {
            User u = new User();
            u.key = key;
            u.guid = Long.parseLong(get(p, "user." + key + ".guid"));
            u.id = Long.parseLong(p.getProperty("user." + key + ".id", String.valueOf(u.guid)));
            u.email = get(p, "user." + key + ".email");
            u.password = get(p, "user." + key + ".password");
            u.firstName = get(p, "user." + key + ".first");
            u.lastName = get(p, "user." + key + ".last");
            u.balance = money(p.getProperty("user." + key + ".balance", "0"));
            u.bonus = money(p.getProperty("user." + key + ".bonus", "0"));
            u.frozen = money(p.getProperty("user." + key + ".frozen", "0"));
            u.tryLater = Boolean.parseBoolean(p.getProperty("user." + key + ".tryLater", "false"));
            u.signature = sign(u.guid);
            users.put(key, u);
        }
        for (String n : names(p, "ps")) {
            PaymentSystem ps = new PaymentSystem();
            ps.id = Long.parseLong(n);
            ps.name = get(p, "ps." + n + ".name");
            ps.min = money(p.getProperty("ps." + n + ".min", "0"));
            String percent = p.getProperty("ps." + n + ".fee.percent");
            ps.feePercent = percent == null ? null : new BigDecimal(percent);
            String feeMin = p.getProperty("ps." + n + ".fee.min");
            ps.feeMin = feeMin == null ? null : money(feeMin);
            paymentSystems.add(ps);
        }
        for (String n : names(p, "payment")) {
            Payment pay = new Payment();
            pay.id = Long.parseLong(n);
            pay.user = get(p, "payment." + n + ".user");
            pay.system = paymentSystem(get(p, "payment." + n + ".ps"));
            pay.amount = money(get(p, "payment." + n + ".amount"));
            pay.paidOut = pay.amount.subtract(pay.system.fee(pay.amount));
            pay.account = get(p, "payment." + n + ".account");
            pay.timestamp = get(p, "payment." + n + ".time");
            pay.processed = Boolean.parseBoolean(p.getProperty("payment." + n + ".processed", "false"));
            pay.note = p.getProperty("payment." + n + ".note", "");
            payments.add(pay);
        }
        for (String n : names(p, "news")) {
            News item = new News();
            item.id = Long.parseLong(n);
            item.head = get(p, "news." + n + ".head");
            item.body = get(p, "news." + n + ".body");
            item.datetime = get(p, "news." + n + ".datetime");
            news.add(item);
        }
        for (String n : names(p, "team")) {
            TeamMember m = new TeamMember();
            m.memberId = Long.parseLong(n);
            m.owner = get(p, "team." + n + ".owner");
            m.login = get(p, "team." + n + ".login");
            m.name = get(p, "team." + n + ".name");
            m.phone = p.getProperty("team." + n + ".phone", "");
            m.email = p.getProperty("team." + n + ".email", "");
            m.skype = p.getProperty("team." + n + ".skype", "");
            m.timestamp = get(p, "team." + n + ".timestamp");
            team.add(m);
        }
        for (String n : names(p, "ad")) {
            Ad ad = new Ad();
            ad.orderId = Integer.parseInt(get(p, "ad." + n + ".order"));
            ad.type = Integer.parseInt(get(p, "ad." + n + ".type"));
            ad.name = get(p, "ad." + n + ".name");
            ad.description = p.getProperty("ad." + n + ".description", "");
            ad.info = p.getProperty("ad." + n + ".info", "");
            ad.contacts = p.getProperty("ad." + n + ".contacts", "");
            ad.social = p.getProperty("ad." + n + ".social", "");
            ad.category = p.getProperty("ad." + n + ".category", "0");
            ad.color = Integer.parseInt(p.getProperty("ad." + n + ".color", "#808080").substring(1), 16);
            ad.days = Integer.parseInt(p.getProperty("ad." + n + ".days", "7"));
            String users = p.getProperty("ad." + n + ".users");
            ad.users = users == null ? null : new HashSet<>(Arrays.asList(users.trim().split("\\s*,\\s*")));
            ad.reward = money(p.getProperty("ad." + n + ".reward", "0"));
            ad.retarg = Boolean.parseBoolean(p.getProperty("ad." + n + ".retarg", "false"));
            ads.add(ad);
        }
    }

    public static StubData load(Path file) throws IOException, GeneralSecurityException {
        Properties p = new Properties();
        try (Reader reader = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
            p.load(reader);
        }
        return new StubData(p);
    }

    /** The keys of a list or map in the file: "news" gives 1, 2, 3 for news.1.head, ... in order. */
    private static List<String> names(Properties p, String prefix) {
        TreeSet<String> names = new TreeSet<>((a, b) -> a.matches("\\d+") && b.matches("\\d+")
                ? Long.compare(Long.parseLong(a), Long.parseLong(b)) : a.compareTo(b));
        for (String key : p.stringPropertyNames()) {
            String[] parts = key.split("\\.");
            if (parts.length > 2 && parts[0].equals(prefix)) names.add(parts[1]);
        }
        return new ArrayList<>(names);
    }

    private static String get(Properties p, String key) {
        String value = p.getProperty(key);
        if (value == null) throw new IllegalArgumentException("data file: " + key + " is missing");
        return value;
    }

    static BigDecimal money(String text) {
        return new BigDecimal(text.trim()).setScale(2, RoundingMode.HALF_UP);
    }

    static String now() {
        return LocalDateTime.now(ZoneOffset.UTC).format(TIME);
    }

    /** The 16-byte signature of a user: the first 16 bytes of HMAC-SHA256 over the guid. */
    private byte[] sign(long guid) throws GeneralSecurityException {
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(secret, "HmacSHA256"));
        byte[] guidBytes = new byte[8];
        for (int i = 0; i < 8; i++) guidBytes[i] = (byte) (guid >>> (56 - 8 * i));
        return Arrays.copyOf(mac.doFinal(guidBytes), 16);
    }

    static String hex(byte[] bytes) {
        StringBuilder hex = new StringBuilder();
        for (byte b : bytes) hex.append(String.format("%02x", b & 0xff));
        return hex.toString();
    }

    // ---- users

    synchronized User login(String email) {
        for (User u : users.values()) {
            if (u.email.equalsIgnoreCase(email)) return u;
        }
        return null;
    }

    /** The user with this real id or guid, or null. */
    synchronized User user(long idOrGuid) {
        for (User u : users.values()) {
            if (u.id == idOrGuid || u.guid == idOrGuid) return u;
        }
        return null;
    }

    synchronized User userByGuid(long guid) {
        for (User u : users.values()) {
            if (u.guid == guid) return u;
        }
        return null;
    }

    synchronized void rememberDevice(User u, String deviceId) {
        u.deviceId = deviceId;
    }

    synchronized void rememberAppVersion(User u, String version) {
        u.appVersion = version;
    }

    // ---- payments

    synchronized PaymentSystem paymentSystem(String id) {
        for (PaymentSystem ps : paymentSystems) {
            if (String.valueOf(ps.id).equals(id)) return ps;
        }
        return null;
    }

    synchronized PaymentSystem feeSystem() {
        for (PaymentSystem ps : paymentSystems) {
            if (ps.hasFee()) return ps;
        }
        return null;
    }

    /** The account the user last paid out to with this system, or "". */
    synchronized String lastAccount(User u, PaymentSystem ps) {
        String account = "";
        for (Payment pay : payments) {
            if (pay.user.equals(u.key) && pay.system == ps) account = pay.account;
        }
        return account;
    }

    synchronized List<Payment> payments(User u) {
        List<Payment> list = new ArrayList<>();
        for (Payment pay : payments) {
            if (pay.user.equals(u.key)) list.add(0, pay);
        }
        return list;
    }

    /** Takes the amount from the balance and records the payment; the caller has checked it. */
    synchronized Payment pay(User u, PaymentSystem ps, BigDecimal amount, String account) {
        Payment pay = new Payment();
        pay.id = payments.isEmpty() ? 1 : payments.get(payments.size() - 1).id + 1;
        pay.user = u.key;
        pay.system = ps;
        pay.amount = amount;
        pay.paidOut = amount.subtract(ps.fee(amount));
        pay.account = account;
        pay.timestamp = now();
        pay.note = "Waiting to be paid out";
        u.balance = u.balance.subtract(amount);
        payments.add(pay);
        return pay;
    }

    // ---- news and team

    synchronized List<News> newsAfter(long newsId) {
        List<News> list = new ArrayList<>();
        for (News item : news) {
            if (item.id > newsId) list.add(item);
        }
        return list;
    }

    synchronized List<TeamMember> team(User u) {
        List<TeamMember> list = new ArrayList<>();
        for (TeamMember m : team) {
            if (m.owner.equals(u.key)) list.add(m);
        }
        return list;
    }

    // ---- ads

    synchronized Ad ad(int orderId) {
        for (Ad ad : ads) {
            if (ad.orderId == orderId) return ad;
        }
        return null;
    }

    /**
     * The next ad in turn among those shown to this user (they come round again after the last
     * one), or null when the user is shown none.
     */
    synchronized ServedAd serveAd(User u) {
        int start = nextAd.getOrDefault(u.key, 0);
        for (int i = 0; i < ads.size(); i++) {
            int index = (start + i) % ads.size();
            Ad ad = ads.get(index);
            if (ad.users != null && !ad.users.contains(u.key)) continue;
            nextAd.put(u.key, index + 1);
            ServedAd s = new ServedAd();
            s.logId = ++lastLogId;
            s.ad = ad;
            s.user = u;
            s.servedAt = LocalDateTime.now(ZoneOffset.UTC);
            served.put(s.logId, s);
            return s;
        }
        return null;
    }

    /** The client did not take the ad: it counts as not served. */
    synchronized void undoServe(ServedAd s) {
        served.remove(s.logId);
    }

    /** Records a seen report; the first one for an ad served to this user adds its reward. */
    synchronized String seenReport(long userId, int orderId, long logId, int action, int seconds,
            long showTime, String urls) {
        ServedAd s = served.get(logId);
        boolean matches = s != null && s.ad.orderId == orderId && (s.user.guid == userId || s.user.id == userId);
        String result = matches ? (s.seen ? "seen again" : "seen, reward " + s.ad.reward) : "not served by this server";
        if (matches && !s.seen) {
            s.seen = true;
            s.user.balance = s.user.balance.add(s.ad.reward);
        }
        return record("seen user=" + userId + " order=" + orderId + " log=" + logId + " action=" + action
                + " seconds=" + seconds + " at=" + showTime + " urls=" + urls + ": " + result);
    }

    synchronized String webConfirmation(long userId, int orderId, long logId) {
        ServedAd s = served.get(logId);
        boolean matches = s != null && s.ad.orderId == orderId && (s.user.guid == userId || s.user.id == userId);
        return record("web confirmation user=" + userId + " order=" + orderId + " log=" + logId + ": "
                + (matches ? "matches an ad served" : "not served by this server"));
    }

    synchronized String record(String report) {
        reports.add(now() + " " + report);
        return report;
    }

    synchronized int reportCount() {
        return reports.size();
    }
}
