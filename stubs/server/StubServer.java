// Stand-in for the app's backend server (test scope only). It listens on 127.0.0.1 at an
// ephemeral port and is reached through the JVM proxy properties, so no URL in the app changes
// and no outside host (nor the fixed IP the app names) is ever contacted. Plain http arrives as
// absolute-form proxy requests; https arrives as CONNECT, which is answered and then served
// over TLS with the self-signed key in the javax.net.ssl.trustStore file. The store and the
// answers live in StubApi.
package stubs.server;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

public final class StubServer {

    private static ServerSocket front;
    private static ExecutorService pool;
    private static SSLSocketFactory tls;

    private StubServer() {
    }

    /** Starts the server once and points the JVM's http and https proxy properties at it. */
    public static synchronized int start() {
        if (front == null) {
            try {
                front = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"));
            } catch (IOException e) {
                throw new IllegalStateException("stub server cannot listen", e);
            }
            pool = Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "stub-server");
                t.setDaemon(true);
                return t;
            });
            Thread acceptor = new Thread(StubServer::acceptLoop, "stub-server-accept");
            acceptor.setDaemon(true);
            acceptor.start();
        }
        String port = String.valueOf(front.getLocalPort());
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", port);
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", port);
        return front.getLocalPort();
    }

    /** Runs the server on its own until the process is stopped. */
    public static void main(String[] args) throws InterruptedException {
        System.out.println("stub server on 127.0.0.1:" + start());
        Thread.currentThread().join();
    }

    public static synchronized int port() {
        return front == null ? -1 : front.getLocalPort();
    }

    // ---- helpers tests call to arrange a job (all act on the in-memory store) ----

    /** Empties the store and puts back the server's own packages, banners, cards and demo user. */
    public static void reset() {
        StubApi.reset();
    }

    /** Issues a fresh SMS code for the mobile, as app/yun/send does, and returns it. */
    public static String issueSmsCode(String mobile) {
        return StubApi.issueSmsCode(mobile);
    }

    /** The SMS code last issued for the mobile, or null. */
    public static String peekSmsCode(String mobile) {
        return StubApi.peekSmsCode(mobile);
    }

    /** Adds a user and returns its userid. */
    public static String addUser(String mobile, String password) {
        return StubApi.addUser(mobile, password);
    }

    /** Sets the user's flow-bank balance (in M). */
    public static void setBalance(String mobile, double flowbank) {
        StubApi.setBalance(mobile, flowbank);
    }

    /** Credits the user with flow for a reason (e.g. 邀请奖励), dated createTime ("yyyy-MM-dd HH:mm:ss"). */
    public static void addNote(String mobile, int flow, String reason, String createTime) {
        StubApi.addNote(mobile, flow, reason, createTime);
    }

    /** Sets the version number served in version.xml. */
    public static void setVersion(int version) {
        StubApi.setVersion(version);
    }

    /** Leaves operator tid (1 移动, 2 联通, 3 电信) selling one package only: that type ("0" local, "1" nationwide, "2" red packet) and size. */
    public static void sellOnly(String tid, String type, int size) {
        StubApi.sellOnly(tid, type, size);
    }

    /** Ends every area special price offer, so none is running. */
    public static void endSpecials() {
        StubApi.endSpecials();
    }

    /** Adds a recharge card for operator tid (1 移动, 2 联通, 3 电信) worth size M. */
    public static void addCard(String cardNo, String password, String tid, int size) {
        StubApi.addCard(cardNo, password, tid, size);
    }

    /** Lets a mobile grab one packet of a paid red-packet order; returns its flow, or -1 if unpaid or none is left. */
    public static double grabRedPacket(String order, String mobile) {
        return StubApi.grabRedPacket(order, mobile);
    }

    /** Marks an order paid, as the payment notify call does. */
    public static boolean payOrder(String orderNo) {
        return StubApi.payOrder(orderNo);
    }

    // ---- the front: one plain socket for http proxy requests and CONNECT ----

    private static void acceptLoop() {
        while (true) {
            try {
                Socket s = front.accept();
                pool.execute(() -> serve(s));
            } catch (IOException e) {
                return;
            }
        }
    }

    private static void serve(Socket socket) {
        Socket s = socket;
        try {
            s.setSoTimeout(60000);
            InputStream in = new BufferedInputStream(s.getInputStream());
            OutputStream out = s.getOutputStream();
            while (true) {
                String line = readLine(in);
                if (line == null) {
                    break;
                }
                if (line.isEmpty()) {
                    continue;
                }
                String[] parts = line.split(" ");
                if (parts.length < 2) {
                    break;
                }
                String method = parts[0].toUpperCase(Locale.ROOT);
                Map<String, String> headers = new HashMap<>();
                String h;
                while ((h = readLine(in)) != null && !h.isEmpty()) {
                    int c = h.indexOf(':');
                    if (c > 0) {
                        headers.put(h.substring(0, c).trim().toLowerCase(Locale.ROOT), h.substring(c + 1).trim());
                    }
                }
                if (method.equals("CONNECT")) {
                    out.write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
                    out.flush();
                    SSLSocket ssl = (SSLSocket) tls().createSocket(s, s.getInetAddress().getHostAddress(), s.getPort(), true);
                    ssl.setUseClientMode(false);
                    ssl.startHandshake();
                    s = ssl;
                    in = new BufferedInputStream(ssl.getInputStream());
                    out = ssl.getOutputStream();
                    continue;
                }
                byte[] body = readBody(in, headers);
                StubApi.Reply reply = StubApi.handle(method, parts[1], headers.get("content-type"), body);
                String head = "HTTP/1.1 " + reply.code + (reply.code == 200 ? " OK" : " Not Found") + "\r\n"
                        + "Content-Type: " + reply.type + "\r\n"
                        + "Content-Length: " + reply.body.length + "\r\n"
                        + "Cache-Control: no-store\r\n"
                        + "Connection: keep-alive\r\n\r\n";
                out.write(head.getBytes(StandardCharsets.ISO_8859_1));
                if (!method.equals("HEAD")) {
                    out.write(reply.body);
                }
                out.flush();
                String conn = headers.getOrDefault("connection", headers.getOrDefault("proxy-connection", ""));
                if (conn.equalsIgnoreCase("close")) {
                    break;
                }
            }
        } catch (IOException | RuntimeException e) {
            // the client went away or sent something unreadable: drop the connection
        } finally {
            try {
                s.close();
            } catch (IOException ignored) {
            }
        }
    }

    private static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        int c;
        while ((c = in.read()) != -1) {
            if (c == '\n') {
                break;
            }
            if (c != '\r') {
                b.write(c);
            }
        }
        if (c == -1 && b.size() == 0) {
            return null;
        }
        return b.toString(StandardCharsets.ISO_8859_1);
    }

    private static byte[] readBody(InputStream in, Map<String, String> headers) throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        if ("chunked".equalsIgnoreCase(headers.get("transfer-encoding"))) {
            while (true) {
                String size = readLine(in);
                int n = size == null ? 0 : Integer.parseInt(size.split(";")[0].trim(), 16);
                if (n == 0) {
                    String t;
                    while ((t = readLine(in)) != null && !t.isEmpty()) {
                        // trailers are ignored
                    }
                    return b.toByteArray();
                }
                b.write(in.readNBytes(n));
                readLine(in);
            }
        }
        String len = headers.get("content-length");
        if (len != null) {
            b.write(in.readNBytes(Integer.parseInt(len.trim())));
        }
        return b.toByteArray();
    }

    private static synchronized SSLSocketFactory tls() throws IOException {
        if (tls == null) {
            String file = System.getProperty("javax.net.ssl.trustStore");
            char[] pass = System.getProperty("javax.net.ssl.trustStorePassword", "changeit").toCharArray();
            if (file == null) {
                throw new IOException("no javax.net.ssl.trustStore holding the stub key");
            }
            try (InputStream f = new FileInputStream(file)) {
                KeyStore ks = KeyStore.getInstance("JKS");
                ks.load(f, pass);
                KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
                kmf.init(ks, pass);
                SSLContext ctx = SSLContext.getInstance("TLS");
                ctx.init(kmf.getKeyManagers(), null, null);
                tls = ctx.getSocketFactory();
            } catch (IOException e) {
                throw e;
            } catch (Exception e) {
                throw new IOException(e);
            }
        }
        return tls;
    }
}
