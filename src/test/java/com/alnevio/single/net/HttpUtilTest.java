/*
 * Runs HttpUtil's form post, stream opening and multipart upload against local servers on ports
 * the system picks. An in-process HttpServer handles ordinary replies, and a ServerSocket driven
 * by hand is used where the exact bytes on the wire matter. Every request a server sees is
 * appended to the shared received list, so tests check both what was sent and how many requests
 * went out. setUp installs an activity as context and resets the ImageLoader singleton; tearDown
 * stops the server, restores AppConfig.assetPrefix and clears the context.
 */
package com.alnevio.single.net;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.*;

import android.app.Activity;

import com.alnevio.single.config.AppConfig;
import com.alnevio.single.core.AppContext;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.*;
import java.net.*;
import java.nio.file.Files;
import java.util.*;
import java.util.concurrent.FutureTask;
import java.util.zip.GZIPOutputStream;

@RunWith(RobolectricTestRunner.class)
public class HttpUtilTest {
    @Rule
    public final TemporaryFolder tmp = new TemporaryFolder();
    /**
     * This is the closing boundary line the multipart body is expected to end with, checked
     * verbatim.
     */
    private static final String END = "-----------------------------7da2137580612--\r\n";
    private final String savedPrefix = AppConfig.assetPrefix;
    /**
     * The list is synchronized because server threads append to it while the test thread reads it.
     */
    private final List<String> received = Collections.synchronizedList(new ArrayList<String>());
    private HttpServer server;

    @Before
    public void setUp() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AppContext.getInstance().setContext(activity);
        ImageLoaderTest.resetLoader();
    }

    @After
    public void tearDown() throws Exception {
        if (server != null) server.stop(0);
        AppConfig.assetPrefix = savedPrefix;
        ImageLoaderTest.resetLoader();
        AppContext.getInstance().setContext(null);
        AppContext.getInstance().reset();
    }

    /** /gz answers gzip, /missing 404, /slow after 1 s; every request is recorded as "METHOD type body". */
    private String startServer() throws IOException {
        // Port 0 lets the system choose a free port, and the returned base URL carries that port.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", ex -> {
            String path = ex.getRequestURI().getPath();
            // The request is recorded before any reply is built, so a request to /missing is
            // counted too.
            received.add(ex.getRequestMethod() + " " + ex.getRequestHeaders().getFirst("Content-Type") + " "
                    + new String(readAll(ex.getRequestBody()), UTF_8));
            byte[] out = "回复 ok".getBytes(UTF_8);
            if (path.equals("/gz")) {
                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                // try-with-resources closes the gzip stream before the bytes are taken, which
                // writes the gzip trailer.
                try (GZIPOutputStream gz = new GZIPOutputStream(bos)) { gz.write(out); }
                out = bos.toByteArray();
                ex.getResponseHeaders().set("Content-Encoding", "gzip");
            }
            if (path.equals("/slow")) {
                try { Thread.sleep(1000); } catch (InterruptedException ignored) { }
            }
            // The length is taken after the gzip step, so it matches the compressed bytes actually
            // sent.
            ex.sendResponseHeaders(path.equals("/missing") ? 404 : 200, out.length);
            ex.getResponseBody().write(out);
            ex.close();
        });
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) != -1; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    @Test
    public void postFormSendsEncodedPairsAndReadsPlainGzipAndErrorReplies() throws Exception {
        String base = startServer();
        Map<String, String> form = new LinkedHashMap<>();
        form.put("name", "a b&c=中");
        form.put("k2", "v2");

        assertEquals("回复 ok", HttpUtil.postForm(base + "/plain", form));
        // The expected body shows spaces sent as '+', '&' and '=' percent-encoded, the non-ASCII
        // character sent as its UTF-8 bytes, and the pairs kept in the map's insertion order.
        assertEquals("POST application/x-www-form-urlencoded name=a+b%26c%3D%E4%B8%AD&k2=v2", received.get(0));
        // The gzip reply comes back decoded, so postForm honours Content-Encoding.
        assertEquals("回复 ok", HttpUtil.postForm(base + "/gz", form));
        // A 404 gives "" rather than null.
        assertEquals("", HttpUtil.postForm(base + "/missing", form));
        assertEquals(3, received.size());

        // An empty map and an empty URL give null, and an unparseable URL gives "". None of the
        // three sends a request, since the count stays at 3.
        assertNull(HttpUtil.postForm(base + "/plain", new HashMap()));
        assertNull(HttpUtil.postForm("", form));
        assertEquals("", HttpUtil.postForm("not a url", form));
        assertEquals(3, received.size());
    }

    @Test
    public void openUrlStreamGivesTheBodyOrNullOnErrorStatusAndReadTimeout() throws Exception {
        String base = startServer();
        // A timeout of 0 works for a normal request. The caller owns the returned stream and
        // closes it with closeStream.
        InputStream in = HttpUtil.openUrlStream(base + "/plain", 0);
        assertEquals("回复 ok", new String(readAll(in), UTF_8));
        HttpUtil.closeStream(in);
        assertNull(HttpUtil.openUrlStream(base + "/missing", 2000));
        // /slow answers after 1 s, past the 200 ms read timeout, so the call returns null rather
        // than throwing.
        assertNull(HttpUtil.openUrlStream(base + "/slow", 200));
    }

    /**
     * One request on a plain socket: the headers, then exactly Content-Length body bytes (5 s at most),
     * then 300 ms in which no further byte may come. Gives the body, then sends reply. The request
     * line goes to received.
     */
    private FutureTask<String> rawServer(ServerSocket ss, String reply) {
        FutureTask<String> task = new FutureTask<>(() -> {
            try (Socket s = ss.accept()) {
                s.setSoTimeout(5000);
                DataInputStream in = new DataInputStream(s.getInputStream());
                // This stays -1 if no Content-Length header arrives. new byte[-1] then throws and
                // fails the task, so a request without that header fails the test.
                int len = -1;
                received.add(in.readLine());
                // The blank line ends the headers. DataInputStream.readLine maps each byte to one
                // char, which is enough for ASCII header lines.
                for (String line; !(line = in.readLine()).isEmpty(); ) {
                    if (line.startsWith("Content-Length:")) len = Integer.parseInt(line.substring(15).trim());
                }
                byte[] body = new byte[len];
                in.readFully(body);
                // After the declared body, any byte that arrives within 300 ms is counted. A
                // client that sends more than it declared gets a failing result string instead of
                // the body.
                s.setSoTimeout(300);
                int extra = 0;
                try {
                    while (in.read() != -1) extra++;
                } catch (SocketTimeoutException ignored) { }
                // The reply goes out only after that check, so the client blocks until then.
                s.getOutputStream().write(reply.getBytes(UTF_8));
                s.getOutputStream().flush();
                return extra == 0 ? new String(body, UTF_8) : "bytes past Content-Length: " + extra;
            }
        });
        // A daemon thread cannot keep the JVM alive if a test never connects.
        Thread t = new Thread(task);
        t.setDaemon(true);
        t.start();
        return task;
    }

    @Test
    public void uploadFilesDeclaresTheBodyLengthAndReturnsTheJsonLine() throws Exception {
        File dir = tmp.getRoot();
        File file = new File(dir, "图.bin");
        StringBuilder data = new StringBuilder();
        for (int i = 0; i < 300; i++) data.append("0123456789");
        Files.write(file.toPath(), data.toString().getBytes(UTF_8));
        // "sensitive_words.txt" in the file map is read through this prefix, and its part holds
        // the same word the filter test loads from assets.
        AppConfig.assetPrefix = "social/";
        Map<String, String> text = new LinkedHashMap<>();
        text.put("uid", "7");
        text.put("名字", "值");
        Map<String, String> files = new LinkedHashMap<>();
        files.put("f1", file.getPath());
        files.put("f2", "sensitive_words.txt");
        // A missing file still gets its part header with an empty body, as the last body assertion
        // shows.
        files.put("f3", dir.getPath() + "/missing.bin");

        try (ServerSocket ss = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
            String url = "http://127.0.0.1:" + ss.getLocalPort() + "/upload";
            FutureTask<String> got = rawServer(ss, "HTTP/1.1 200 OK\r\nContent-Type: text/plain\r\n\r\n{\"code\":0}\r\n");
            // The query string stays on the request line, and the reply's body line comes back
            // without its CRLF.
            assertEquals("{\"code\":0}", HttpUtil.uploadFiles(url + "?v=2", text, files));
            assertEquals("POST /upload?v=2 HTTP/1.1", received.get(0));
            String body = got.get();
            // Text fields come first, in map order, each as its own part. File parts give only the
            // file name, not its directory.
            assertTrue(body, body.startsWith("-----------------------------7da2137580612\r\n"
                    + "Content-Disposition: form-data; name=\"uid\"\r\n\r\n7\r\n"));
            assertTrue(body, body.contains("name=\"名字\"\r\n\r\n值\r\n"));
            assertTrue(body, body.contains("name=\"f1\";filename=\"图.bin\"\r\nContent-Type: application/octet-stream\r\n\r\n"
                    + data + "\r\n"));
            assertTrue(body, body.contains("filename=\"sensitive_words.txt\"\r\nContent-Type: application/octet-stream\r\n\r\n外挂\n"));
            assertTrue(body, body.endsWith("filename=\"missing.bin\"\r\nContent-Type: application/octet-stream\r\n\r\n\r\n" + END));

            // A 500 reply makes uploadFile return null, even though the full body was sent.
            got = rawServer(ss, "HTTP/1.1 500 Internal Server Error\r\n\r\n{\"code\":1}\r\n");
            assertNull(HttpUtil.uploadFile(url, text, "f1", file.getPath()));
            assertTrue(got.get().endsWith(data + "\r\n" + END));

            // https goes over TLS: the first byte opens a handshake record, not "POST"
            FutureTask<Integer> first = new FutureTask<>(() -> {
                try (Socket s = ss.accept()) { return s.getInputStream().read(); }
            });
            new Thread(first).start();
            // A null files map is accepted. The TLS attempt against a plain socket ends with null.
            assertNull(HttpUtil.uploadFiles(url.replace("http:", "https:"), text, null));
            assertEquals(0x16, (int) first.get());
        }
    }
}
