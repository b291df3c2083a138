/*
 * Checks the push-token upload against a real HTTP server on a local port, started fresh for each
 * test. The server's handler records each request body in received and replies with answer and
 * status, which a test may change before it uploads. FcmTokenSender.host is pointed at the server,
 * so uploads from the code under test reach it.
 */
package fcm.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicReference;

/** The token upload goes to a push server on this machine, which FcmTokenSender.host points at. */
@RunWith(RobolectricTestRunner.class)
public class FcmTokenSenderTest {
    private HttpServer server;
    private final AtomicReference<String> received = new AtomicReference<>();
    private volatile String answer = "success";
    private volatile int status = 200;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system choose a free port, and the chosen port is read back when host is
        // set.
        server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/", exchange -> {
            // The body is stored in an AtomicReference because the handler runs on the server's
            // thread. Reading it right after invoke() relies on the upload having finished within
            // that call.
            received.set(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            byte[] reply = answer.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(status, reply.length);
            exchange.getResponseBody().write(reply);
            exchange.close();
        });
        server.start();
        FcmTokenSender.host = "localhost:" + server.getAddress().getPort();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    @Test
    public void tokenAndPendingRemindersAreSent() {
        Context context = RuntimeEnvironment.getApplication();
        AppPrefs.INSTANCE.setCurrentNotificationData("[{\"id\":1}]");
        new TokenUploadTask(context, "device-token").invoke();
        String body = received.get();
        // The form body carries token, v=1, version=1.0 and then, as data, the stored reminder
        // JSON, sent unescaped.
        assertTrue(body, body.startsWith("token=device-token&v=1&version=1.0&data="));
        assertTrue(body, body.endsWith("&data=[{\"id\":1}]"));
    }

    @Test
    public void aRefusedUploadIsReportedEmpty() {
        // A 500 reply makes postRequest return the empty string rather than the reply text.
        status = 500;
        Context context = RuntimeEnvironment.getApplication();
        assertEquals("", FcmTokenSender.postRequest(context, "device-token", "[]", "http://" + FcmTokenSender.host, false));
    }
}
