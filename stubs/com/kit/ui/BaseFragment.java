// Stand-in: the permission helper's fragment base (c.k.a.b_2) under the name
// RegistroClientesFragment extends, with its request under the two names its callers use.
package com.kit.ui;

import c.k.a.c_2;

public class BaseFragment extends c.k.a.b_2 {

    /** askCompactPermissions */
    public void requestPermissions(String[] permissions, c_2 result) {
        N0(permissions, result);
    }

    /** askCompactPermissions */
    public void askPermissions(String[] permissions, c_2 result) {
        N0(permissions, result);
    }
}
