/*
 * Wraps an AlertDialog built from the stored title, message and button texts; one click handler
 * routes by button id to the positive or negative listener, passes it that button as the view, and
 * skips a null listener.
 */
package top.limuyang2.customldialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.View;

/** Stand-in for LDialog's MaterialMsgDialog: a title, a message and two buttons; a button runs its listener, then closes the dialog. */
public class MaterialMsgDialog extends BaseLDialog<MaterialMsgDialog> {
    private String title, message, negativeText, positiveText;
    private View.OnClickListener negativeListener, positiveListener;

    public static MaterialMsgDialog init(FragmentManager fragmentManager) {
        MaterialMsgDialog dialog = new MaterialMsgDialog();
        dialog.fragmentManager = fragmentManager;
        return dialog;
    }

    public MaterialMsgDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public MaterialMsgDialog setMessage(String message) {
        this.message = message;
        return this;
    }

    public MaterialMsgDialog setNegativeButton(String text, View.OnClickListener listener) {
        negativeText = text;
        negativeListener = listener;
        return this;
    }

    public MaterialMsgDialog setPositiveButton(String text, View.OnClickListener listener) {
        positiveText = text;
        positiveListener = listener;
        return this;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        DialogInterface.OnClickListener click = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                View.OnClickListener l = which == DialogInterface.BUTTON_POSITIVE ? positiveListener : negativeListener;
                if (l != null) {
                    l.onClick(((AlertDialog) dialog).getButton(which));
                }
            }
        };
        return prepare(new AlertDialog.Builder(getActivity()).setTitle(title).setMessage(message)
                .setNegativeButton(negativeText, click).setPositiveButton(positiveText, click).create());
    }
}
