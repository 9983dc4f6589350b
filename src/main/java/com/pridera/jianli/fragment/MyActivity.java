/*
 * Screen that lists every resume section with its entries as tappable rows, rebuilt from the
 * server each time the screen resumes. onResume asks a fresh ResumePresenter for the whole resume;
 * showAllUserInfo clears the container and adds rows in a fixed order through addRow, and each row
 * opens the matching edit screen. Entry rows for education, school, work and project pass their
 * bean so that entry is edited; header rows and the skill and honor rows open the screen with no
 * extras. The other view callbacks are empty except errorMsg, which shows the text through
 * ToastUtil.
 */
package com.pridera.jianli.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.common.util.StartActivityUtil;
import com.pridera.jianli.R;
import com.pridera.jianli.bean.AllUserInfoBean;
import com.pridera.jianli.bean.EducationHistoryBean;
import com.pridera.jianli.bean.HonorBean;
import com.pridera.jianli.bean.JobIntension;
import com.pridera.jianli.bean.ProjectBean;
import com.pridera.jianli.bean.SchoolHistoryBean;
import com.pridera.jianli.bean.SkillBean;
import com.pridera.jianli.bean.WorkHistoryBean;
import com.pridera.jianli.ui.BaseActivity;
import com.pridera.jianli.ui.contract.ResumeContract;
import com.pridera.jianli.ui.presenter.ResumePresenter;
import com.pridera.jianli.ui.view.EducationActivity;
import com.pridera.jianli.ui.view.HobbyActivity;
import com.pridera.jianli.ui.view.HonorActivity;
import com.pridera.jianli.ui.view.JobIntensionActivity;
import com.pridera.jianli.ui.view.PersonalInfoActivity;
import com.pridera.jianli.ui.view.ProjectActivity;
import com.pridera.jianli.ui.view.SchoolHistoryActivity;
import com.pridera.jianli.ui.view.SelfCommentActivity;
import com.pridera.jianli.ui.view.SkillActivity;
import com.pridera.jianli.ui.view.WorkHistoryActivity;
import com.pridera.jianli.util.ToastUtil;

import java.io.Serializable;

/**
 * 我的：列出简历各部分及其条目，点击打开对应的编辑页；回到本页时重新载入。
 */
public class MyActivity extends BaseActivity implements ResumeContract.ResumeView {

    /**
     * Row container; it is found in initEventAndData and must exist before showAllUserInfo runs,
     * since every row is added to it.
     */
    private LinearLayout llMy;

    @Override
    protected int getLayout() {
        return R.layout.activity_my;
    }

    @Override
    protected void initEventAndData() {
        ((TextView) findViewById(R.id.txt_title)).setText("我的");
        findViewById(R.id.txt_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        llMy = findViewById(R.id.ll_my);
    }

    @Override
    protected void createPresenter() {
    }

    @Override
    protected void onResume() {
        // Runs on every resume, including a return from an edit screen, so saved changes reappear;
        // the request uses the inherited token field.
        super.onResume();
        // 不作为 mPresenter，以免 BaseActivity 弹出下载提示
        new ResumePresenter(this, this).getResumeInfo(token);
    }

    /**
     * 加一行；bean 为空时打开编辑页新增，否则以 key 传入该条目进行编辑。
     */
    private void addRow(String text, final Class<?> cls, final String key, final Serializable bean) {
        // Rows are appended in call order, so the call sequence in showAllUserInfo fixes the
        // on-screen order; the padding values are pixels.
        TextView row = new TextView(this);
        row.setText(text);
        row.setPadding(30, 20, 30, 20);
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null bean means add mode: no Bundle is sent and key is ignored.
                if (bean == null) {
                    StartActivityUtil.startActivity(MyActivity.this, cls);
                } else {
                    // The bean travels as a Serializable extra under key, such as "edu" for an
                    // education entry.
                    Bundle bundle = new Bundle();
                    bundle.putSerializable(key, bean);
                    StartActivityUtil.startActivity(MyActivity.this, cls, bundle);
                }
            }
        });
        llMy.addView(row);
    }

    @Override
    public void showAllUserInfo(AllUserInfoBean bean) {
        // Old rows go first; without this each resume would append another copy of the list.
        llMy.removeAllViews();
        addRow("个人信息：" + bean.userInfoBean.truename + "  " + bean.userInfoBean.phone, PersonalInfoActivity.class, null, null);
        JobIntension job = bean.jobIntension;
        // With job null only the label shows; otherwise position P, salaries 8000 and 12000 and
        // address A give the label followed by "P  8000-12000  A".
        addRow("求职意向：" + (job == null ? "" : job.position + "  " + job.start_salary + "-" + job.end_salary + "  " + job.address), JobIntensionActivity.class, null, null);
        addRow("教育经历  ＋添加", EducationActivity.class, null, null);
        // Each education entry becomes an indented row that edits that entry, while the header row
        // above opens the page empty to add one.
        for (EducationHistoryBean edu : bean.educationHistoryBeans) {
            addRow("    " + edu.school_name + "  " + edu.major + "  " + edu.start_time + " - " + edu.end_time, EducationActivity.class, "edu", edu);
        }
        addRow("在校经历  ＋添加", SchoolHistoryActivity.class, null, null);
        for (SchoolHistoryBean school : bean.schoolHistoryBeans) {
            addRow("    " + school.title + "  " + school.start_time + " - " + school.end_time, SchoolHistoryActivity.class, "school", school);
        }
        addRow("工作经历  ＋添加", WorkHistoryActivity.class, null, null);
        for (WorkHistoryBean work : bean.workHistoryBeans) {
            addRow("    " + work.company_name + "  " + work.work_position + "  " + work.start_time + " - " + work.end_time, WorkHistoryActivity.class, "work", work);
        }
        addRow("项目经历  ＋添加", ProjectActivity.class, null, null);
        for (ProjectBean project : bean.projectBeans) {
            addRow("    " + project.project_name + "  " + project.start_time + " - " + project.end_time, ProjectActivity.class, "project", project);
        }
        addRow("专业技能", SkillActivity.class, null, null);
        // Skill rows pass no bean, so tapping any of them opens the skill page as a whole; a null
        // skillBean leaves only the header.
        if (bean.skillBean != null) {
            for (SkillBean.Skill skill : bean.skillBean.list) {
                addRow("    " + skill.skill + "  " + skill.name, SkillActivity.class, null, null);
            }
        }
        addRow("荣誉奖项", HonorActivity.class, null, null);
        if (bean.honorBean != null) {
            // Honor rows work the same way: each just opens HonorActivity.
            for (HonorBean.Honor honor : bean.honorBean.list) {
                addRow("    " + honor.name, HonorActivity.class, null, null);
            }
        }
        // Hobby and self-comment are single rows; a null bean leaves the text after the label
        // empty.
        addRow("兴趣爱好：" + (bean.hobbyBean == null ? "" : bean.hobbyBean.hobby_str), HobbyActivity.class, null, null);
        addRow("自我评价：" + (bean.commentBean == null ? "" : bean.commentBean.content), SelfCommentActivity.class, null, null);
    }

    /**
     * Charge, download-count and progress events have no effect on this screen.
     */
    @Override
    public void showChargeVip() {
    }

    @Override
    public void addDownTimesSuccess() {
    }

    @Override
    public void getDownTimes(String times) {
    }

    @Override
    public void errorMsg(String errorMsg) {
        ToastUtil.showErrorMsg(errorMsg);
    }

    @Override
    public void showProgress() {
    }

    @Override
    public void hideProgress() {
    }
}
