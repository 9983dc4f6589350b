/*
 * Defines the view, model and presenter interfaces for the skills section: fetch, add, edit and
 * delete. Presenter methods mirror the model ones without the HttpOnNextListener. The view
 * receives a SkillBean, a success signal for each change, or an error message.
 */
package com.pridera.jianli.ui.contract;

import com.common.mvpbase.BaseView;
import com.common.net.listener.HttpOnNextListener;
import com.pridera.jianli.bean.SkillBean;

public class SkillContract {

    public interface SkillView extends BaseView {
        void errorMsg(String message);
        void showSkillMsg(SkillBean skillBean);
        void addSkillSuccess();
        void editSuccess();
        void delSuccess();
    }

    /**
     * Fetch and delete use only the token, with no entry id. Add carries just the SkillBean, while
     * edit pairs a token with it.
     */
    public interface SkillMdl {

        /**
         * 获取专业技能详情
         * @param token
         * @param onNextListener
         */
        void getSkillDetail(String token, HttpOnNextListener onNextListener);
        /**
         * 删除专业技能
         * @param token
         * @param onNextListener
         */
        void delSkill(String token, HttpOnNextListener onNextListener);

        /**
         * 添加专业技能
         *
         * @param skillBean
         * @param onNextListener
         */
        void addSkill(SkillBean skillBean, HttpOnNextListener onNextListener);

        /**
         * 编辑专业技能
         *
         * @param token
         * @param skillBean
         * @param onNextListener
         */
        void editSkill(String token, SkillBean skillBean, HttpOnNextListener onNextListener);

    }

    public interface SkillPtr {
        void getSkillDetail(String token);
        void delSkill(String token);
        void addSkill(SkillBean skillBean);
        void editSkill(String token, SkillBean skillBean);
    }

}
