package com.pridera.jianli.ui.contract;

import com.common.mvpbase.BaseView;
import com.common.net.listener.HttpOnNextListener;
import com.pridera.jianli.bean.EducationHistoryBean;

public class EducationContract {

    public interface EducationView extends BaseView {
        void errorMsg(String message);
        void showEduMsg(EducationHistoryBean educationHistoryBean);
        void addEduSuccess();
        void editSuccess();
        void delSuccess();
    }

    public interface EducationMdl {

        /**
         * 获取教育经历详情
         * @param uid
         * @param eid
         * @param onNextListener
         */
        void getEduDetail(String uid, String eid, HttpOnNextListener onNextListener);
        /**
         * 删除教育经历
         * @param uid
         * @param eid
         * @param onNextListener
         */
        void delEdu(String uid, String eid, HttpOnNextListener onNextListener);

        /**
         * 添加教育经历
         *
         * @param educationBean
         * @param onNextListener
         */
        void addEduexperience(EducationHistoryBean educationBean, HttpOnNextListener onNextListener);

        /**
         * 编辑教育经历
         *
         * @param eid
         * @param educationBean
         * @param onNextListener
         */
        void editEdu(String eid, EducationHistoryBean educationBean, HttpOnNextListener onNextListener);

    }

    public interface EducationPtr {

        void getEduDetail(String uid, String eid);
        void delEdu(String uid, String eid);
        void addEduexperience(EducationHistoryBean educationBean);
        void editEdu(String eid, EducationHistoryBean educationBean);
    }

}
