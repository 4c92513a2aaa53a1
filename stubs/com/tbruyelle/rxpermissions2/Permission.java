// Stand-in for the RxPermissions library's result type (not served by the registries here):
// one runtime permission and whether the user granted it. Written from BandiIntro's use.
package com.tbruyelle.rxpermissions2;

public class Permission {
    public final String name;
    /**
     * Has no shouldShowRequestPermissionRationale field, unlike the library.
     */
    public final boolean granted;

    public Permission(String name, boolean granted) {
        this.name = name;
        this.granted = granted;
    }
}
