package com.hm.river.platform.bean;

import h.t.j_2;
import h.y.d.l_2;

import java.util.List;

/**
 * Every String field starts as "" and children starts as the list j_2.g() returns, so a fresh
 * instance holds no nulls.
 */
public final class AreaBeanItem {
    public String code ="";
    public String fullName ="";

    public String id ="";
    public String name ="";
    public String pid ="";

    /**
     * Fields are public, so direct writes skip the l_2.g call the setters make.
     */
    public List<AreaChildren> children = j_2.g();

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

    /**
     * Keeps the caller's list itself, not a copy, so later changes by the caller show here.
     */
    public final void setChildren(List<AreaChildren> children) {
        l_2.g(children, "<set-?>");
        this.children = children;
    }

    public final void setCode(String code) {
        l_2.g(code, "<set-?>");
        this.code = code;
    }

    public final void setFullName(String fullName) {
        l_2.g(fullName, "<set-?>");
        this.fullName = fullName;
    }

    public final void setId(String id) {
        l_2.g(id, "<set-?>");
        this.id = id;
    }

    public final void setName(String name) {
        l_2.g(name, "<set-?>");
        this.name = name;
    }

    public final void setPid(String pid) {
        l_2.g(pid, "<set-?>");
        this.pid = pid;
    }
}
