package com.hjq.permissions;

import java.util.List;

/** Stand-in for XXPermissions' callback: the granted, then the denied permissions of a request. */
public interface OnPermission {
    void hasPermission(List<String> granted, boolean isAll);

    /** quick: some denied permission can no longer be asked for (the user chose "don't ask again"). */
    void noPermission(List<String> denied, boolean quick);
}
