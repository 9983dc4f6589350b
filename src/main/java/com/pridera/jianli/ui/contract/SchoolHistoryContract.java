/*
 * Interfaces for a school experience entry plus a two-level category tree and question lists. The
 * model deletes, fetches, adds and edits a SchoolHistoryBean by token and id. It also loads
 * top-level categories, their subcategories and the questions of a category. The presenter mirrors
 * every call without the HttpOnNextListener, and the view has one callback per outcome, including
 * a separate one for subcategories.
 */
package com.pridera.jianli.ui.contract;

import com.common.mvpbase.BaseView;
import com.common.net.listener.HttpOnNextListener;
import com.pridera.jianli.bean.CatBean;
import com.pridera.jianli.bean.QuestionBean;
import com.pridera.jianli.bean.SchoolHistoryBean;

import java.util.List;

public class SchoolHistoryContract {

    /**
     * Same shape as the project model, plus getSubListCat for a second category level; delete and
     * detail take an entry id along with the token.
     */
    public interface SchoolHistoryMdl {
        /**
         * 删除校内经历
         * @param token
         * @param pid
         * @param onNextListener
         */
        void delEx(String token, String pid, HttpOnNextListener onNextListener);

        /**
         * 校内经历模板详情
         * @param token
         * @param onNextListener
         */
        void detailEx(String token, String id,HttpOnNextListener onNextListener);
        /**
         * 添加校内经历
         * @param token
         * @param schoolHistoryBean
         * @param onNextListener
         */
        void addEx(String token, SchoolHistoryBean schoolHistoryBean, HttpOnNextListener onNextListener);

        /**
         * 编辑校内经历
         * @param token
         * @param schoolHistoryBean
         * @param onNextListener
         */
        void editEx(String token, SchoolHistoryBean schoolHistoryBean, HttpOnNextListener onNextListener);

        /**
         * 获取问题列表
         * @param cat_id
         * @param onNextListener
         */
        void getListQuestion(String cat_id, HttpOnNextListener onNextListener);

        /**
         * 获取父分类
         * @param id
         * @param onNextListener
         */
        void getListCat(String id, HttpOnNextListener onNextListener);

        /**
         * 获取子分类
         * @param pid
         * @param onNextListener
         */
        void getSubListCat(String pid, HttpOnNextListener onNextListener);

    }

    public interface SchoolHistoryPtr {
        void delEx(String token, String pid);
        void detailEx(String token, String id);
        void addEx(String token, SchoolHistoryBean schoolHistoryBean);
        void editEx(String token, SchoolHistoryBean schoolHistoryBean);
        /**
         * Parameter names differ from the model (id for cat_id, parent_id for id), but each call
         * keeps the same position and meaning.
         */
        void getListQuestion(String id);
        void getListCat(String parent_id);
        void getSubListCat(String pid);
    }

    public interface SchoolHistoryView extends BaseView {
        void errorMsg(String message);
        void shoeDetail(SchoolHistoryBean schoolHistoryBean);
        void addSchoolExSuccess();
        void editSucces();
        void delSuccess();
        void showListCat(List<CatBean> list);
        void showListArticle(List<QuestionBean> list);
        /**
         * Carries the children returned by getSubListCat, kept apart from showListCat, which
         * carries the top-level categories.
         */
        void showSubListCat(List<CatBean> list);
    }
}
