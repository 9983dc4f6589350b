/*
 * Robolectric tests cover the résumé templates: the chooser, the WebView preview, PDF downloads
 * counted against two free uses, downloads by a paying member, colour choice, failed requests,
 * storage permission, and recycled adapter rows. user() seeds the server with a signed-in profile
 * and some used downloads. preview() opens a template the way the chooser does. download() taps
 * the download button and reads back the PDF whose path the success dialog prints. shown() finds
 * dialogs by their text, scanning ShadowDialog's list from newest to oldest. Its optional start
 * index keeps a dialog left over from an earlier action in the same test from matching.
 */
package com.pridera.jianli;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pridera.jianli.adapter.ResumeTwoEducationAdapter;
import com.pridera.jianli.adapter.ResumeTwoWorkAdapter;
import com.pridera.jianli.adapter.ResumeWorkAdapter;
import com.pridera.jianli.bean.EducationHistoryBean;
import com.pridera.jianli.bean.WorkHistoryBean;
import com.pridera.jianli.fragment.IndexActivity;
import com.pridera.jianli.ui.BaseActivity;
import com.pridera.jianli.ui.view.BuyVipActivity;
import com.pridera.jianli.ui.view.ResumeOneActivity;

import java.io.File;
import java.net.ServerSocket;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class ResumeTest extends AppTest {

    /** A signed-in user with a name and a self-comment, who has used `used` downloads. */
    private void user(int used) throws Exception {
        signIn();
        // A real name is set because the chooser test later checks it on ResumeApplication's user
        // bean.
        call("c=User&a=editUserMsg", "truename=" + URLEncoder.encode("张三", "UTF-8") + "&phone=13800000000");
        call("c=UserComment&a=addComment", "content=" + URLEncoder.encode("认真负责", "UTF-8"));
        for (int i = 0; i < used; i++) {
            // Each addDownTimes call counts one used download on the server. With two free
            // downloads, user(2) starts with both spent.
            call("c=User&a=addDownTimes", "");
        }
        // Downloads are saved to storage, so both storage permissions are granted up front. The
        // permission test denies them again later.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /** Picks a template tile in the chooser and opens the preview it starts (with a colour, if given), once its counters are loaded. */
    private ResumeOneActivity preview(int tile, String... color) {
        IndexActivity index = open(IndexActivity.class);
        index.findViewById(tile).performClick();
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = next(index)) != null);
        // The optional colour goes onto the started intent before the preview opens, so the
        // preview has its "color" extra from the start.
        if (color.length > 0) started[0].putExtra("color", color[0]);
        // Resetting downCount to -1 lets the wait below tell a freshly loaded count from one left
        // by an earlier preview. The preview counts as ready once it has loaded a URL and the
        // count is zero or more again.
        Config.downCount = -1;
        ResumeOneActivity one = open(ResumeOneActivity.class, started[0]);
        waitFor(() -> url(one) != null && Config.downCount >= 0);
        return one;
    }

    private static String url(ResumeOneActivity one) {
        // The URL is read from the WebView's shadow. It is null until a page has been loaded,
        // which is why callers poll it.
        return shadowOf((WebView) one.findViewById(R.id.webviews)).getLastLoadedUrl();
    }

    /** The latest showing dialog whose texts contain part. */
    private static Dialog shown(String part) {
        return shown(0, part);
    }

    /** The latest showing dialog, from the from-th one shown on, whose texts contain part. */
    private static Dialog shown(int from, String part) {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        // The scan walks from the newest dialog down to index from. Passing the dialog count taken
        // before an action limits matches to dialogs that action opened. It returns null when no
        // showing dialog contains the text.
        for (int i = dialogs.size() - 1; i >= from; i--) {
            if (dialogs.get(i).isShowing() && texts(dialogs.get(i).getWindow().getDecorView()).toString().contains(part)) {
                return dialogs.get(i);
            }
        }
        return null;
    }

    /** Whether a download's worker thread (BaseActivity.downPdf) is still alive. */
    private static boolean downloading() {
        // Frames of the download worker belong to a nested or anonymous class of BaseActivity,
        // whose names start with BaseActivity's name plus "$". Any live thread with such a frame
        // counts as downloading.
        return Thread.getAllStackTraces().values().stream().anyMatch(s -> Arrays.stream(s).anyMatch(f -> f.getClassName().startsWith(BaseActivity.class.getName() + "$")));
    }

    private int used() {
        try {
            // down_time is the download count the server has recorded. Checked exceptions are
            // rethrown as AssertionError so used() can be called inside waitFor conditions.
            return call("c=User&a=getUserMsg", "").getJSONObject("data").getJSONObject("user_detail").getInt("down_time");
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Downloads once and returns the saved PDF's text. */
    private String download(ResumeOneActivity one) throws Exception {
        // The dialog count is taken first so that only the success dialog from this tap is
        // matched, not one from an earlier download.
        int before = ShadowDialog.getShownDialogs().size();
        one.findViewById(R.id.txt_right).performClick();
        waitFor(() -> shown(before, "简历已下载到本地") != null);
        String text = texts(shown(before, "简历已下载到本地").getWindow().getDecorView()).toString();
        // The regex keeps only the path that follows the marker text and ends in .pdf. For
        // example, a dialog text of marker plus "/storage/a.pdf" yields "/storage/a.pdf".
        File pdf = new File(text.replaceAll(".*简历已下载到本地(\\S+\\.pdf).*", "$1"));
        // ISO-8859-1 maps each byte to one char, so the binary PDF reads without decoding errors
        // and its header and operators can be searched as plain text.
        return new String(Files.readAllBytes(pdf.toPath()), StandardCharsets.ISO_8859_1);
    }

    @Test
    public void chooserLoadsSpecialitiesAndPreviewsTheChosenTemplate() throws Exception {
        user(0);
        IndexActivity index = open(IndexActivity.class);
        TabLayout tabs = index.findViewById(R.id.tab_layout);
        // The tabs come from the server's specialities. Four must load, with "计算机" as the second.
        waitFor(() -> tabs.getTabCount() == 4);
        assertEquals("计算机", tabs.getTabAt(1).getText().toString());
        waitFor(() -> texts(index.getWindow().getDecorView()).toString().contains("适合各行业的简洁模板"));
        index.findViewById(R.id.rl_mb_two).performClick();
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = next(index)) != null);
        assertEquals(ResumeOneActivity.class.getName(), started[0].getComponent().getClassName());
        assertEquals("张三", ResumeApplication.getAllUserInfoBean().userInfoBean.truename);
        ResumeOneActivity one = open(ResumeOneActivity.class, started[0]);
        waitFor(() -> url(one) != null);
        assertTrue(url(one), url(one).startsWith(server().url()));
        // The URL carries the sign-in token, template type 2 for the second tile, and the default
        // colour #2D3844, whose "#" is URL-encoded as %23.
        assertTrue(url(one), url(one).contains("/app.php/Jianli/jlShow?token=" + token + "&type=2&color=%232D3844&"));
        // With no downloads used, opening the preview shows a dialog naming 2 remaining chances.
        assertNotNull(shown("您当前还有2次机会"));
    }

    @Test
    public void twoFreeDownloadsSaveThePdfAndTheThirdAsksForRecharge() throws Exception {
        user(0);
        ResumeOneActivity one = preview(R.id.rl_mb_one);
        assertEquals(2, Config.downFreeCount);
        for (int i = 0; i < 2; i++) {
            // Each saved file must start with the %PDF header.
            assertTrue(download(one).startsWith("%PDF"));
        }
        // No download leaves its worker thread behind.
        waitFor(() -> !downloading());
        // The app counts a download after it shows the dialog, so the count is waited for.
        waitFor(() -> used() == 2);
        one.findViewById(R.id.txt_right).performClick();
        waitFor(() -> shown("次数已用完") != null);
        // The third tap must be refused without being counted, so the server still reports 2.
        assertEquals(2, used());
        // The recharge button is picked out of the dialog's touchable views by its text. Clicking
        // it must start BuyVipActivity.
        for (View v : shown("次数已用完").getWindow().getDecorView().getTouchables()) {
            if (texts(v).contains("去充值")) {
                v.performClick();
            }
        }
        assertEquals(BuyVipActivity.class.getName(), next(one).getComponent().getClassName());
    }

    @Test
    public void usedFreeCountShowsNoChanceLeftAndBlocksDownloadAtOnce() throws Exception {
        user(2);
        ResumeOneActivity one = preview(R.id.rl_mb_one);
        assertNotNull(shown("您当前还有0次机会"));
        one.findViewById(R.id.txt_right).performClick();
        // The assertion does not wait, so the exhausted-count dialog has to appear within the
        // click itself.
        assertNotNull(shown("您当前免费生成简历次数已用完"));
    }

    @Test
    public void paidVipDownloadsPastTheFreeCountAgainAfterReopeningThePreview() throws Exception {
        user(2);
        // The test server applies for an order and marks its payment number paid, so the user is a
        // paying member before any preview opens.
        server().markPaid(call("c=UserPay&a=OrderApply", "price_id=1").getJSONObject("data").getString("payment_no"));
        ResumeOneActivity one = preview(R.id.rl_mb_one);
        // A paying member gets no remaining-chances dialog.
        assertNull(shown("次机会"));
        // Each PDF must contain its own expected hex string. The first and second downloads are
        // checked against different ones.
        assertTrue(download(one).contains(" <6A21677F00200031>"));
        ResumeOneActivity again = preview(R.id.rl_mb_two);
        // Reopening a preview reloads the user bean. The wait makes sure down_time has reached "2"
        // before the server count is compared.
        waitFor(() -> "2".equals(ResumeApplication.getUserInfoBean().down_time));
        // The first download's count has reached the server by now, and was not taken.
        assertEquals(2, used());
        assertTrue(download(again).contains(" <6A21677F00200032>"));
        assertNull(shown("次数已用完"));
    }

    @Test
    public void fixedColourReloadsThePreviewAndColoursThePdf() throws Exception {
        user(0);
        ResumeOneActivity one = preview(R.id.rl_mb_three);
        // The third tile is type 3 and starts with the default colour.
        assertTrue(url(one), url(one).contains("&type=3&color=%232D3844&"));
        // view_two chooses #BD2130, and the preview reloads with that colour in its URL.
        one.findViewById(R.id.view_two).performClick();
        waitFor(() -> url(one).contains("&type=3&color=%23BD2130&"));
        // The PDF fill colour is the hex colour scaled to 0–1 for the "rg" operator. BD 21 30 is
        // 189, 33, 48, which gives 189/255 ≈ 0.741, 33/255 ≈ 0.129 and 48/255 ≈ 0.188.
        assertTrue(download(one).contains("0.741 0.129 0.188 rg"));
        GridView palette = one.findViewById(R.id.grid);
        waitFor(() -> palette.getAdapter() != null && palette.getAdapter().getCount() == 6);
        // The palette loads 6 entries, and position 5 is the last one. #8E44AD then gives 142/255
        // ≈ 0.557, 68/255 ≈ 0.267 and 173/255 ≈ 0.678 in the PDF.
        palette.performItemClick(null, 5, 5);
        waitFor(() -> url(one).contains("&type=3&color=%238E44AD&"));
        assertTrue(download(one).contains("0.557 0.267 0.678 rg"));
    }

    @Test
    public void colourGivenToThePreviewColoursThePdfToo() throws Exception {
        user(0);
        // A colour passed in as an intent extra must reach both the preview URL and the PDF, with
        // the same scaled numbers as for the fixed colour.
        ResumeOneActivity one = preview(R.id.rl_mb_three, "#BD2130");
        assertTrue(url(one), url(one).contains("&type=3&color=%23BD2130&"));
        assertTrue(download(one).contains("0.741 0.129 0.188 rg"));
    }

    @Test
    public void failedPreviewOrPdfRequestClosesTheLoadingDialogAndSaysSo() throws Exception {
        user(0);
        ResumeOneActivity one = preview(R.id.rl_mb_one);
        String api = System.getProperty("api.url");
        int closed;
        // Binding port 0 gets a free port from the system. Closing the socket right away leaves a
        // port nothing listens on, so connections to it are refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            closed = socket.getLocalPort();
        }
        // Only the port in api.url changes, and the test expects the app's next requests to fail.
        // The finally block restores the property for later tests.
        System.setProperty("api.url", api.replaceFirst(":\\d+/", ":" + closed + "/"));
        try {
            one.findViewById(R.id.view_two).performClick();
            waitFor(() -> "简历加载失败，请稍后重试".equals(ShadowToast.getTextOfLatestToast()));
            // After each failure the loading dialog must be gone as well as the toast shown.
            assertNull(shown("生成中..."));
            one.findViewById(R.id.txt_right).performClick();
            waitFor(() -> "简历生成失败，请稍后重试".equals(ShadowToast.getTextOfLatestToast()));
            assertNull(shown("生成中..."));
        } finally {
            System.setProperty("api.url", api);
        }
    }

    @Test
    public void downloadWithoutStoragePermissionOnlyAsksForIt() throws Exception {
        user(0);
        ResumeOneActivity one = preview(R.id.rl_mb_one);
        // A first download succeeds with permissions granted, so losing the permissions is the
        // only change before the next tap.
        download(one);
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        int before = ShadowDialog.getShownDialogs().size();
        one.findViewById(R.id.txt_right).performClick();
        // After this tap only the permission request may appear. The test waits for any worker
        // thread to end before checking that no new success dialog was shown.
        waitFor(() -> shown(before, "此操作需要读取您手机存储权限") != null);
        waitFor(() -> !downloading());
        assertNull(shown(before, "简历已下载到本地"));
    }

    @Test
    public void reboundRowShowsOnlyItsNewItem() {
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        // Both beans share edu_level, and only the second has a course, so a row reused for the
        // second item must show the course view.
        EducationHistoryBean noCourse = new EducationHistoryBean(), courses = new EducationHistoryBean();
        noCourse.edu_level = courses.edu_level = "3";
        courses.course = "高等数学";
        ResumeTwoEducationAdapter education = new ResumeTwoEducationAdapter(R.layout.item_resume_edu, Arrays.asList(noCourse, courses));
        education.setColor(R.color.black);
        BaseViewHolder row = education.onCreateViewHolder(parent, 0);
        // The same holder is bound to item 0 and then to item 1, as a RecyclerView does when it
        // recycles a row.
        education.onBindViewHolder(row, 0);
        education.onBindViewHolder(row, 1);
        assertEquals(View.VISIBLE, row.getView(R.id.txt_course).getVisibility());

        WorkHistoryBean lines = new WorkHistoryBean(), noLines = new WorkHistoryBean();
        lines.work_type = noLines.work_type = "1";
        // This content yields the two child views counted below, while the empty content must
        // yield none.
        lines.content = "开发；测试";
        noLines.content = "";
        ResumeTwoWorkAdapter coloured = new ResumeTwoWorkAdapter(R.layout.item_resume_work, Arrays.asList(lines, noLines));
        coloured.setColor(R.color.black);
        for (BaseQuickAdapter<WorkHistoryBean, BaseViewHolder> work : Arrays.asList(new ResumeWorkAdapter(R.layout.item_resume_work, Arrays.asList(lines, noLines)), coloured)) {
            row = work.onCreateViewHolder(parent, 0);
            work.onBindViewHolder(row, 0);
            // Binding the same item twice must still leave 2 lines, not 4. Rebinding to the item
            // with empty content must clear them to 0. Both the plain adapter and the
            // colour-setting adapter are checked.
            work.onBindViewHolder(row, 0);
            assertEquals(2, ((LinearLayout) row.getView(R.id.ll_work)).getChildCount());
            work.onBindViewHolder(row, 1);
            assertEquals(0, ((LinearLayout) row.getView(R.id.ll_work)).getChildCount());
        }
    }
}
