// Stand-in for RxPermissions' com.tbruyelle.rxpermissions3.Permission (the library is not served
// here): the answer for one runtime permission.
package com.tbruyelle.rxpermissions3;

public class Permission {
    public final boolean granted;

    public Permission(boolean granted) {
        this.granted = granted;
    }
}
