package com.pridera.jianli;

import com.pridera.jianli.ui.contract.ResumeContract;
import com.pridera.jianli.ui.presenter.ResumePresenter;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import java.lang.reflect.Proxy;

public class TPreviewDebugTest extends AppTest {
    @Test
    public void dbg() throws Exception {
        signIn();
        server().markPaid(call("c=UserPay&a=OrderApply", "price_id=1").getJSONObject("data").getString("payment_no"));
        System.err.println("ALL " + call("c=User&a=getUserAllMsg", ""));
        boolean[] done = new boolean[1];
        ResumeContract.ResumeView v = (ResumeContract.ResumeView) Proxy.newProxyInstance(getClass().getClassLoader(), new Class[]{ResumeContract.ResumeView.class}, (p, m, a) -> {
            System.err.println("CALL " + m.getName() + " " + (a == null ? "" : java.util.Arrays.toString(a)));
            if (m.getName().equals("errorMsg") || m.getName().equals("showAllUserInfo")) done[0] = true;
            return null;
        });
        new ResumePresenter(v, RuntimeEnvironment.getApplication()).getResumeInfo(token);
        waitFor(() -> done[0]);
    }
}
