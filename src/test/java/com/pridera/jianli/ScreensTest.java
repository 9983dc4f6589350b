/*
 * Robolectric tests walk the app's other screens: splash and home, the "my" page with its section
 * rows, the job intention editor, help and question pages, the VIP centre and the course editor.
 * State is seeded and checked through calls to the test server. Screens are driven by clicks, with
 * waitFor polling for asynchronous loads. Some tests build activities with an ActivityController
 * so they can pause and resume them, which checks that a screen reloads when it comes back.
 */
package com.pridera.jianli;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.common.util.SPUtils;
import com.pridera.jianli.bean.EducationHistoryBean;
import com.pridera.jianli.fragment.HelpActivity;
import com.pridera.jianli.fragment.IndexActivity;
import com.pridera.jianli.fragment.MyActivity;
import com.pridera.jianli.ui.view.BuyVipActivity;
import com.pridera.jianli.ui.view.EditCourseActivity;
import com.pridera.jianli.ui.view.EducationActivity;
import com.pridera.jianli.ui.view.JobIntensionActivity;
import com.pridera.jianli.ui.view.NewsDetailActivity;
import com.pridera.jianli.ui.view.QuestionActivity;
import com.pridera.jianli.ui.view.VipCenterActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

public class ScreensTest extends AppTest {

    /**
     * Every child of ll_my is cast to TextView, so the page must hold only text rows. Entry rows
     * start with four spaces, so prefixes for entries include them. The helper returns null when
     * nothing matches, so it can be polled.
     */
    private static View row(android.app.Activity a, String prefix) {
        ViewGroup ll = a.findViewById(R.id.ll_my);
        for (int i = 0; i < ll.getChildCount(); i++) {
            if (((TextView) ll.getChildAt(i)).getText().toString().startsWith(prefix)) return ll.getChildAt(i);
        }
        return null;
    }

    @Test
    public void splashOpensHomeWhichLoadsResumeAndHostsIndexFragment() throws Exception {
        signIn();
        // With isfirstu stored as "0", the splash is expected to start MainNewActivity, as
        // asserted below.
        SPUtils.put(RuntimeEnvironment.getApplication(), "isfirstu", "0");
        SplashActivity splash = open(SplashActivity.class);
        // The splash moves on only after a delay, so the main looper is advanced by 200 ms before
        // its next intent is read.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
        Intent home = next(splash);
        assertEquals(MainNewActivity.class.getName(), home.getComponent().getClassName());
        // The user bean and downFreeCount are cleared before home is built, so the wait proves
        // that home loaded both again, with 2 free downloads.
        ResumeApplication.setUserInfoBean(null);
        Config.downFreeCount = 0;
        ActivityController<MainNewActivity> c = Robolectric.buildActivity(MainNewActivity.class, home).setup();
        MainNewActivity main = c.get();
        waitFor(() -> ResumeApplication.getUserInfoBean() != null && Config.downFreeCount == 2);
        View index = main.getSupportFragmentManager().findFragmentById(R.id.fl_index).getView();
        index.findViewById(R.id.txt_one).performClick();
        assertEquals(MyActivity.class.getName(), next(main).getComponent().getClassName());
        index.findViewById(R.id.ll_two).performClick();
        assertEquals(55, Config.id);
        assertEquals(QuestionActivity.class.getName(), next(main).getComponent().getClassName());
        waitFor(() -> true);
        index.findViewById(R.id.txt_two).performClick();
        // Without edited user info the tile only shows a toast and starts nothing.
        assertEquals("请先编辑用户资料", ShadowToast.getTextOfLatestToast());
        assertNull(next(main));
        call("c=User&a=editUserMsg", "truename=张三&phone=13800138000&sex=1");
        // Pausing and resuming home reloads the user info, so the name just set on the server
        // arrives, and the same tile then opens the chooser.
        c.pause().resume();
        waitFor(() -> "张三".equals(ResumeApplication.getUserInfoBean().truename));
        index.findViewById(R.id.txt_two).performClick();
        assertEquals(IndexActivity.class.getName(), next(main).getComponent().getClassName());
    }

    @Test
    public void myPageListsSectionsAndOpensEditors() throws Exception {
        signIn();
        // One education entry is seeded on the server before the page loads, so its row can be
        // found.
        call("c=UserEdu&a=addEduexperience", "school_name=测试大学&major=计算机&edu_level=3&start_time=2015-09&end_time=2019-06&gpa=&course=&paper_title=&paper_content=");
        ActivityController<MyActivity> c = Robolectric.buildActivity(MyActivity.class).setup();
        MyActivity my = c.get();
        waitFor(() -> row(my, "    测试大学") != null);
        row(my, "    测试大学").performClick();
        Intent edit = next(my);
        assertEquals(EducationActivity.class.getName(), edit.getComponent().getClassName());
        // Tapping an entry passes it as the "edu" extra. Tapping the section heading starts the
        // same editor with no extras at all.
        assertEquals("测试大学", ((EducationHistoryBean) edit.getExtras().get("edu")).school_name);
        row(my, "教育经历").performClick();
        Intent add = next(my);
        assertEquals(EducationActivity.class.getName(), add.getComponent().getClassName());
        assertNull(add.getExtras());
        row(my, "求职意向").performClick();
        assertEquals(JobIntensionActivity.class.getName(), next(my).getComponent().getClassName());
        // 回到本页时重新载入
        call("c=UserEdu&a=addEduexperience", "school_name=第二大学&major=数学&edu_level=3&start_time=2019-09&end_time=2022-06&gpa=&course=&paper_title=&paper_content=");
        c.pause().resume();
        waitFor(() -> row(my, "    第二大学") != null);
    }

    @Test
    public void jobIntensionAddEditDelete() throws Exception {
        signIn();
        JobIntensionActivity a = open(JobIntensionActivity.class);
        // Lets the screen's pending startup work run before the fields are filled in.
        waitFor(() -> true);
        ((EditText) a.findViewById(R.id.et_job)).setText("工程师");
        ((EditText) a.findViewById(R.id.et_start_salary)).setText("8000");
        ((EditText) a.findViewById(R.id.et_end_salary)).setText("12000");
        ((EditText) a.findViewById(R.id.et_address)).setText("北京");
        a.findViewById(R.id.btn_save).performClick();
        // The first save adds the intention and closes the screen. Reopening must load the saved
        // job name back into et_job.
        waitFor(a::isFinishing);
        assertTrue(call("c=User&a=getUserAllMsg", "").toString().contains("工程师"));
        JobIntensionActivity b = open(JobIntensionActivity.class);
        waitFor(() -> "工程师".equals(((EditText) b.findViewById(R.id.et_job)).getText().toString()));
        ((EditText) b.findViewById(R.id.et_job)).setText("架构师");
        b.findViewById(R.id.btn_save).performClick();
        // After an edit the screen is not expected to close, so the server itself is polled for
        // the new name. call's checked exception is wrapped so it can run inside the condition.
        waitFor(() -> {
            try {
                return call("c=User&a=getUserAllMsg", "").toString().contains("架构师");
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
        // txt_right deletes the intention and closes the screen. Afterwards jobmsg is an empty
        // JSON array.
        b.findViewById(R.id.txt_right).performClick();
        waitFor(b::isFinishing);
        assertTrue(call("c=User&a=getUserAllMsg", "").getJSONObject("data").get("jobmsg").toString().equals("[]"));
    }

    @Test
    public void helpShowsContactsAndOpensQuestions() throws Exception {
        HelpActivity a = open(HelpActivity.class);
        // The contact texts load asynchronously, so the QQ text is polled before both values are
        // compared.
        waitFor(() -> ((TextView) a.findViewById(R.id.txt_qq)).getText().length() > 0);
        assertEquals("客服QQ：000000", ((TextView) a.findViewById(R.id.txt_qq)).getText().toString());
        assertEquals("客服微信：resume-help", ((TextView) a.findViewById(R.id.txt_wx)).getText().toString());
        a.findViewById(R.id.txt_ques).performClick();
        assertEquals(QuestionActivity.class.getName(), next(a).getComponent().getClassName());
    }

    @Test
    public void questionListOpensArticle() throws Exception {
        Config.id = 55;
        QuestionActivity a = open(QuestionActivity.class);
        ListView list = a.findViewById(R.id.list_question);
        waitFor(() -> list.getAdapter() != null);
        assertEquals("简历可以免费下载几次？", list.getAdapter().getItem(0));
        // Position 1 is the second question. Its article id "402" travels as a string extra, and
        // the detail screen loads that article's text.
        list.performItemClick(null, 1, 1);
        Intent detail = next(a);
        assertEquals(NewsDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("402", detail.getStringExtra("id"));
        NewsDetailActivity d = open(NewsDetailActivity.class, detail);
        waitFor(() -> ((TextView) d.findViewById(R.id.txt_content)).getText().length() > 0);
        assertEquals("在对应栏目中点击条目即可编辑或删除。", ((TextView) d.findViewById(R.id.txt_content)).getText().toString().trim());
    }

    @Test
    public void vipCenterShowsStatusAndOpensBuy() throws Exception {
        signIn();
        // The cached bean is cleared and home is opened, so the VIP centre later reads a freshly
        // loaded bean.
        ResumeApplication.setUserInfoBean(null);
        open(MainNewActivity.class);
        waitFor(() -> ResumeApplication.getUserInfoBean() != null);
        VipCenterActivity a = open(VipCenterActivity.class);
        assertEquals("您还不是会员", ((TextView) a.findViewById(R.id.txt_vip)).getText().toString());
        // The VIP centre reads endtime from the shared user bean when it opens. Changing the bean
        // and opening a second instance therefore shows the expiry text.
        ResumeApplication.getUserInfoBean().endtime = "2030-01-01";
        VipCenterActivity b = open(VipCenterActivity.class);
        assertEquals("会员有效期至：2030-01-01", ((TextView) b.findViewById(R.id.txt_vip)).getText().toString());
        b.findViewById(R.id.txt_buy).performClick();
        assertEquals(BuyVipActivity.class.getName(), next(b).getComponent().getClassName());
    }

    @Test
    public void editCourseGoesBack() {
        EditCourseActivity a = open(EditCourseActivity.class);
        // The back label must finish the course editor directly.
        a.findViewById(R.id.txt_back).performClick();
        assertTrue(a.isFinishing());
    }
}
