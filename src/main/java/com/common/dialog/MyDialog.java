/*
 * Two static helpers wrap the customldialog builders. Each starts from init(fragmentManager) and
 * applies the caller's texts and listeners in one chain.
 */
package com.common.dialog;

import android.support.v4.app.FragmentManager;
import android.view.View;

import java.util.List;

import top.limuyang2.customldialog.BottomTextListDialog;
import top.limuyang2.customldialog.MaterialMsgDialog;
import top.limuyang2.customldialog.adapter.BottomTextListAdapter;

/**
 * 创建（不显示）底部列表框和两按钮消息框，由调用方 show()。
 */
public class MyDialog {

    public static BottomTextListDialog showSheetDialog(FragmentManager fragmentManager,
                                                       BottomTextListAdapter.OnItemClickListener listener, List<String> list) {
        // Row texts come from list and item clicks go to the adapter listener; this method adds no
        // handling of its own.
        return BottomTextListDialog.init(fragmentManager).setTextList(list).setOnItemClickListener(listener);
    }

    public static MaterialMsgDialog showMaterialDialog(FragmentManager fragmentManager, String title, String msg,
                                                       String negativeText, View.OnClickListener negative,
                                                       String positiveText, View.OnClickListener positive) {
        // Texts and click listeners are paired per button, negative first and positive second.
        return MaterialMsgDialog.init(fragmentManager).setTitle(title).setMessage(msg)
                .setNegativeButton(negativeText, negative).setPositiveButton(positiveText, positive);
    }
}
