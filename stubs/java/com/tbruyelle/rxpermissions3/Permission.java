// Stand-in for RxPermissions' com.tbruyelle.rxpermissions3.Permission (the library is not served
// here): the answer for one runtime permission.
package com.tbruyelle.rxpermissions3;

import java.util.Objects;

public class Permission {
    public final String name;
    public final boolean granted;
    /** True when the app should explain why before asking again (Android's rationale flag). */
    public final boolean shouldShowRequestPermissionRationale;

    public Permission(String name, boolean granted, boolean shouldShowRequestPermissionRationale) {
        this.name = name;
        this.granted = granted;
        this.shouldShowRequestPermissionRationale = shouldShowRequestPermissionRationale;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Permission)) return false;
        Permission other = (Permission) o;
        return granted == other.granted && shouldShowRequestPermissionRationale == other.shouldShowRequestPermissionRationale
                && Objects.equals(name, other.name);
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, granted, shouldShowRequestPermissionRationale);
    }

    @Override
    public String toString() {
        return "Permission{name='" + name + "', granted=" + granted
                + ", shouldShowRequestPermissionRationale=" + shouldShowRequestPermissionRationale + "}";
    }
}
