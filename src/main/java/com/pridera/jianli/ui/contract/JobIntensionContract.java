package com.pridera.jianli.ui.contract;

import com.common.mvpbase.BaseView;
import com.common.net.listener.HttpOnNextListener;
import com.pridera.jianli.bean.JobIntension;

public class JobIntensionContract {

    public interface JobIntensionView extends BaseView {

        void addJobSuccess();

        void editSuccess();

        void delSuccess();

        void getJobSuccess(JobIntension jobIntension);

        void errorMsg(String message);


    }

    public interface JobIntensionPtr {
        void addExpectedJob(String id, String searchStatus, String expectedSalary, String features, String expectedNature);

        void edit(JobIntension jobIntension);

        void delExpectJobMsg(String uid);

        void getExpectJobMsg(String uid);
    }

    public interface JobIntensionMdl {
        void addExpectedJob(String id, String searchStatus, String expectedSalary, String features, String expectedNature, HttpOnNextListener onNextListener);

        void edit(JobIntension jobIntension, HttpOnNextListener onNextListener);

        void delExpectJobMsg(String uid, HttpOnNextListener onNextListener);

        void getExpectJobMsg(String uid, HttpOnNextListener onNextListener);

    }

}
