/*
 * Stand-in for the app's servers, written for this project (not the real servers): the raw TCP ad
 * server at ads.host.example:20004, written from the client side (TcpManager, XmlParserUtils). One
 * request per connection, big-endian: 1 = login with an RSA-encrypted password, 4 = next ad,
 * 8 = ad seen report, 10 = web ad confirmation. Any other command closes the connection.
 */
package com.quavilia.stubserver;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.interfaces.RSAPublicKey;
import java.util.Arrays;
import java.util.Base64;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.crypto.Cipher;

public class TcpStubServer {

    private static final int AUTH = 1;
    private static final int NEW_AD = 4;
    private static final int AD_SEEN = 8;
    private static final int WEB_CONFIRM = 10;
    private static final int OK = 0;
    private static final int WRONG_CREDENTIALS = 1;
    private static final int TRY_LATER = 2;
    private static final int NO_AD = 8;

    private final StubData data;
    private final int port;
    private final KeyPair keyPair;
    private final ExecutorService pool = Executors.newCachedThreadPool();

    public TcpStubServer(StubData data, int port) throws GeneralSecurityException {
        this.data = data;
        this.port = port;
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        keyPair = generator.generateKeyPair();
    }

    public void start() throws IOException {
        ServerSocket server = new ServerSocket();
        server.setReuseAddress(true);
        server.bind(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port));
        Thread acceptor = new Thread(() -> {
            while (true) {
                try {
                    Socket socket = server.accept();
                    pool.execute(() -> serve(socket));
                } catch (IOException e) {
                    System.out.println("tcp: accept failed: " + e);
                }
            }
        }, "tcp-accept");
        acceptor.start();
        System.out.println("tcp: listening on 127.0.0.1:" + port);
    }

    private void serve(Socket socket) {
        try (socket) {
            socket.setSoTimeout(30000);
            DataInputStream in = new DataInputStream(socket.getInputStream());
            DataOutputStream out = new DataOutputStream(socket.getOutputStream());
            int command = in.read();
            if (command < 0) return;
            int protocol = in.readUnsignedByte();
            switch (command) {
                case AUTH:
                    auth(in, out);
                    break;
                case NEW_AD:
                    newAd(in, out, protocol);
                    break;
                case AD_SEEN:
                    adSeen(in, out);
                    break;
                case WEB_CONFIRM:
                    webConfirm(in, out);
                    break;
                default:
                    System.out.println("tcp: unknown command " + command + ", closed");
            }
            out.flush();
        } catch (IOException | GeneralSecurityException e) {
            System.out.println("tcp: request failed: " + e);
        }
    }

    private void auth(DataInputStream in, DataOutputStream out) throws IOException, GeneralSecurityException {
        byte[] key = publicKeyXml().getBytes(StandardCharsets.UTF_8);
        out.writeByte(OK);
        out.writeInt(key.length);
        out.write(key);
        out.flush();

        byte[] name = new byte[in.readUnsignedByte()];
        in.readFully(name);
        int size = in.readInt();
        if (size <= 0 || size > 4096) throw new IOException("bad password size " + size);
        byte[] encrypted = new byte[size];
        in.readFully(encrypted);
        int device = in.readUnsignedByte();
        byte[] deviceId = new byte[16];
        in.readFully(deviceId);

        String email = new String(name, StandardCharsets.UTF_8);
        String password;
        try {
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.DECRYPT_MODE, keyPair.getPrivate());
            password = new String(cipher.doFinal(encrypted), StandardCharsets.UTF_8);
        } catch (GeneralSecurityException e) {
            password = null;
        }
        StubData.User user = data.login(email);
        String device16 = new String(deviceId, StandardCharsets.US_ASCII);
        if (user == null || password == null || !user.password.equals(password)) {
            out.writeByte(WRONG_CREDENTIALS);
            System.out.println("tcp: login " + email + " from device " + device + "/" + device16 + ": wrong credentials");
            return;
        }
        if (user.tryLater) {
            out.writeByte(TRY_LATER);
            System.out.println("tcp: login " + email + ": try later");
            return;
        }
        data.rememberDevice(user, device16);
        out.writeByte(OK);
        out.writeLong(user.guid);
        out.write(user.signature);
        writeShortText(out, user.email);
        writeShortText(out, user.firstName);
        writeShortText(out, user.lastName);
        System.out.println("tcp: login " + email + " from device " + device + "/" + device16 + ": guid " + user.guid);
    }

    /** The public key as XML: Base64 of the big-endian unsigned modulus and exponent. */
    private String publicKeyXml() {
        RSAPublicKey key = (RSAPublicKey) keyPair.getPublic();
        return "<RSAKeyValue><Modulus>" + base64(key.getModulus()) + "</Modulus><Exponent>"
                + base64(key.getPublicExponent()) + "</Exponent></RSAKeyValue>";
    }

    private static String base64(BigInteger number) {
        byte[] bytes = number.toByteArray();
        if (bytes.length > 1 && bytes[0] == 0) bytes = Arrays.copyOfRange(bytes, 1, bytes.length);
        return Base64.getEncoder().encodeToString(bytes);
    }

    /** A text with a 1-byte length; the client reads that byte signed, so at most 127 bytes. */
    private static void writeShortText(DataOutputStream out, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        int length = bytes.length;
        while (length > 127 || (length < bytes.length && (bytes[length] & 0xc0) == 0x80)) length--;
        out.writeByte(length);
        out.write(bytes, 0, length);
    }

    private void newAd(DataInputStream in, DataOutputStream out, int protocol) throws IOException {
        int device = in.readUnsignedByte();
        int width = in.readUnsignedByte();
        int height = in.readUnsignedByte();
        long userId = in.readLong();
        StubData.User user = data.user(userId);
        String where = "";
        if (protocol >= 17) {
            boolean located = in.readUnsignedByte() == 0;
            double latitude = in.readDouble();
            double longitude = in.readDouble();
            double accuracy = in.readDouble();
            int extra = in.readInt();
            byte[] signature = new byte[16];
            in.readFully(signature);
            where = located ? " at " + latitude + "," + longitude + " (" + accuracy + " m)" : " without location";
            if (extra != 0) where += " extra " + extra;
            if (user != null && !Arrays.equals(signature, user.signature)) user = null;
        }
        String request = "tcp: ad for user " + userId + " (protocol " + protocol + ", device " + device
                + ", display " + width + "x" + height + where + ")";
        if (user == null) {
            out.writeByte(WRONG_CREDENTIALS);
            System.out.println(request + ": unknown user or wrong signature");
            return;
        }
        StubData.ServedAd served = data.serveAd(user);
        if (served == null) {
            out.writeByte(NO_AD);
            System.out.println(request + ": no ad for this user");
            return;
        }
        byte[] config = adConfig(served).getBytes(StandardCharsets.UTF_8);
        out.writeByte(OK);
        out.writeInt(config.length);
        out.write(config);
        out.flush();
        int ack;
        try {
            ack = in.readUnsignedByte();
        } catch (EOFException e) {
            ack = -1;
        }
        if (ack != 0) data.undoServe(served);
        System.out.println(request + ": order " + served.ad.orderId + ", log " + served.logId
                + (ack == 0 ? "" : ", not acknowledged (" + ack + ")"));
    }

    private String adConfig(StubData.ServedAd served) {
        StubData.Ad ad = served.ad;
        String content = data.baseUrl + "/ads/" + ad.orderId + (ad.type == 4 ? "/page.html" : "/image.png");
        return "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<config>"
                + element("name", ad.name)
                + element("log_id", String.valueOf(served.logId))
                + element("order_id", String.valueOf(ad.orderId))
                + element("social", ad.social)
                + element("valid_from", served.servedAt.format(StubData.TIME))
                + element("valid_to", served.servedAt.plusDays(ad.days).format(StubData.TIME))
                + "<additional_info><![CDATA[" + ad.info.replace("]]>", "]]]]><![CDATA[>") + "]]></additional_info>"
                + element("description", ad.description)
                + element("type", String.valueOf(ad.type))
                + element("cat_id", ad.category)
                + element("contacts", ad.contacts)
                + element("content", content)
                + element("retarg", String.valueOf(ad.retarg))
                + "</config>";
    }

    private static String element(String name, String text) {
        String escaped = text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
        return "<" + name + ">" + escaped + "</" + name + ">";
    }

    private void adSeen(DataInputStream in, DataOutputStream out) throws IOException {
        in.readUnsignedByte();
        long userId = in.readLong();
        int orderId = in.readInt();
        long logId = in.readLong();
        int action = in.readUnsignedByte();
        int seconds = in.readInt();
        long showTime = in.readLong();
        String urls = "";
        if (in.readUnsignedByte() == 0) {
            int size = in.readInt();
            if (size < 0 || size > 65536) throw new IOException("bad url size " + size);
            byte[] bytes = new byte[size];
            in.readFully(bytes);
            urls = new String(bytes, StandardCharsets.ISO_8859_1);
        }
        System.out.println("tcp: " + data.seenReport(userId, orderId, logId, action, seconds, showTime, urls));
        out.writeByte(OK);
    }

    private void webConfirm(DataInputStream in, DataOutputStream out) throws IOException {
        in.readUnsignedByte();
        long userId = in.readLong();
        int orderId = in.readInt();
        long logId = in.readLong();
        System.out.println("tcp: " + data.webConfirmation(userId, orderId, logId));
        out.writeByte(OK);
    }
}
