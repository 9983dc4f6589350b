/*
 * Interfaces for loading the full resume data by token, reading a download count by user_id and
 * adding one by resume_id. The view also has a no-argument showChargeVip and an error callback.
 */
package com.pridera.jianli.ui.contract;

import com.common.mvpbase.BaseView;
import com.common.net.listener.HttpOnNextListener;
import com.pridera.jianli.bean.AllUserInfoBean;

public class ResumeContract {

    public interface ResumeView extends BaseView {
        void showAllUserInfo(AllUserInfoBean allUserInfoBean);
        void showChargeVip();
        void addDownTimesSuccess();
        void getDownTimes(String times);
        void errorMsg(String errorMsg);
    }

    public interface ResumeMdl {
        void getResumeInfo(String token, HttpOnNextListener onNextListener);
        void getDownTimes(String user_id, HttpOnNextListener onNextListener);
        void addDownTimes(String resume_id, HttpOnNextListener onNextListener);
    }

    public interface ResumePtr {
        void getResumeInfo(String token);
        void getDownTimes(String user_id);
        void addDownTimes(String resume_id);
    }
}
