/*
 * Holds the Context given to its constructor and declares no request methods of its own.
 */
package com.pridera.jianli.ui.model;

import android.content.Context;

import com.pridera.jianli.ui.contract.PostGraduateContract;

public class PostGraduateModel implements PostGraduateContract.PostGraduateMdl {
    private Context context;

    public PostGraduateModel(Context context) {
        this.context = context;
    }
}
