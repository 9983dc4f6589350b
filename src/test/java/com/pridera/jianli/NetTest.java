/*
 * Sends two requests through HttpManager with a ProgressSubscriber, checking what reaches the
 * listener and that the loading dialog opens and closes. The listener's callbacks write the three
 * fields, and waitFor idles the main looper until done is set.
 */
package com.pridera.jianli;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.common.net.entity.SubjectPost;
import com.common.net.listener.HttpOnNextListener;
import com.common.net.subscribers.ProgressSubscriber;
import com.common.net.util.JSONUtils;
import com.pridera.jianli.http.HttpManager;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;

public class NetTest extends AppTest {
    /**
     * JUnit makes a new instance per test, so these start null and false each time without a
     * reset.
     */
    private Object data;
    private Object fail;
    private boolean done;

    /** Posts through SubjectPost and ProgressSubscriber (with its loading dialog), as the screens do. */
    private SubjectPost post(Map<String, Object> params) {
        Activity activity = Robolectric.setupActivity(Activity.class);
        return new SubjectPost(new ProgressSubscriber(new HttpOnNextListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onNext(Object o) {
                data = o;
            }

            @Override
            public void onComplete() {
                done = true;
            }

            @Override
            public void onFail(Object o) {
                fail = o;
                done = true;
            }
        }, activity, true, false, "获取详情..."), params);
    }

    @Test
    public void articleReachesListenerAsData() {
        Map<String, Object> params = new HashMap<>();
        params.put("article_id", 213);
        // The article request succeeds with a null token in the parameter map.
        params.put("token", null);
        HttpManager.getInstance().getArticleMsg(post(params));
        // The loading dialog is already showing right after the call, before the main looper runs.
        assertTrue(dialog().isShowing());
        waitFor(() -> done);
        assertNull(fail);
        assertEquals("用户协议与隐私政策", JSONUtils.getAsJsonObject(data).getAsJsonObject("article_msg").get("title").getAsString());
        assertFalse(dialog().isShowing());
    }

    @Test
    public void refusalReachesListenerWithServerMsgAndCode() {
        Map<String, Object> params = new HashMap<>();
        params.put("token", "bad");
        HttpManager.getInstance().getUserMsg(post(params));
        waitFor(() -> done);
        assertNull(data);
        // The failure object's text carries both the server's message and its code 10; it is also
        // the assertion message, so a failed check prints it.
        assertTrue(fail.toString(), fail.toString().contains("登录已失效，请重新登录") && fail.toString().contains("10"));
        assertFalse(dialog().isShowing());
    }
}
