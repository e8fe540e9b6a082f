// Stand-in for the network: the servers the app names (GigaChat, the cloud server, CalDAV) answer
// on this machine. A local proxy takes the app's HTTPS connections to those hosts, ends TLS with a
// certificate made here, and hands each request to the stand-in server of its host. Used by the
// tests and the start command only; the hosts in the app's code stay as they are.
package standin;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;

public final class StandIns {
    /** One HTTP request as the app sent it. */
    public static final class Request {
        public final String method;
        public final String host;
        public final String path;
        public final Map<String, String> headers;
        public final byte[] body;

        Request(String method, String host, String path, Map<String, String> headers, byte[] body) {
            this.method = method;
            this.host = host;
            this.path = path;
            this.headers = headers;
            this.body = body;
        }

        public String header(String name) {
            return headers.get(name.toLowerCase(Locale.ROOT));
        }

        public String text() {
            return new String(body, StandardCharsets.UTF_8);
        }
    }

    /** An answer: status, headers and body. */
    public static final class Response {
        public final int status;
        public final Map<String, String> headers = new LinkedHashMap<>();
        public final byte[] body;

        public Response(int status, String contentType, String body) {
            this.status = status;
            this.body = body.getBytes(StandardCharsets.UTF_8);
            if (contentType != null) headers.put("Content-Type", contentType);
        }

        public static Response json(int status, String json) {
            return new Response(status, "application/json; charset=utf-8", json);
        }
    }

    public interface Server {
        Response handle(Request request) throws Exception;
    }

    private static final Map<String, Server> servers = new ConcurrentHashMap<>();
    private static ServerSocket proxy;
    private static SSLContext tls;

    /** Routes the app's connections to host through server; starts the proxy on first use. */
    public static synchronized void serve(String host, Server server) throws Exception {
        servers.put(host, server);
        if (proxy == null) start();
    }

    private static void start() throws Exception {
        File dir = new File(System.getProperty("java.io.tmpdir"), "gosha-standin-" + ProcessHandle.current().pid());
        dir.mkdirs();
        File store = new File(dir, "standin.p12");
        char[] password = "standin".toCharArray();
        if (!store.exists()) {
            String san = "dns:ngw.devices.sberbank.ru,dns:gigachat.devices.sberbank.ru,dns:api.giga.chat,"
                    + "dns:app-server.example,dns:caldav.yandex.ru,dns:localhost";
            Process keytool = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/keytool").getPath(),
                    "-genkeypair", "-alias", "standin", "-keyalg", "RSA", "-keysize", "2048", "-validity", "3650",
                    "-dname", "CN=stand-in", "-ext", "SAN=" + san, "-storetype", "PKCS12",
                    "-keystore", store.getPath(), "-storepass", "standin", "-keypass", "standin")
                    .redirectErrorStream(true).start();
            keytool.getInputStream().readAllBytes();
            if (keytool.waitFor() != 0) throw new IOException("keytool failed");
        }
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = new java.io.FileInputStream(store)) {
            keys.load(in, password);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keys, password);
        tls = SSLContext.getInstance("TLS");
        tls.init(kmf.getKeyManagers(), null, null);
        // The app's clients trust the stand-in's certificate (and no other: there is no network here).
        System.setProperty("javax.net.ssl.trustStore", store.getPath());
        System.setProperty("javax.net.ssl.trustStorePassword", "standin");
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
        proxy = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        SocketAddress address = new InetSocketAddress(InetAddress.getLoopbackAddress(), proxy.getLocalPort());
        ProxySelector previous = ProxySelector.getDefault();
        ProxySelector.setDefault(new ProxySelector() {
            @Override
            public List<Proxy> select(URI uri) {
                if (servers.containsKey(uri.getHost())) return List.of(new Proxy(Proxy.Type.HTTP, address));
                return previous != null ? previous.select(uri) : List.of(Proxy.NO_PROXY);
            }

            @Override
            public void connectFailed(URI uri, SocketAddress sa, IOException e) {
            }
        });
        Thread acceptor = new Thread(() -> {
            while (true) {
                try {
                    Socket socket = proxy.accept();
                    Thread worker = new Thread(() -> tunnel(socket), "standin-connection");
                    worker.setDaemon(true);
                    worker.start();
                } catch (IOException e) {
                    return;
                }
            }
        }, "standin-proxy");
        acceptor.setDaemon(true);
        acceptor.start();
    }

    /** CONNECT host:port, then TLS as that host, then HTTP/1.1 requests until the app closes. */
    private static void tunnel(Socket socket) {
        try (Socket plain = socket) {
            InputStream in = plain.getInputStream();
            String connect = readLine(in);
            readHeaders(in);
            if (connect == null || !connect.startsWith("CONNECT ")) return;
            String target = connect.split(" ")[1];
            String host = target.substring(0, target.lastIndexOf(':'));
            OutputStream out = plain.getOutputStream();
            out.write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
            out.flush();
            SSLSocket secure = (SSLSocket) tls.getSocketFactory().createSocket(plain, host, plain.getPort(), true);
            secure.setUseClientMode(false);
            exchange(host, secure.getInputStream(), secure.getOutputStream());
        } catch (Exception ignored) {
            // the app closed the connection
        }
    }

    private static void exchange(String host, InputStream in, OutputStream out) throws IOException {
        while (true) {
            String line = readLine(in);
            if (line == null || line.isEmpty()) return;
            String[] parts = line.split(" ");
            Map<String, String> headers = readHeaders(in);
            byte[] body;
            if ("chunked".equalsIgnoreCase(headers.get("transfer-encoding"))) {
                ByteArrayOutputStream all = new ByteArrayOutputStream();
                int size;
                while ((size = Integer.parseInt(readLine(in).trim(), 16)) > 0) {
                    all.write(in.readNBytes(size));
                    readLine(in);
                }
                readLine(in);
                body = all.toByteArray();
            } else {
                body = in.readNBytes(Integer.parseInt(headers.getOrDefault("content-length", "0")));
            }
            Response response;
            try {
                response = servers.get(host).handle(new Request(parts[0], host, parts[1], headers, body));
            } catch (Exception e) {
                response = new Response(500, "text/plain", String.valueOf(e));
            }
            // Each status gets one of three reason phrases by its range, so 201 goes out as OK and
            // 404 as Client Error, rather than the phrase standard for that code.
            StringBuilder head = new StringBuilder("HTTP/1.1 " + response.status + " " + reason(response.status) + "\r\n");
            response.headers.forEach((k, v) -> head.append(k).append(": ").append(v).append("\r\n"));
            head.append("Content-Length: ").append(response.body.length).append("\r\n\r\n");
            out.write(head.toString().getBytes(StandardCharsets.UTF_8));
            out.write(response.body);
            out.flush();
            if ("close".equalsIgnoreCase(headers.get("connection"))) return;
        }
    }

    private static String reason(int status) {
        return status < 300 ? "OK" : status < 500 ? "Client Error" : "Server Error";
    }

    private static Map<String, String> readHeaders(InputStream in) throws IOException {
        Map<String, String> headers = new LinkedHashMap<>();
        String line;
        while ((line = readLine(in)) != null && !line.isEmpty()) {
            int colon = line.indexOf(':');
            headers.put(line.substring(0, colon).trim().toLowerCase(Locale.ROOT), line.substring(colon + 1).trim());
        }
        return Collections.unmodifiableMap(headers);
    }

    private static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        int b;
        while ((b = in.read()) != -1 && b != '\n') {
            if (b != '\r') line.write(b);
        }
        return b == -1 && line.size() == 0 ? null : line.toString(StandardCharsets.UTF_8);
    }
}
