package top.limuyang2.customldialog.adapter;

import android.view.View;

/** Stand-in for LDialog's BottomTextListAdapter; only its item click listener is used. */
public final class BottomTextListAdapter {

    public interface OnItemClickListener {
        void onClick(View itemView, int position);
    }
}
