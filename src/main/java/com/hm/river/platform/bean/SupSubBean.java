/*
 * Immutable record of many text fields and two ints describing one entry, plus one mutable flag,
 * sele, that callers change in place. All values arrive through the single constructor and only
 * sele has a setter, so changing any other field means building a new instance. Being
 * Serializable, an instance can be written out and read back whole, sele included.
 */
package com.hm.river.platform.bean;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape; adding, removing or
 * retyping a field makes copies serialized earlier unreadable.
 */
public final class SupSubBean implements Serializable {
    public final String areaCode;
    public final String areaName;
    public final String chiefSeatCode;

    public final String code;

    public final String description;
    public final String displayName;

    public final String duty;


    /**
     * idx and level are plain ints with no range check, so any value, including negatives, is
     * stored as given.
     */
    public final int idx;
    public final int level;

    public final String mobile;
    public final String name;
    public final String orgCode;
    public final String orgName;


    public final String person;

    public final String riverCode;
    public final String riverName;
    public final String sectionCode;
    public final String sectionName;


    public final String type;
    public final String typeText;

    public final String username;


    /**
     * The only non-final field; because setSele changes it after construction, two instances built
     * with equal arguments can differ later.
     */
    public boolean sele;

    /**
     * Every String argument is checked for null before any field is assigned, and the check names
     * the parameter. Passing null for mobile throws an exception mentioning "mobile", and no
     * instance is created. The two ints and the boolean take any value. Arguments are positional
     * and many share the String type, so swapping two neighbours such as riverCode and riverName
     * still compiles and is not caught here.
     */
    public SupSubBean(String areaCode, String areaName, String chiefSeatCode, String code, String description, String displayName, String duty, int idx, int level, String mobile, String name, String orgCode, String orgName, String person, String riverCode, String riverName, String sectionCode, String sectionName, String type, String typeText, String username, boolean sele) {
        Intrinsics.checkNotNullParameter(areaCode, "areaCode");
        Intrinsics.checkNotNullParameter(areaName, "areaName");
        Intrinsics.checkNotNullParameter(chiefSeatCode, "chiefSeatCode");
        Intrinsics.checkNotNullParameter(code, "code");
        Intrinsics.checkNotNullParameter(description, "description");
        Intrinsics.checkNotNullParameter(displayName, "displayName");
        Intrinsics.checkNotNullParameter(duty, "duty");
        Intrinsics.checkNotNullParameter(mobile, "mobile");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(orgCode, "orgCode");
        Intrinsics.checkNotNullParameter(orgName, "orgName");
        Intrinsics.checkNotNullParameter(person, "person");
        Intrinsics.checkNotNullParameter(riverCode, "riverCode");
        Intrinsics.checkNotNullParameter(riverName, "riverName");
        Intrinsics.checkNotNullParameter(sectionCode, "sectionCode");
        Intrinsics.checkNotNullParameter(sectionName, "sectionName");
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(typeText, "typeText");
        Intrinsics.checkNotNullParameter(username, "username");
        this.areaCode = areaCode;
        this.areaName = areaName;
        this.chiefSeatCode = chiefSeatCode;
        this.code = code;
        this.description = description;
        this.displayName = displayName;
        this.duty = duty;
        this.idx = idx;
        this.level = level;
        this.mobile = mobile;
        this.name = name;
        this.orgCode = orgCode;
        this.orgName = orgName;
        this.person = person;
        this.riverCode = riverCode;
        this.riverName = riverName;
        this.sectionCode = sectionCode;
        this.sectionName = sectionName;
        this.type = type;
        this.typeText = typeText;
        this.username = username;
        this.sele = sele;
    }

    public final String getAreaCode() {
        return this.areaCode;
    }

    public final String getAreaName() {
        return this.areaName;
    }

    public final String getChiefSeatCode() {
        return this.chiefSeatCode;
    }

    public final String getCode() {
        return this.code;
    }

    public final String getDescription() {
        return this.description;
    }

    public final String getDisplayName() {
        return this.displayName;
    }

    public final String getDuty() {
        return this.duty;
    }

    public final int getIdx() {
        return this.idx;
    }

    public final int getLevel() {
        return this.level;
    }

    public final String getMobile() {
        return this.mobile;
    }

    public final String getName() {
        return this.name;
    }

    public final String getOrgCode() {
        return this.orgCode;
    }

    public final String getOrgName() {
        return this.orgName;
    }

    public final String getPerson() {
        return this.person;
    }

    public final String getRiverCode() {
        return this.riverCode;
    }

    public final String getRiverName() {
        return this.riverName;
    }

    public final String getSectionCode() {
        return this.sectionCode;
    }

    public final String getSectionName() {
        return this.sectionName;
    }

    public final boolean getSele() {
        return this.sele;
    }

    public final String getType() {
        return this.type;
    }

    public final String getTypeText() {
        return this.typeText;
    }

    public final String getUsername() {
        return this.username;
    }

    /**
     * Mutates the instance in place, so every holder of the same reference sees the new value.
     */
    public final void setSele(boolean sele) {
        this.sele = sele;
    }
}
