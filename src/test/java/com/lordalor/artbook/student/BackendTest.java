/*
 * Starts a fresh test server before each test and stops it after, and gives helpers that act on it
 * over plain HTTP. login fills the app's session as the app's own login would, register passes the
 * server's SMS code back to it, and call sends one JSON request. Subclasses reach the running
 * server through the server field.
 */
package com.lordalor.artbook.student;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.lordalor.artbook.student.bean.Userinfo;
import com.lordalor.artbook.student.utils.UserUtils;

import org.junit.After;
import org.junit.Before;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import stubserver.BackendServer;

/**
 * A test of a job against the backend replacement: the server starts afresh from its seed, the app is pointed at it with
 * the artbook.server setting, the session is empty, and the plug-ins are set up as after the consent.
 */
public abstract class BackendTest {
    /** The seeded demo user. */
    protected static final String DEMO_PHONE = "13800000000";
    protected static final String DEMO_PASSWORD = "123456";

    protected BackendServer server;

    @Before
    public void startBackend() throws IOException {
        server = BackendServer.start(0);
        // Each test gets its own server, so its URL is set again every time.
        System.setProperty("artbook.server", server.url());
        ServerImages.install(App.getApp());
        UserUtils.getInstance().logout();
        App.getApp().initThirdPlugins();
    }

    /**
     * Every call that the app started in the test (screens of earlier tests stay subscribed to the app's events and may
     * call too) is answered and its reply handled before the server stops, so that no reply reaches the next test.
     */
    @After
    public void stopBackend() {
        try {
            Screens.settle();
        } finally {
            System.clearProperty("artbook.server");
            server.stop();
        }
    }

    /** Signs the demo user in as a login would leave the session, with the user info the main screen stores. */
    protected void loginDemoUser() throws IOException {
        login(server.url(), DEMO_PHONE, DEMO_PASSWORD);
    }

    /** Signs a user in at the server as a login would leave the session (also used by the start command). */
    public static void login(String serverUrl, String phone, String password) throws IOException {
        JsonObject login = call(serverUrl, "user/login/passwordLogin", "{\"phone\":\"" + phone + "\",\"password\":\"" + password + "\"}", null);
        // A failed login shows as data not being an object; the server's message goes into the
        // IOException.
        if (!(login.get("data") instanceof JsonObject)) {
            throw new IOException("login of " + phone + " failed: " + login.get("message").getAsString());
        }
        JsonObject user = login.getAsJsonObject("data");
        String token = user.get("token").getAsString();
        // The token, user id, phone and fetched user info are stored in that order, and the info
        // call authenticates with the new token.
        UserUtils.getInstance().setToken(token);
        UserUtils.getInstance().setUserId(user.get("id").getAsInt());
        UserUtils.getInstance().setTelephone(phone);
        JsonObject info = call(serverUrl, "user/user/getInfo", null, token);
        UserUtils.getInstance().setUserinfo(new Gson().fromJson(info.get("data"), Userinfo.class));
    }

    /** Registers a user at the server with its SMS code (and an invite code, or null); returns the reply's data. */
    protected JsonObject register(String phone, String inviteCode) throws IOException {
        call("user/login/msg", "{\"phone\":\"" + phone + "\"}", null);
        // The invite field is added only when a code is given: "ABC" yields ,"inviteCode":"ABC",
        // and null adds nothing.
        String invite = inviteCode == null ? "" : ",\"inviteCode\":\"" + inviteCode + "\"";
        // The SMS code is requested first and then read back from the server, so registration
        // needs no real message.
        return call("user/login/register", "{\"phone\":\"" + phone + "\",\"code\":\"" + server.smsCode(phone)
                + "\",\"password\":\"secret1\"" + invite + "}", null).getAsJsonObject("data");
    }

    /** One call to the backend replacement, outside the app (a GET when json is null). */
    protected JsonObject call(String path, String json, String token) throws IOException {
        return call(server.url(), path, json, token);
    }

    private static JsonObject call(String serverUrl, String path, String json, String token) throws IOException {
        Request.Builder request = new Request.Builder().url(serverUrl + path);
        if (token != null) {
            // The token is sent in a header named token.
            request.header("token", token);
        }
        if (json != null) {
            // A body makes this a POST; without one, OkHttp sends a GET.
            request.post(RequestBody.create(json, MediaType.get("application/json")));
        }
        // try-with-resources closes the response after its body is read; the whole reply is parsed
        // as one JSON object.
        try (okhttp3.Response response = new OkHttpClient().newCall(request.build()).execute()) {
            return new Gson().fromJson(response.body().string(), JsonObject.class);
        }
    }
}
