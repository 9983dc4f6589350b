/*
 * Robolectric tests cover the résumé section editors: education, school, work, project, skills,
 * honours, hobbies, self comment and personal info. Each test signs in and drives an editor with
 * the helpers at the end (type, pick, pickDate, click and tap). It then reads back what the server
 * stored through getUserAllMsg or getUserMsg and checks the toast the screen showed. Edit and
 * delete paths open the editor from a row on the "my" page through fromMy, so the editor receives
 * the entry the way a user reaches it. Some tests hold the test server's monitor so that its
 * answers wait, which makes a screen act before a response arrives.
 */
package com.pridera.jianli;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.common.util.SPUtils;
import com.pridera.jianli.fragment.MyActivity;
import com.pridera.jianli.ui.BaseActivity;
import com.pridera.jianli.ui.view.EditEduCourseActivity;
import com.pridera.jianli.ui.view.EducationActivity;
import com.pridera.jianli.ui.view.HobbyActivity;
import com.pridera.jianli.ui.view.HonorActivity;
import com.pridera.jianli.ui.view.PersonalInfoActivity;
import com.pridera.jianli.ui.view.ProjectActivity;
import com.pridera.jianli.ui.view.SchoolHistoryActivity;
import com.pridera.jianli.ui.view.SelfCommentActivity;
import com.pridera.jianli.ui.view.SkillActivity;
import com.pridera.jianli.ui.view.WorkHistoryActivity;

import java.lang.reflect.Field;
import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class SectionsTest extends AppTest {

    @Test
    public void educationAddIsStoredAndShownByGetUserAllMsg() throws Exception {
        signIn();
        EducationActivity edu = open(EducationActivity.class);
        fillEducation(edu, "华南大学");
        type(edu, R.id.et_major, "计算机");
        click(edu, R.id.btn_save);
        waitFor(edu::isFinishing);
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        JSONObject row = list("edulist").getJSONObject(0);
        assertEquals("华南大学", row.getString("school_name"));
        assertEquals("3", row.getString("edu_level"));
        // The stored start date is exactly the text the date label shows, so the screen sends the
        // label unchanged.
        assertEquals(((TextView) edu.findViewById(R.id.txt_date_start)).getText().toString(), row.getString("start_time"));
        View my = open(MyActivity.class).getWindow().getDecorView();
        waitFor(() -> find(my, "华南大学") != null);
        // The entry's row on the "my" page also carries the major.
        assertTrue(find(my, "华南大学").getText().toString().contains("计算机"));
    }

    @Test
    public void educationWithoutSchoolNameIsRefusedAndNothingSent() throws Exception {
        signIn();
        EducationActivity edu = open(EducationActivity.class);
        fillEducation(edu, "");
        click(edu, R.id.btn_save);
        // The check happens on the screen: after pending work runs, a toast asks for the school
        // name, the screen stays open, and the server holds no entry.
        waitFor(() -> true);
        assertEquals("请输入学校名称", ShadowToast.getTextOfLatestToast());
        assertFalse(edu.isFinishing());
        assertEquals(0, list("edulist").length());
    }

    @Test
    public void educationOpenedFromListIsEditedThenDeleted() throws Exception {
        signIn();
        call("c=UserEdu&a=addEduexperience", "start_time=2015.09&end_time=2019.06&edu_level=3&school_name=旧大学&major=&gpa=&course=");
        // The server id is kept to prove that saving the opened entry edits it in place rather
        // than adding a second one.
        String id = list("edulist").getJSONObject(0).getString("edu_id");
        EducationActivity edu = open(EducationActivity.class, fromMy("旧大学"));
        type(edu, R.id.et_name, "新大学");
        pick(edu, R.id.txt_qualification, "硕士");
        click(edu, R.id.btn_save);
        waitFor(() -> "编辑成功".equals(ShadowToast.getTextOfLatestToast()));
        JSONObject row = list("edulist").getJSONObject(0);
        assertEquals(id, row.getString("edu_id"));
        assertEquals("新大学", row.getString("school_name"));
        // Picking "硕士" stores edu_level "2", while "本科" from fillEducation stores "3".
        assertEquals("2", row.getString("edu_level"));
        // txt_right on an opened entry deletes it on the server and closes the screen.
        click(edu, R.id.txt_right);
        waitFor(edu::isFinishing);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals(0, list("edulist").length());
    }

    @Test
    public void courseTagsConfirmedInEditorAreSavedWithEducation() throws Exception {
        signIn();
        EducationActivity edu = open(EducationActivity.class);
        click(edu, R.id.txt_course);
        // The course label starts the course editor. The test opens the editor with that same
        // intent and later returns its result against it.
        Intent request = next(edu);
        EditEduCourseActivity course = open(EditEduCourseActivity.class, request);
        for (String name : new String[]{"a", "b"}) {
            type(course, R.id.et_hobby_name, name);
            // Each typed name becomes a tag through img_add. Confirming returns RESULT_OK with the
            // tags joined by commas, here "a,b".
            click(course, R.id.img_add);
        }
        click(course, R.id.btn_ok);
        assertEquals(Activity.RESULT_OK, shadowOf(course).getResultCode());
        assertEquals("a,b", shadowOf(course).getResultIntent().getStringExtra("course"));
        shadowOf(edu).receiveResult(request, Activity.RESULT_OK, shadowOf(course).getResultIntent());
        click(edu, R.id.txt_course);
        // After the result arrives, tapping the label again passes the current tags back to the
        // editor, which shows the screen kept them.
        assertEquals("a,b", next(edu).getStringExtra("course"));
        fillEducation(edu, "华南大学");
        click(edu, R.id.btn_save);
        waitFor(edu::isFinishing);
        assertEquals("a,b", list("edulist").getJSONObject(0).getString("course"));
    }

    @Test
    public void schoolEntryIsAdded() throws Exception {
        signIn();
        SchoolHistoryActivity school = open(SchoolHistoryActivity.class);
        pickDate(school, R.id.txt_date_start);
        // After the start date, today_tv leaves the entry open-ended, which the server stores as
        // end_time "至今".
        click(school, R.id.today_tv);
        pick(school, R.id.txt_qualification, "奖学金");
        type(school, R.id.et_name, "一等奖学金");
        click(school, R.id.btn_save);
        waitFor(school::isFinishing);
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        JSONObject row = list("schoollist").getJSONObject(0);
        assertEquals("一等奖学金", row.getString("title"));
        // Picking "奖学金" stores school_type "3".
        assertEquals("3", row.getString("school_type"));
        assertEquals("至今", row.getString("end_time"));
    }

    @Test
    public void schoolExampleSentencesFollowTheTypeAndFillTheContent() throws Exception {
        signIn();
        SchoolHistoryActivity school = open(SchoolHistoryActivity.class);
        ListView sentences = school.findViewById(R.id.list_view);
        // Sentences for the default type load first. After the scholarship type is picked, the
        // radio group must show its category and the list must narrow to a single sentence.
        waitFor(() -> sentences.getCount() > 0);
        pick(school, R.id.txt_qualification, "奖学金");
        waitFor(() -> find(school.findViewById(R.id.rg), "校级奖学金") != null && sentences.getCount() == 1);
        // Moving focus from the name field to the content field shows the suggestion strip ll_sug.
        // Tapping the strip and then row 0 copies that sentence into the content field.
        school.findViewById(R.id.et_name).requestFocus();
        school.findViewById(R.id.et_content).requestFocus();
        assertEquals(View.VISIBLE, school.findViewById(R.id.ll_sug).getVisibility());
        click(school, R.id.ll_sug);
        sentences.performItemClick(null, 0, 0);
        assertEquals("连续两年获得校一等奖学金（前5%）。", ((EditText) school.findViewById(R.id.et_content)).getText().toString());
    }

    @Test
    public void schoolLeftBeforeItsRequestAnswersLeavesTheAppRunning() throws Exception {
        signIn();
        // The main thread's handler is swapped so a crash is recorded instead of thrown. The
        // finally block puts the old handler back.
        Throwable[] crash = new Throwable[1];
        Thread.UncaughtExceptionHandler handler = Thread.currentThread().getUncaughtExceptionHandler();
        Thread.currentThread().setUncaughtExceptionHandler((t, e) -> crash[0] = e);
        try {
            // Holding the server's monitor keeps the screen's startup request unanswered while the
            // screen is closed and destroyed. The answer therefore arrives for an activity that no
            // longer exists.
            synchronized (server()) {
                ActivityController<SchoolHistoryActivity> c = Robolectric.buildActivity(SchoolHistoryActivity.class).setup();
                click(c.get(), R.id.txt_back);
                assertTrue(c.get().isFinishing());
                c.pause().stop().destroy();
            }
            // Waits up to 1.5 s for a late crash. Any recorded throwable fails the assertion at
            // the end.
            long end = System.currentTimeMillis() + 1500;
            waitFor(() -> crash[0] != null || System.currentTimeMillis() > end);
        } finally {
            Thread.currentThread().setUncaughtExceptionHandler(handler);
        }
        assertEquals(null, crash[0]);
    }

    @Test
    public void schoolEntryOpenedFromListIsEditedThenDeleted() throws Exception {
        signIn();
        call("c=SchoolExperience&a=addSchoolExperience", "start_time=2016.09&end_time=2017.06&school_type=1&title=学生会&content=");
        editThenDelete(SchoolHistoryActivity.class, "schoollist", "title", "学生会");
    }

    @Test
    public void workEntryIsAdded() throws Exception {
        signIn();
        WorkHistoryActivity work = open(WorkHistoryActivity.class);
        pickDate(work, R.id.txt_date_start);
        pickDate(work, R.id.txt_date_end);
        // Picking "实习" stores work_type "2", unlike the "1" used when seeding.
        pick(work, R.id.txt_qualification, "实习");
        type(work, R.id.et_name, "某公司");
        type(work, R.id.et_position, "测试");
        type(work, R.id.et_content, "写测试");
        click(work, R.id.btn_save);
        waitFor(work::isFinishing);
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        JSONObject row = list("worklist").getJSONObject(0);
        assertEquals("某公司", row.getString("company_name"));
        assertEquals("测试", row.getString("work_position"));
        assertEquals("2", row.getString("work_type"));
        assertEquals("写测试", row.getString("content"));
    }

    @Test
    public void workEntryOpenedFromListIsEditedThenDeleted() throws Exception {
        signIn();
        call("c=WorkExperience&a=addWorkExperience", "start_time=2019.07&end_time=2020.07&company_name=旧公司&work_position=测试&work_type=1&content=");
        editThenDelete(WorkHistoryActivity.class, "worklist", "company_name", "旧公司");
    }

    @Test
    public void projectIsAdded() throws Exception {
        signIn();
        ProjectActivity project = open(ProjectActivity.class);
        RadioGroup cats = project.findViewById(R.id.rg);
        waitFor(() -> cats.getChildCount() > 0);
        // The project categories come from the server as radio buttons, with "App 开发项目" first.
        assertEquals("App 开发项目", ((TextView) cats.getChildAt(0)).getText().toString());
        pickDate(project, R.id.txt_date_start);
        pickDate(project, R.id.txt_date_end);
        type(project, R.id.et_name, "简历应用");
        type(project, R.id.et_content, "负责界面");
        click(project, R.id.btn_save);
        waitFor(project::isFinishing);
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        JSONObject row = list("projectlist").getJSONObject(0);
        assertEquals("简历应用", row.getString("project_name"));
        assertEquals("负责界面", row.getString("content"));
    }

    @Test
    public void projectOpenedFromListIsEditedThenDeleted() throws Exception {
        signIn();
        call("c=UserProject&a=addProject", "start_time=2019.07&end_time=2020.07&project_name=旧项目&content=");
        editThenDelete(ProjectActivity.class, "projectlist", "project_name", "旧项目");
    }

    @Test
    public void entriesWhoseAddWasRefusedAreAddedOnTheNextSave() throws Exception {
        signIn();
        // All three screens are open at once. The work screen also gets a type and a position, as
        // in workEntryIsAdded.
        Activity[] screens = {open(ProjectActivity.class), open(WorkHistoryActivity.class), open(SchoolHistoryActivity.class)};
        pick(screens[1], R.id.txt_qualification, "实习");
        type(screens[1], R.id.et_position, "测试");
        // Reflection sets the token field declared on BaseActivity, which changes one screen's
        // sign-in without touching the stored one.
        Field signedIn = BaseActivity.class.getDeclaredField("token");
        signedIn.setAccessible(true);
        for (Activity a : screens) {
            pickDate(a, R.id.txt_date_start);
            click(a, R.id.today_tv);
            type(a, R.id.et_name, "名称");
            // The add request sends the screen's sign-in; a stale one makes the server refuse it.
            signedIn.set(a, "stale");
            click(a, R.id.btn_save);
            // The refused save shows the server's error toast and leaves the screen open. Waiting
            // for the toast to change afterwards keeps the retry from being judged by the old
            // toast.
            waitFor(() -> "登录已失效，请重新登录(10)".equals(ShadowToast.getTextOfLatestToast()));
            signedIn.set(a, token);
            click(a, R.id.btn_save);
            waitFor(() -> !"登录已失效，请重新登录(10)".equals(ShadowToast.getTextOfLatestToast()));
            assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
            assertTrue(a.isFinishing());
        }
    }

    @Test
    public void categoryTappedWhileSuggestionsShowLeavesTheListWorking() throws Exception {
        signIn();
        // Each of the three screens with example sentences is checked in turn.
        for (Class<? extends Activity> cls : Arrays.asList(ProjectActivity.class, WorkHistoryActivity.class, SchoolHistoryActivity.class)) {
            Activity a = open(cls);
            ListView sentences = a.findViewById(R.id.list_view);
            waitFor(() -> sentences.getCount() > 0);
            a.findViewById(R.id.et_content).requestFocus();
            click(a, R.id.ll_sug);
            View row = sentences.getChildAt(0);
            // The server waits, so the first row is tapped before the next category's sentences come.
            synchronized (server()) {
                tap(((RadioGroup) a.findViewById(R.id.rg)).getChildAt(1));
                for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
                    // A raw down and up at the centre of the first row, worked out from its size,
                    // taps it like a finger while the category switch is still unanswered. After
                    // the monitor is released, the list must fill again.
                    sentences.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, row.getWidth() / 2f, row.getHeight() / 2f, 0));
                }
            }
            waitFor(() -> sentences.getCount() > 0);
        }
    }

    @Test
    public void workCompanyNameDoneShowsTheSaveStripAgain() throws Exception {
        signIn();
        WorkHistoryActivity work = open(WorkHistoryActivity.class);
        work.findViewById(R.id.et_name).requestFocus();
        // While the company field has focus, the save strip ts is hidden. The ok button clears the
        // focus and shows the strip again.
        assertEquals(View.GONE, work.findViewById(R.id.ts).getVisibility());
        click(work, R.id.ok);
        assertFalse(work.findViewById(R.id.et_name).hasFocus());
        assertEquals(View.VISIBLE, work.findViewById(R.id.ts).getVisibility());
    }

    @Test
    public void skillSavedIsShownOnReload() throws Exception {
        signIn();
        SkillActivity skill = open(SkillActivity.class);
        type(skill, R.id.et_skill_name, "Java");
        pick(skill, R.id.txt_skill, "熟练");
        click(skill, R.id.img_add);
        click(skill, R.id.btn_ok);
        waitFor(skill::isFinishing);
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        JSONObject item = record("skillmsg").getJSONArray("list").getJSONObject(0);
        assertEquals("Java", item.getString("skill"));
        assertEquals("熟练", item.getString("name"));
        // Picking "熟练" stores that label as name with percent "80".
        assertEquals("80", item.getString("percent"));
        View again = open(SkillActivity.class).getWindow().getDecorView();
        waitFor(() -> find(again, "Java") != null);
    }

    @Test
    public void honourSavedIsShownOnReload() throws Exception {
        signIn();
        HonorActivity honor = open(HonorActivity.class);
        type(honor, R.id.et_skill_name, "三好学生");
        click(honor, R.id.img_add);
        click(honor, R.id.btn_ok);
        waitFor(honor::isFinishing);
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        assertEquals("三好学生", record("honormsg").getJSONArray("list").getJSONObject(0).getString("name"));
        View again = open(HonorActivity.class).getWindow().getDecorView();
        waitFor(() -> find(again, "三好学生") != null);
    }

    @Test
    public void hobbiesSavedAreShownOnReloadAndDeleted() throws Exception {
        signIn();
        HobbyActivity hobby = open(HobbyActivity.class);
        for (String name : new String[]{"读书", "跑步"}) {
            type(hobby, R.id.et_hobby_name, name);
            click(hobby, R.id.img_add);
        }
        click(hobby, R.id.btn_ok);
        waitFor(hobby::isFinishing);
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        // The two hobbies are stored as one comma-joined string in the order they were added.
        // Deleting later leaves hobbymsg an empty array.
        assertEquals("读书,跑步", record("hobbymsg").getString("hobby_str"));
        HobbyActivity again = open(HobbyActivity.class);
        waitFor(() -> find(again.getWindow().getDecorView(), "跑步") != null);
        click(again, R.id.txt_right);
        waitFor(again::isFinishing);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals(0, all().getJSONArray("hobbymsg").length());
    }

    @Test
    public void sectionsWhoseAddWasRefusedAreAddedOnTheNextSave() throws Exception {
        signIn();
        EducationActivity edu = open(EducationActivity.class);
        fillEducation(edu, "华南大学");
        Activity[] screens = {edu, open(HobbyActivity.class), open(SkillActivity.class), open(HonorActivity.class)};
        type(screens[1], R.id.et_hobby_name, "读书");
        type(screens[2], R.id.et_skill_name, "Java");
        type(screens[3], R.id.et_skill_name, "三好学生");
        for (Activity a : screens) {
            // Education saves with btn_save. The tag screens add their typed tag with img_add
            // first and then save with btn_ok.
            int save = a == edu ? R.id.btn_save : R.id.btn_ok;
            if (a != edu) click(a, R.id.img_add);
            // The add request sends the stored sign-in; a stale one makes the server refuse it.
            SPUtils.put(a, "token", "stale");
            click(a, save);
            waitFor(() -> "登录已失效，请重新登录(10)".equals(ShadowToast.getTextOfLatestToast()));
            SPUtils.put(a, "token", token);
            click(a, save);
            waitFor(() -> !"登录已失效，请重新登录(10)".equals(ShadowToast.getTextOfLatestToast()));
            assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
            assertTrue(a.isFinishing());
        }
        // After one refused and one accepted save there is exactly one education entry, so the
        // refused attempt stored nothing.
        assertEquals(1, list("edulist").length());
    }

    @Test
    public void selfCommentSavedIsShownOnReload() throws Exception {
        signIn();
        SelfCommentActivity comment = open(SelfCommentActivity.class);
        type(comment, R.id.et_content, "踏实肯干");
        click(comment, R.id.btn_ok);
        // Only the success toast is awaited, because this screen is not checked for closing.
        waitFor(() -> "添加成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("踏实肯干", record("commentmsg").getString("content"));
        EditText again = open(SelfCommentActivity.class).findViewById(R.id.et_content);
        waitFor(() -> "踏实肯干".equals(again.getText().toString()));
    }

    @Test
    public void personalInfoOpenedFromMyPageIsSaved() throws Exception {
        signIn();
        PersonalInfoActivity info = open(PersonalInfoActivity.class, fromMy("个人信息"));
        type(info, R.id.et_name, "张三");
        type(info, R.id.et_phone, "13800138000");
        pick(info, R.id.txt_sex, "男");
        click(info, R.id.txt_live_place);
        // The place picker's positive button accepts its default, which the label shows as "北京市
        // 北京市" and the server stores as city "北京市". "男" is stored as sex "1".
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> "北京市 北京市".equals(((TextView) info.findViewById(R.id.txt_live_place)).getText().toString()));
        click(info, R.id.btn_save);
        waitFor(() -> "编辑成功".equals(ShadowToast.getTextOfLatestToast()));
        JSONObject detail = call("c=User&a=getUserMsg", "").getJSONObject("data").getJSONObject("user_detail");
        assertEquals("张三", detail.getString("truename"));
        assertEquals("13800138000", detail.getString("phone"));
        assertEquals("1", detail.getString("sex"));
        assertEquals("北京市", detail.getString("city"));
    }

    @Test
    public void personalInfoClearedMarriageIsSavedEmpty() throws Exception {
        signIn();
        call("c=User&a=editUserMsg", "truename=张三&phone=13800138000&sex=1&is_marry=2");
        PersonalInfoActivity info = open(PersonalInfoActivity.class, fromMy("个人信息"));
        // delhy clears the marriage field, so the save sends it empty and overwrites the seeded
        // "2".
        click(info, R.id.delhy);
        click(info, R.id.btn_save);
        waitFor(() -> "编辑成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", call("c=User&a=getUserMsg", "").getJSONObject("data").getJSONObject("user_detail").getString("is_marry"));
    }

    @Test
    public void personalInfoWithProvinceOnlyIsSaved() throws Exception {
        signIn();
        // Only the provinces are seeded, with "null" for city and county. After the save the city
        // reads back empty, so "广东省" + "," + "" gives "广东省,".
        call("c=User&a=editUserMsg", "truename=张三&phone=13800138000&sex=1&province=广东省&city=null&county=null"
                + "&nativeprovince=湖南省&nativecity=null&nativecounty=null");
        PersonalInfoActivity info = open(PersonalInfoActivity.class, fromMy("个人信息"));
        click(info, R.id.btn_save);
        waitFor(() -> "编辑成功".equals(ShadowToast.getTextOfLatestToast()));
        JSONObject detail = call("c=User&a=getUserMsg", "").getJSONObject("data").getJSONObject("user_detail");
        assertEquals("广东省,", detail.getString("province") + "," + detail.getString("city"));
        assertEquals("湖南省,", detail.getString("nativeprovince") + "," + detail.getString("nativecity"));
    }

    /** Opens the only entry of the list from the "my" page, renames it (edit), then deletes it. */
    private void editThenDelete(Class<? extends Activity> cls, String key, String field, String name) throws Exception {
        // Each editor used here has its main name in et_name, which the server keeps in the given
        // field. The rename must leave exactly one entry.
        Activity a = open(cls, fromMy(name));
        type(a, R.id.et_name, "新" + name);
        click(a, R.id.btn_save);
        waitFor(() -> "编辑成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, list(key).length());
        assertEquals("新" + name, list(key).getJSONObject(0).getString(field));
        click(a, R.id.txt_right);
        waitFor(a::isFinishing);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals(0, list(key).length());
    }

    /** Fills what EducationActivity requires, picking the dates and 本科 as the user does. */
    private static void fillEducation(Activity edu, String school) {
        pickDate(edu, R.id.txt_date_start);
        pickDate(edu, R.id.txt_date_end);
        pick(edu, R.id.txt_qualification, "本科");
        type(edu, R.id.et_name, school);
    }

    /** The résumé as getUserAllMsg answers it for the signed-in user. */
    private JSONObject all() throws Exception {
        return call("c=User&a=getUserAllMsg", "").getJSONObject("data");
    }

    private JSONArray list(String key) throws Exception {
        // getJSONArray throws if the key is missing or holds something other than an array, so a
        // wrong key fails the test at once.
        return all().getJSONArray(key);
    }

    private JSONObject record(String key) throws Exception {
        // getJSONObject likewise throws when the key is missing or holds no object.
        return all().getJSONObject(key);
    }

    /** Opens the "my" page (which loads getUserAllMsg), taps the row showing text and returns the edit screen it starts. */
    private static Intent fromMy(String text) {
        MyActivity my = open(MyActivity.class);
        View root = my.getWindow().getDecorView();
        // The page fills asynchronously, so the row is polled by its text before it is tapped and
        // the editor intent it started is returned.
        waitFor(() -> find(root, text) != null);
        tap(find(root, text));
        return next(my);
    }

    private static void click(Activity a, int id) {
        tap(a.findViewById(id));
    }

    /** Clicks the view and runs the main looper, which lets ButterKnife take the next click. */
    private static void tap(View view) {
        view.performClick();
        waitFor(() -> true);
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Taps the label, then the item in the bottom list it opens. */
    private static void pick(Activity a, int id, String item) {
        click(a, id);
        // The bottom list is shown by queued work, so it is polled. The item is then found by its
        // text among the dialog's visible views.
        waitFor(() -> dialog() != null && dialog().isShowing());
        tap(find(dialog().getWindow().getDecorView(), item));
    }

    /** Taps the date label and confirms the picker's date. */
    private static void pickDate(Activity a, int id) {
        click(a, id);
        // The latest dialog is expected to be the date picker as an AlertDialog. Its positive
        // button accepts the date it opens with.
        tap(((AlertDialog) dialog()).getButton(AlertDialog.BUTTON_POSITIVE));
    }

    /** The first shown TextView whose text contains part. */
    private static TextView find(View view, String part) {
        // Hidden views are skipped with their whole subtree. The search is depth-first in child
        // order, so the first match is the earliest visible one in layout order.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(part)) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), part);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
