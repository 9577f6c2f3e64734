/*
 * Runs AdManager's advert load against an HttpServer in the test. The server answers /advert/list
 * by the spaceId in the query, with one item holding two resources, an empty list, or a 400 with a
 * message. setUp starts the server, initializes the manager, registers a user param and points
 * AdvertConfig's host at the server. load turns the listener callback into a value, either the
 * model or a "code:message" string, and each test checks one of the three answers.
 */
package cn.brametra.sdk.openadsdk.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.brametra.sdk.openadsdk.bean.AdvertListModel;
import cn.brametra.sdk.openadsdk.bean.AdvertResource;
import config.AdvertConfig;

/** Loads through AdManager against a one-route server in the test that plays the ad server. */
@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {
    private HttpServer server;
    /**
     * Written on the server's handler thread and read by the test thread, hence volatile.
     */
    private volatile String lastQuery;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system pick a free port, which is read back from getAddress when the
        // host is set.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/advert/list", exchange -> {
            // The raw query is decoded so that the registered param value can be matched as plain
            // text.
            lastQuery = URLDecoder.decode(exchange.getRequestURI().getRawQuery(), "UTF-8");
            int status = 200;
            String body;
            if (lastQuery.contains("spaceId=splash")) {
                // Both resources are empty objects, so any flags they carry in the result must
                // come from their item.
                body = "{\"code\":0,\"message\":\"ok\",\"data\":{\"itemList\":[{\"isAdType\":true,\"isShowTag\":true,"
                        + "\"advertResourceList\":[{},{}]}]}}";
            } else if (lastQuery.contains("spaceId=empty")) {
                body = "{\"code\":0,\"message\":\"ok\",\"data\":{\"itemList\":[]}}";
            } else {
                status = 400;
                body = "{\"code\":400,\"message\":\"unknown space\"}";
            }
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(status, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        AdManager manager = AdManager.getInstance();
        manager.doInit(RuntimeEnvironment.getApplication());
        manager.isEnableDebug(true);
        HashMap<String, String> params = new HashMap<>();
        params.put("_userId", "user@example.com");
        manager.registerParams(params);
        // The host is set after doInit. Per AdvertConfig's comment, doInit reads advert_host
        // through AdvertConfig.init and would otherwise replace this value. The trailing slash
        // ends the base URL.
        AdvertConfig.getInstance().setHost("http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    private Object load(String spaceId) throws Exception {
        CompletableFuture<Object> result = new CompletableFuture<>();
        AdManager.getInstance().loadAdvert(new AdConfig.Builder().setSpaceId(spaceId).build(),
                new AdvertListener.AdvertLoadListener() {
                    @Override
                    public void onAdvertLoaded(AdvertListModel model) {
                        result.complete(model);
                    }

                    @Override
                    public void onError(int code, String message) {
                        result.complete(code + ":" + message);
                    }
                });
        // Waits at most 10 seconds; if no callback comes in that time, the test fails with a
        // TimeoutException.
        return result.get(10, TimeUnit.SECONDS);
    }

    @Test
    public void loadHandsTheListOnWithTheSpaceFlagsOnEachAd() throws Exception {
        AdvertListModel model = (AdvertListModel) load("splash");

        assertTrue(lastQuery.contains("_userId=user@example.com"));
        assertEquals(2, model.getItemList().get(0).getAdvertResourceList().size());
        for (AdvertResource resource : model.getItemList().get(0).getAdvertResourceList()) {
            assertTrue(resource.isAdType());
            assertTrue(resource.isShowTag());
        }
    }

    @Test
    public void emptyListReportsAdListEmpty() throws Exception {
        assertEquals(AdError.AD_LIST_EMPTY.getCode() + ":" + AdError.AD_LIST_EMPTY.getMessage(), load("empty"));
    }

    @Test
    public void failedRequestReportsTheServersMessage() throws Exception {
        // On the 400, the code is AD_SERVICE_ERROR but the message is the server's, not the
        // error's own.
        assertEquals(AdError.AD_SERVICE_ERROR.getCode() + ":unknown space", load("missing"));
    }
}
