/*
 * Defines the view, presenter and model interfaces for a job intention: add, edit, delete and
 * fetch. Each presenter method matches a model method without the HttpOnNextListener.
 */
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
        /**
         * Add sends the start and end salary, job and address as separate strings with the token.
         * Edit instead passes a whole JobIntension and no separate token.
         */
        void addExpectedJob(String token, String start_salary, String end_salary, String job, String address);

        void edit(JobIntension jobIntension);

        void delExpectJobMsg(String token);

        void getExpectJobMsg(String token);
    }

    public interface JobIntensionMdl {
        void addExpectedJob(String token, String start_salary, String end_salary, String job, String address, HttpOnNextListener onNextListener);

        void edit(JobIntension jobIntension, HttpOnNextListener onNextListener);

        void delExpectJobMsg(String token, HttpOnNextListener onNextListener);

        void getExpectJobMsg(String token, HttpOnNextListener onNextListener);

    }

}
