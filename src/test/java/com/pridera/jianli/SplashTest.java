/*
 * Runs the splash screen's first start against the server twice. In the first run a consent text
 * arrives, the dialog stays open on Back, and its agree button stores "0" under "isfirstu" and
 * leads on to MainNewActivity. In the second run the server is held until the request times out,
 * so the splash finishes with a timeout toast and "isfirstu" stays "1".
 */
package com.pridera.jianli;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.Button;

import com.common.util.SPUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class SplashTest extends AppTest {

    @Test
    public void firstStartShowsConsentFromServerAndAgreeingOpensHome() {
        SplashActivity splash = open(SplashActivity.class);
        waitFor(() -> dialog() != null && dialog().isShowing());
        Dialog consent = dialog();
        assertTrue(texts(consent.getWindow().getDecorView()).toString().contains("欢迎使用本简历应用"));
        consent.onBackPressed();
        assertTrue(consent.isShowing());
        // The agree button is picked out by its label among the dialog's touchable views, and its
        // click is what the two following assertions depend on.
        for (android.view.View v : consent.getWindow().getDecorView().getTouchables()) {
            if (v instanceof Button && "同意并继续".equals(((Button) v).getText().toString())) {
                v.performClick();
            }
        }
        assertEquals("0", SPUtils.get(RuntimeEnvironment.getApplication(), "isfirstu", "1"));
        Intent home = next(splash);
        assertEquals(MainNewActivity.class.getName(), home.getComponent().getClassName());
    }

    @Test
    public void firstStartWithoutAnswerFromServerSaysSoAndCloses() throws Exception {
        SplashActivity splash;
        // The server answers nothing while the test holds it, until the request times out.
        synchronized (server()) {
            splash = open(SplashActivity.class);
            waitFor(splash::isFinishing);
        }
        assertEquals("网络连接超时，请检查网络", ShadowToast.getTextOfLatestToast());
        assertEquals("1", SPUtils.get(RuntimeEnvironment.getApplication(), "isfirstu", "1"));
    }
}
