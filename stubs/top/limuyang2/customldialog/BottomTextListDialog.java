/*
 * Builds a full-width dialog at the bottom of the window with one centered TextView per string
 * from setTextList and passes the tapped index to the listener. init stores the FragmentManager
 * that show() uses, and both setters are read only when the dialog is created or an item is
 * tapped.
 */
package top.limuyang2.customldialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import top.limuyang2.customldialog.adapter.BottomTextListAdapter;

/** Stand-in for LDialog's BottomTextListDialog: a list of strings at the bottom of the screen; a tap reports its 0-based position. */
public class BottomTextListDialog extends BaseLDialog<BottomTextListDialog> {
    private List<String> textList;
    private BottomTextListAdapter.OnItemClickListener listener;

    public static BottomTextListDialog init(FragmentManager fragmentManager) {
        BottomTextListDialog dialog = new BottomTextListDialog();
        dialog.fragmentManager = fragmentManager;
        return dialog;
    }

    public BottomTextListDialog setTextList(List<String> textList) {
        this.textList = textList;
        return this;
    }

    public BottomTextListDialog setOnItemClickListener(BottomTextListAdapter.OnItemClickListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout list = new LinearLayout(getActivity());
        list.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) (14 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < textList.size(); i++) {
            final int position = i;
            TextView item = new TextView(getActivity());
            item.setText(textList.get(i));
            item.setTextSize(16);
            item.setGravity(Gravity.CENTER);
            item.setPadding(0, pad, 0, pad);
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onClick(v, position);
                }
            });
            list.addView(item, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        dialog.setContentView(list);
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        return prepare(dialog);
    }
}
