package com.pridera.jianli;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.common.util.SPUtils;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import apistub.ApiServer;
import butterknife.internal.DebouncingOnClickListener;

/** Shared steps of the tests: the server stand-in, sign-in, the main looper and the screen's texts. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    private static ApiServer server;
    protected String token;

    /** Starts the server stand-in once and points the app's settings at it, before any request. */
    public static synchronized ApiServer server() throws java.io.IOException {
        if (server == null) {
            server = ApiServer.start(0);
            System.setProperty("api.url", server.url());
            System.setProperty("wx.url", server.url());
        }
        return server;
    }

    @Before
    public void startServer() throws Exception {
        server();
        // ButterKnife ignores clicks until the main looper re-enables them; a new test's looper has lost that message.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, true);
    }

    /** Signs a new user in at the server, as LoginActivity does, and stores what it stores. */
    protected String signIn() throws Exception {
        String openid = "t" + System.nanoTime();
        JSONObject data = post("c=UserAccount&a=loginOauth", "openid=" + openid + "&type=wx&nickname=" + openid).getJSONObject("data");
        token = data.getString("token");
        SPUtils.put(RuntimeEnvironment.getApplication(), "openId", openid);
        SPUtils.put(RuntimeEnvironment.getApplication(), "uid", data.getString("uid"));
        SPUtils.put(RuntimeEnvironment.getApplication(), "token", token);
        return token;
    }

    /** A request of the test's own to the server stand-in, to read back what the app stored. */
    protected static JSONObject post(String query, String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server().url() + "app.php?" + query).openConnection();
        c.setDoOutput(true);
        c.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
        try (InputStream in = c.getInputStream()) {
            return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }

    protected JSONObject call(String query, String form) throws Exception {
        return post(query, "token=" + URLEncoder.encode(token, "UTF-8") + (form.isEmpty() ? "" : "&" + form));
    }

    /** Runs the main looper until the condition holds; the requests run on other threads. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static <T extends Activity> T open(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    protected static <T extends Activity> T open(Class<T> cls) {
        return open(cls, new Intent(RuntimeEnvironment.getApplication(), cls));
    }

    protected static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    protected static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** The texts that a view tree shows, in order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) {
            return out;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }
}
