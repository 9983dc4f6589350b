/*
 * Defines the model, presenter and view interfaces for one education history entry: fetch detail,
 * add, edit and delete. Each presenter method mirrors a model method without the
 * HttpOnNextListener. Each view callback reports one outcome or an error message.
 */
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

    /**
     * Detail and delete pick an entry by eid with the token. Add passes only the bean, with no
     * token, while edit takes both token and bean.
     */
    public interface EducationMdl {

        /**
         * 获取教育经历详情
         * @param token
         * @param eid
         * @param onNextListener
         */
        void getEduDetail(String token, String eid, HttpOnNextListener onNextListener);
        /**
         * 删除教育经历
         * @param token
         * @param eid
         * @param onNextListener
         */
        void delEdu(String token, String eid, HttpOnNextListener onNextListener);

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
         * @param token
         * @param educationBean
         * @param onNextListener
         */
        void editEdu(String token, EducationHistoryBean educationBean, HttpOnNextListener onNextListener);

    }

    public interface EducationPtr {

        void getEduDetail(String token, String eid);
        void delEdu(String token, String eid);
        void addEduexperience(EducationHistoryBean educationBean);
        void editEdu(String token, EducationHistoryBean educationBean);
    }

}
