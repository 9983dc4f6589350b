/*
 * Interfaces for loading and editing the user's profile. The model fetches by token and edits with
 * a whole UserInfoBean, and the presenter mirrors it without the listener. The view has
 * showUserMsg, editSuccess and showErrormsg for the outcomes.
 */
package com.pridera.jianli.ui.contract;

import com.common.mvpbase.BaseView;
import com.common.net.listener.HttpOnNextListener;
import com.pridera.jianli.bean.UserInfoBean;

public class PersonalContract {

    public interface PersonalMdl {
        void editUserMsg(UserInfoBean userInfoBean, HttpOnNextListener onNextListener);

        void getUserMsg(String token, HttpOnNextListener onNextListener);
    }

    public interface PersonalPtr {

        void editUserMsg(UserInfoBean userInfoBean);

        void getUserMsg(String token);
    }

    public interface PersonalView extends BaseView {
        void showErrormsg(String msg);

        void editSuccess();

        void showUserMsg(UserInfoBean userInfoBean);
    }
}
