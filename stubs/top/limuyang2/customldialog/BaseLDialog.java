package top.limuyang2.customldialog;

import android.app.Dialog;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;

/** Stand-in for LDialog's base: a DialogFragment that remembers its FragmentManager, so show() needs no arguments. */
abstract class BaseLDialog<T extends BaseLDialog<T>> extends DialogFragment {
    FragmentManager fragmentManager;
    private boolean cancelableOutside = true;

    @SuppressWarnings("unchecked")
    public T setCancelableOutside(boolean cancelableOutside) {
        this.cancelableOutside = cancelableOutside;
        return (T) this;
    }

    /** Called by onCreateDialog of the subclasses. */
    Dialog prepare(Dialog dialog) {
        dialog.setCanceledOnTouchOutside(cancelableOutside);
        return dialog;
    }

    public void show() {
        show(fragmentManager, getClass().getSimpleName());
    }
}
