/*
 * Stand-in for the app's servers, written for this project (not the real servers): starts the TCP ad
 * server stand-in (127.0.0.1:20004) and the HTTPS API stand-in (127.0.0.1:443) on one shared state.
 *
 *   StubServers [data file] [key store] [key store password]
 *       defaults: stubs/server/data.properties target/stubs/server.p12 stubpass
 *   StubServers --await [seconds]
 *       waits until both ports take connections (exit 0), or gives up (exit 1)
 *
 * The ports can be changed with -Dstub.tcp.port=... and -Dstub.https.port=...; -Dstub.log=<file>
 * appends the log to that file instead of printing it.
 */
package com.quavilia.stubserver;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;

public class StubServers {

    public static void main(String[] args) throws Exception {
        int tcpPort = Integer.getInteger("stub.tcp.port", 20004);
        int httpsPort = Integer.getInteger("stub.https.port", 443);
        if (args.length > 0 && args[0].equals("--await")) {
            long seconds = args.length > 1 ? Long.parseLong(args[1]) : 60;
            boolean up = await(tcpPort, httpsPort, seconds * 1000);
            System.out.println(up ? "stand-in servers are up" : "stand-in servers did not start; see target/stubs/server.log");
            System.exit(up ? 0 : 1);
        }
        System.setProperty("java.awt.headless", "true");
        String log = System.getProperty("stub.log");
        if (log != null) {
            System.setOut(new PrintStream(new FileOutputStream(log, true), true, StandardCharsets.UTF_8));
            System.setErr(System.out);
        }
        Path dataFile = Path.of(args.length > 0 ? args[0] : "stubs/server/data.properties");
        Path keyStore = Path.of(args.length > 1 ? args[1] : "target/stubs/server.p12");
        String password = args.length > 2 ? args[2] : "stubpass";
        StubData data = StubData.load(dataFile);
        try {
            new TcpStubServer(data, tcpPort).start();
            new HttpsStubServer(data, httpsPort, keyStore, password).start();
        } catch (BindException e) {
            System.out.println("a port is taken (" + e.getMessage() + "): are the stand-ins already running?");
            System.exit(1);
        }
        System.out.println(StubData.now() + " UTC: stand-in servers started with " + data.users.size() + " users and " + data.ads.size() + " ads");
    }

    private static boolean await(int tcpPort, int httpsPort, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            if (listens(tcpPort) && listens(httpsPort)) return true;
            Thread.sleep(200);
        }
        return false;
    }

    private static boolean listens(int port) {
        try (Socket socket = new Socket()) {
            socket.connect(new InetSocketAddress("127.0.0.1", port), 500);
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
