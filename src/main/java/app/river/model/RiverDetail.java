/*
 * Mutable holder for one river_detail record: public fields plus getter and setter pairs that the
 * DAO uses to bind and fill columns. Strings start as empty strings; trackId, terminalId,
 * waterType and seatType start at -1; mileage and journalCount start at 0, so an object built in
 * code has no null fields until a setter stores one. Setters do no checks, and a row loaded by the
 * DAO's get overwrites every default.
 */
package app.river.model;

public final class RiverDetail {
    /**
     * Any string field may hold null: get stores null for a NULL column, and the adapters write
     * null back as NULL.
     */
    public String areaCode = "";
    public String areaName = "";
    public String basinCode = "";
    public String basinName = "";
    public String duty = "";
    public String inspectionId = "";
    public String orgCode = "";
    public String orgName = "";
    /**
     * mileage and journalCount have no initializer, so Java starts them at 0.0 and 0.
     */
    public double mileage;
    public int journalCount;
    public String riverCode = "";
    public String riverName = "";
    public String seatCode = "";
    public String seatName = "";
    public String sectionCode = "";
    public String sectionName = "";
    public String startTime = "";
    /**
     * These start at -1, unlike the other numbers, and the DAO stores the value as it is, so a
     * record saved before these are set holds -1 in those columns.
     */
    public long terminalId = -1L;
    public long trackId = -1L;
    public int waterType = -1;
    public int seatType = -1;
    /**
     * The value the DAO's delete and update match rows on.
     */
    public String username = "";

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

    public final String getDuty() {
        return this.duty;
    }

    public final String getInspectionId() {
        return this.inspectionId;
    }

    public final int getJournalCount() {
        return this.journalCount;
    }

    public final double getMileage() {
        return this.mileage;
    }

    public final String getOrgCode() {
        return this.orgCode;
    }

    public final String getOrgName() {
        return this.orgName;
    }

    public final String getRiverCode() {
        return this.riverCode;
    }

    public final String getRiverName() {
        return this.riverName;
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

    public final String getSectionCode() {
        return this.sectionCode;
    }

    public final String getSectionName() {
        return this.sectionName;
    }

    public final String getStartTime() {
        return this.startTime;
    }

    public final long getTerminalId() {
        return this.terminalId;
    }

    public final long getTrackId() {
        return this.trackId;
    }

    /**
     * The update adapter calls this twice, once for the new value and once for the WHERE match.
     */
    public final String getUsername() {
        return this.username;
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

    public final void setDuty(String duty) {
        this.duty = duty;
    }

    public final void setInspectionId(String inspectionId) {
        this.inspectionId = inspectionId;
    }

    public final void setJournalCount(int journalCount) {
        this.journalCount = journalCount;
    }

    public final void setMileage(double mileage) {
        this.mileage = mileage;
    }

    public final void setOrgCode(String orgCode) {
        this.orgCode = orgCode;
    }

    public final void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public final void setRiverCode(String riverCode) {
        this.riverCode = riverCode;
    }

    public final void setRiverName(String riverName) {
        this.riverName = riverName;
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

    public final void setSectionCode(String sectionCode) {
        this.sectionCode = sectionCode;
    }

    public final void setSectionName(String sectionName) {
        this.sectionName = sectionName;
    }

    public final void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public final void setTerminalId(long terminalId) {
        this.terminalId = terminalId;
    }

    public final void setTrackId(long trackId) {
        this.trackId = trackId;
    }

    /**
     * If username is changed on a loaded object before update, the WHERE clause uses the new
     * value, so the row stored under the old username is left untouched.
     */
    public final void setUsername(String username) {
        this.username = username;
    }

    public final void setWaterType(int waterType) {
        this.waterType = waterType;
    }
}
