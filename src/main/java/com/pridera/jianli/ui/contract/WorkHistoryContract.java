/*
 * Declares the parts of one MVP screen for work-history records. The view has one callback per
 * outcome: added, deleted, edited, detail, article list, category list and error. The presenter
 * interface takes a token with a bean or an id. The model interface repeats the presenter's six
 * methods and adds an HttpOnNextListener, through which results come back.
 */
package com.pridera.jianli.ui.contract;

import com.common.mvpbase.BaseView;
import com.common.net.listener.HttpOnNextListener;
import com.pridera.jianli.bean.CatBean;
import com.pridera.jianli.bean.QuestionBean;
import com.pridera.jianli.bean.WorkHistoryBean;

import java.util.List;

public class WorkHistoryContract {
    public interface WorkHistoryView extends BaseView{
        void addWorkExSuccess();
        void delSuccess();
        void editSucces();
        void shoeDetail(WorkHistoryBean data);
        void showListArticle(List<QuestionBean> data);
        void showListCat(List<CatBean> data);
        void errorMsg(String error);
    }
    public interface WorkHistoryPtr {
        void addEx(String token, WorkHistoryBean bean);
        void delEx(String token, String work_id);
        void editEx(String token, WorkHistoryBean bean);
        void detailEx(String token, String work_id);
        void getListCat(String parent_id);
        void getListQuestion(String cat_id);
    }
    /**
     * Each method here matches the presenter method of the same name, and the listener is the only
     * added parameter, so a presenter can forward its arguments unchanged.
     */
    public interface WorkHistoryMdl {
        void addEx(String token, WorkHistoryBean bean, HttpOnNextListener listener);
        void delEx(String token, String work_id, HttpOnNextListener listener);
        void editEx(String token, WorkHistoryBean bean,HttpOnNextListener listener);
        void detailEx(String token, String work_id,HttpOnNextListener listener);
        void getListCat(String parent_id, HttpOnNextListener listener);
        void getListQuestion(String cat_id, HttpOnNextListener listener);
    }
}
