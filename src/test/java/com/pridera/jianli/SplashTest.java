package com.pridera.jianli;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.Button;

import com.common.util.SPUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class SplashTest extends AppTest {

    @Test
    public void firstStartShowsConsentFromServerAndAgreeingOpensHome() {
        SplashActivity splash = open(SplashActivity.class);
        waitFor(() -> dialog() != null && dialog().isShowing());
        Dialog consent = dialog();
        assertTrue(texts(consent.getWindow().getDecorView()).toString().contains("欢迎使用本简历应用"));
        for (android.view.View v : consent.getWindow().getDecorView().getTouchables()) {
            if (v instanceof Button && "同意并继续".equals(((Button) v).getText().toString())) {
                v.performClick();
            }
        }
        assertEquals("0", SPUtils.get(RuntimeEnvironment.getApplication(), "isfirstu", "1"));
        Intent home = next(splash);
        assertEquals(MainNewActivity.class.getName(), home.getComponent().getClassName());
    }
}
