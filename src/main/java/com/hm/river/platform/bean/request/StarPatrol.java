/*
 * Mutable holder for a long trid, river, section, area and basin codes and names, client details
 * and an int waterType. It also holds a nested InspectUserBean with user, seat and org fields.
 * Only basinCode, basinName and the nested duty get empty strings at construction; every other
 * object field starts null. No setter here except setDuty checks for null, so readers must allow
 * for null values. The ints and the long hold 0 until set.
 */
package com.hm.river.platform.bean.request;

import kotlin.jvm.internal.Intrinsics;

public final class StarPatrol {
    public long trid;
    public String riverCode;
    public String riverName;
    public String sectionCode;
    public String sectionName;
    public String areaCode;
    public String areaName;

    public String basinCode;
    public String basinName;

    public String client;
    /**
     * clientVersion and waterType are ints with no range check; they hold 0 until set.
     */
    public int clientVersion;
    public String entourage;

    /**
     * Null until setInspectUser is called; because the nested class is static and has no link back
     * to this object, building it is a separate step.
     */
    public InspectUserBean inspectUser;
    public String mobileInfo;
    public int waterType;

    /**
     * Only the two basin fields are set. riverCode, sectionCode, areaCode and their name fields
     * remain null, so calling their getters before setting returns null.
     */
    public StarPatrol() {
        this.basinCode = "";
        this.basinName = "";
    }

    public final String getAreaCode() {
        return this.areaCode;
    }

    public final String getAreaName() {
        return this.areaName;
    }

    public final String getBasinCode() {
        return this.basinCode;
    }

    public final String getBasinName() {
        return this.basinName;
    }

    public final String getClient() {
        return this.client;
    }

    public final int getClientVersion() {
        return this.clientVersion;
    }

    public final String getEntourage() {
        return this.entourage;
    }

    public final InspectUserBean getInspectUser() {
        return this.inspectUser;
    }

    public final String getMobileInfo() {
        return this.mobileInfo;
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

    public final long getTrid() {
        return this.trid;
    }

    public final int getWaterType() {
        return this.waterType;
    }

    public final void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public final void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public final void setBasinCode(String basinCode) {
        this.basinCode = basinCode;
    }

    public final void setBasinName(String basinName) {
        this.basinName = basinName;
    }

    public final void setClient(String client) {
        this.client = client;
    }

    public final void setClientVersion(int clientVersion) {
        this.clientVersion = clientVersion;
    }

    public final void setEntourage(String entourage) {
        this.entourage = entourage;
    }

    public final void setInspectUser(InspectUserBean inspectUser) {
        this.inspectUser = inspectUser;
    }

    public final void setMobileInfo(String mobileInfo) {
        this.mobileInfo = mobileInfo;
    }

    public final void setRiverCode(String riverCode) {
        this.riverCode = riverCode;
    }

    public final void setRiverName(String riverName) {
        this.riverName = riverName;
    }

    public final void setSectionCode(String sectionCode) {
        this.sectionCode = sectionCode;
    }

    public final void setSectionName(String sectionName) {
        this.sectionName = sectionName;
    }

    public final void setTrid(long trid) {
        this.trid = trid;
    }

    public final void setWaterType(int waterType) {
        this.waterType = waterType;
    }


    /**
     * Holds user, seat and org fields; the String fields other than duty start null and accept
     * null, while duty starts empty and rejects null.
     */
    public static final class InspectUserBean {

        public String name;
        public String orgCode;
        public String orgName;
        public String person;
        public String seatCode;
        public String seatName;
        /**
         * seatType is an int with no range check and starts at 0.
         */
        public int seatType;
        public String username;

        /**
         * Assigns duty even though its declaration comes after this constructor. Java runs all
         * field initialisers before the constructor body whatever their position, and duty has
         * none, so it ends up empty.
         */
        public InspectUserBean() {

            this.duty = "";
        }
        public String duty;

        public final String getDuty() {
            return this.duty;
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

        public final String getSeatCode() {
            return this.seatCode;
        }

        public final String getSeatName() {
            return this.seatName;
        }

        public final int getSeatType() {
            return this.seatType;
        }

        public final String getUsername() {
            return this.username;
        }

        /**
         * The only setter in this file that rejects null, keeping duty non-null after
         * construction.
         */
        public final void setDuty(String duty) {
            Intrinsics.checkNotNullParameter(duty, "<set-?>");
            this.duty = duty;
        }

        public final void setName(String name) {
            this.name = name;
        }

        public final void setOrgCode(String orgCode) {
            this.orgCode = orgCode;
        }

        public final void setOrgName(String orgName) {
            this.orgName = orgName;
        }

        public final void setPerson(String person) {
            this.person = person;
        }

        public final void setSeatCode(String seatCode) {
            this.seatCode = seatCode;
        }

        public final void setSeatName(String seatName) {
            this.seatName = seatName;
        }

        public final void setSeatType(int seatType) {
            this.seatType = seatType;
        }

        public final void setUsername(String username) {
            this.username = username;
        }
    }
}
