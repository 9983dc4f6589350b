/*
 * Declares empty model, view and presenter interfaces; the view has only what BaseView defines.
 */
package com.pridera.jianli.ui.contract;

import com.common.mvpbase.BaseView;

public class PostGraduateContract {

    public interface PostGraduateView extends BaseView {

    }

    public interface PostGraduateMdl {

    }

    public interface PostGraduatePtr {

    }

}
