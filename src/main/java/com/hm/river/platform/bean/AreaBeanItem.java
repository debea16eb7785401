/*
 * Holds one area record as six text fields plus a list of AreaChildren, with a getter and setter
 * for each. Every field starts non-null (strings empty, list empty) and each setter rejects null.
 * Code that reads through the getters therefore sees no null, unless something writes the public
 * fields directly, which skips the checks.
 */
package com.hm.river.platform.bean;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class AreaBeanItem {
    public String code ="";
    public String fullName ="";

    public String id ="";
    public String name ="";
    public String pid ="";

    /**
     * Starts as Kotlin's shared read-only empty list, so adding to it throws; give it a new list
     * through setChildren instead.
     */
    public List<AreaChildren> children = CollectionsKt.emptyList();

    public AreaBeanItem() {

    }

    public final List<AreaChildren> getChildren() {
        return this.children;
    }

    public final String getCode() {
        return this.code;
    }

    public final String getFullName() {
        return this.fullName;
    }

    public final String getId() {
        return this.id;
    }

    public final String getName() {
        return this.name;
    }

    public final String getPid() {
        return this.pid;
    }

    public final void setChildren(List<AreaChildren> children) {
        Intrinsics.checkNotNullParameter(children, "<set-?>");
        this.children = children;
    }

    public final void setCode(String code) {
        Intrinsics.checkNotNullParameter(code, "<set-?>");
        this.code = code;
    }

    public final void setFullName(String fullName) {
        Intrinsics.checkNotNullParameter(fullName, "<set-?>");
        this.fullName = fullName;
    }

    public final void setId(String id) {
        Intrinsics.checkNotNullParameter(id, "<set-?>");
        this.id = id;
    }

    public final void setName(String name) {
        Intrinsics.checkNotNullParameter(name, "<set-?>");
        this.name = name;
    }

    public final void setPid(String pid) {
        Intrinsics.checkNotNullParameter(pid, "<set-?>");
        this.pid = pid;
    }
}
