/*
 * Tests CommModule's asynchronous jobs: string encodings, hashing and ciphers, the RN-to-native
 * echo, multipart upload against a local MockWebServer, and plugin download through
 * DownloadPluginService. Callback-based calls go through answer, which captures the first callback
 * argument and polls with await for at most ten seconds, idling the main looper so posted
 * callbacks can run. Each test gets its own RnHost and server, and close shuts both down.
 */
package com.app.ffcs.pkg.communication;

import android.app.Activity;
import android.util.Base64;

import com.app.ffcs.service.DownloadPluginService;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.Promise;
import com.welravia.mediaConvergence.RnHost;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.net.InetAddress;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.function.BooleanSupplier;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.mockito.Mockito.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CommModuleJobsTest {
    private static final String ZH = "中文测试";
    private final RnHost rn = new RnHost(Robolectric.buildActivity(Activity.class).setup().get());
    private final CommModule m = rn.module;
    private final MockWebServer server = new MockWebServer();

    @After
    public void close() throws Exception {
        rn.close();
        server.shutdown();
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        // Each pass idles the main Robolectric looper and then sleeps 10 ms; the assertion fails
        // the test once ten seconds pass without done turning true.
        for (long end = System.currentTimeMillis() + 10000; !done.getAsBoolean(); Thread.sleep(10)) {
            assertTrue(System.currentTimeMillis() < end);
            shadowOf(getMainLooper()).idle();
        }
    }

    interface Call { void run(Callback cb) throws Exception; }

    private static String answer(Call call) throws Exception {
        // Capacity one: a second callback invocation would make add throw.
        ArrayBlockingQueue<Object> q = new ArrayBlockingQueue<>(1);
        call.run(args -> q.add(args[0]));
        await(() -> !q.isEmpty());
        return (String) q.poll();
    }

    /**
     * Decrypts Base64-encoded 3DES output (ECB, PKCS5 padding) independently of CommModule, so the
     * test checks the cipher itself and not only a round trip.
     */
    private static String des(byte[] key, String cipher) throws Exception {
        Cipher c = Cipher.getInstance("DESede/ECB/PKCS5Padding");
        c.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "DESede"));
        return new String(c.doFinal(Base64.decode(cipher, 0)), "UTF-8");
    }

    @Test
    public void hexRoundTrip() throws Exception {
        assertEquals("616263", answer(cb -> m.stringToHex("abc", cb)).toLowerCase());
        // The Chinese text checks that hex conversion keeps multi-byte characters intact in both
        // directions.
        for (String s : new String[]{"abc", ZH}) {
            String hex = answer(cb -> m.stringToHex(s, cb));
            assertEquals(s, answer(cb -> m.hexToString(hex, cb)));
        }
    }

    @Test
    public void sm4RoundTrip() throws Exception {
        for (String s : new String[]{"abc", ZH}) {
            String cipher = answer(cb -> m.SM4Encryp(s, cb));
            // SM4 output must differ from the input and decrypt back to it; the exact ciphertext
            // is not fixed.
            assertNotEquals(s, cipher);
            assertEquals(s, answer(cb -> m.SM4Decrypt(cipher, cb)));
        }
    }

    @Test
    public void md5() throws Exception {
        assertEquals("900150983cd24fb0d6963f7d28e17f72", answer(cb -> m.MD5Encryp("abc", cb)));
    }

    @Test
    public void base64And3des() throws Exception {
        assertEquals("YWJj", answer(cb -> m.stringToBase64("abc", cb)));
        String key = "0123456789abcdefghijklmn";
        assertEquals(ZH, des(key.getBytes("UTF-8"), answer(cb -> m.stringTo3DES(ZH, key, cb))));
        byte[] sha1 = MessageDigest.getInstance("SHA-1").digest(key.getBytes("UTF-8"));
        // stringTo3DES uses the 24-byte key as given, while stringTo3DESSha1 derives its key from
        // the SHA-1 of that key: the 20 digest bytes padded by copyOf with four zeros to 24.
        assertEquals(ZH, des(Arrays.copyOf(sha1, 24), answer(cb -> m.stringTo3DESSha1(ZH, key, cb))));
    }

    @Test
    public void rnCallNative() throws Exception {
        assertEquals("处理结果：a", answer(cb -> m.rnCallNativeFromCallback("a", cb)));
        Promise p = mock(Promise.class);
        m.rnCallNativeFromPromise("a", p);
        verify(p).resolve("处理结果：a");
    }

    private String post(String url, String files) throws Exception {
        // token becomes a request header and fileKey the form field name for each file. params is
        // a JSON object: its files array lists local paths, and its other entries become text
        // parts.
        return answer(cb -> m.postMultipart(JavaOnlyMap.of("url", url, "token", "T0k", "fileKey", "up",
                "params", "{\"name\":\"a\",\"age\":\"3\",\"files\":" + files + "}"), cb));
    }

    private static void part(String body, String disposition, String value) {
        // Matches a part whose Content-Disposition starts with the given text, followed by any
        // further headers, a blank line, the value and the next boundary marker.
        assertTrue(disposition, Pattern.compile(Pattern.quote("form-data; name=\"" + disposition)
                + "\r\n(?:[^\r\n]+\r\n)*\r\n" + Pattern.quote(value) + "\r\n--").matcher(body).find());
    }

    @Test
    public void postMultipart() throws Exception {
        File a = new File(rn.context.getCacheDir(), "a.txt"), b = new File(a.getParent(), "b.txt");
        Files.write(a.toPath(), "A1".getBytes());
        Files.write(b.toPath(), "B2".getBytes());
        server.enqueue(new MockResponse().setBody("{\"ok\":1}"));
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        String url = server.url("/upload").toString();
        assertEquals("{\"ok\":1}", post(url, "[\"" + a + "\",\"" + b + "\"]"));
        RecordedRequest req = server.takeRequest();
        assertEquals("T0k", req.getHeader("token"));
        String body = req.getBody().readUtf8();
        part(body, "name\"", "a");
        part(body, "age\"", "3");
        part(body, "up\"; filename=\"a.txt\"", "A1");
        part(body, "up\"; filename=\"b.txt\"", "B2");
        // With the server shut down, the next upload fails and the callback receives the
        // connection error message instead of a body.
        server.shutdown();
        assertTrue(post(url, "[]").startsWith("Failed to connect to"));
    }

    private File download(MockResponse response) throws Exception {
        server.enqueue(response);
        m.downloadPlugin(server.url("/p/plugin.zip").toString(), "1.0.2");
        // downloadPlugin only starts the service; the test builds that service from the started
        // intent, runs one command, then waits for it to stop itself.
        DownloadPluginService service = Robolectric.buildService(DownloadPluginService.class,
                shadowOf(rn.context).getNextStartedService()).create().startCommand(0, 1).get();
        await(() -> shadowOf(service).isStoppedBySelf());
        // The file lands in a folder named after the version under the files directory and keeps
        // the URL's last path segment as its name.
        return new File(rn.context.getFilesDir(), "1.0.2/plugin.zip");
    }

    @Test
    public void downloadPlugin() throws Exception {
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        byte[] bytes = {1, 2, 3, 0, -1};
        // Bytes including 0 and -1 check that the body is saved as raw binary.
        File plugin = download(new MockResponse().setBody(new okio.Buffer().write(bytes)));
        assertArrayEquals(bytes, Files.readAllBytes(plugin.toPath()));
        plugin.delete();
        // A 404 response must leave no plugin file behind.
        assertFalse(download(new MockResponse().setResponseCode(404)).exists());
    }
}
