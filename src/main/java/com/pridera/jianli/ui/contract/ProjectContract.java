/*
 * Interfaces for a project experience entry and the category and question lists used with it. The
 * model deletes, fetches, adds and edits a ProjectBean, and loads categories by parent id and
 * questions by category id. The presenter mirrors it without the listener. The view receives the
 * bean, the two lists, success signals or an error.
 */
package com.pridera.jianli.ui.contract;

import com.common.mvpbase.BaseView;
import com.common.net.listener.HttpOnNextListener;
import com.pridera.jianli.bean.CatBean;
import com.pridera.jianli.bean.ProjectBean;
import com.pridera.jianli.bean.QuestionBean;

import java.util.List;

public class ProjectContract {

    public interface ProjectView extends BaseView {
        void errorMsg(String message);
        void showDetail(ProjectBean projectBean);
        void addProjectSuccess();
        void editSucces();
        void delSuccess();
        void showListCat(List<CatBean> list);
        void showListArticle(List<QuestionBean> list);

    }

    /**
     * Unlike single-section contracts such as hobby or skill, delete and detail here name an entry
     * (pid, id) in addition to the token.
     */
    public interface ProjectMdl {
        /**
         * 删除项目经历
         *
         * @param token
         * @param pid
         * @param onNextListener
         */
        void delEx(String token, String pid, HttpOnNextListener onNextListener);

        /**
         * 项目模板详情
         *
         * @param token
         * @param onNextListener
         */
        void detailEx(String token, String id, HttpOnNextListener onNextListener);

        /**
         * 添加项目
         *
         * @param token
         * @param projectBean
         * @param onNextListener
         */
        void addEx(String token, ProjectBean projectBean, HttpOnNextListener onNextListener);

        /**
         * 编辑项目经历
         *
         * @param token
         * @param projectBean
         * @param onNextListener
         */
        void editEx(String token, ProjectBean projectBean, HttpOnNextListener onNextListener);

        /**
         * 获取问题列表
         *
         * @param cat_id
         * @param onNextListener
         */
        void getListQuestion(String cat_id, HttpOnNextListener onNextListener);

        /**
         * Loads the categories under parent_id; the view gets CatBean lists through showListCat.
         */
        void getListCat(String parent_id, HttpOnNextListener onNextListener);

    }

    public interface ProjectPtr {
        void delEx(String token, String pid);

        void detailEx(String token, String id);

        void addEx(String token, ProjectBean projectBean);

        void editEx(String token, ProjectBean projectBean);

        /**
         * The presenter calls this parameter id, while the model calls it cat_id; only the
         * position matters.
         */
        void getListQuestion(String id);

        void getListCat(String parent_id);

    }
}
