/*
 * Mutable holder of six text fields plus a list of EvidenceDataBean items. The constructor makes
 * all six strings empty and their setters reject null, so they stay non-null unless the public
 * fields are written directly. evidenceData is the exception: it starts null and can be set to
 * null.
 */
package com.hm.river.platform.bean.request;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;
import java.util.List;

public final class IssueSolvedReq {

    /**
     * Has no initialiser and the constructor leaves it alone, so getEvidenceData returns null
     * until a list is set; iterate it only after a null check.
     */
    public List<EvidenceDataBean> evidenceData;

    public String id;
    public String inspectionId;
    public String issueId;
    public String journalId;
    public String solution;
    public String solvedTime;

    public IssueSolvedReq() {
        this.id =  "";
        this.solvedTime =  "";
        this.solution =  "";
        this.inspectionId =  "";
        this.issueId =  "";
        this.journalId =  "";
    }

    public final List<EvidenceDataBean> getEvidenceData() {
        return this.evidenceData;
    }

    public final String getId() {
        return this.id;
    }

    public final String getInspectionId() {
        return this.inspectionId;
    }

    public final String getIssueId() {
        return this.issueId;
    }

    public final String getJournalId() {
        return this.journalId;
    }

    public final String getSolution() {
        return this.solution;
    }

    public final String getSolvedTime() {
        return this.solvedTime;
    }

    /**
     * Stores the given reference as is, so later edits to the caller's list show through the
     * getter.
     */
    public final void setEvidenceData(List<EvidenceDataBean> evidenceData) {
        this.evidenceData = evidenceData;
    }

    public final void setId(String id) {
        Intrinsics.checkNotNullParameter(id,  "<set-?>");
        this.id = id;
    }

    public final void setInspectionId(String inspectionId) {
        Intrinsics.checkNotNullParameter(inspectionId,  "<set-?>");
        this.inspectionId = inspectionId;
    }

    public final void setIssueId(String issueId) {
        Intrinsics.checkNotNullParameter(issueId, "<set-?>");
        this.issueId = issueId;
    }

    public final void setJournalId(String journalId) {
        Intrinsics.checkNotNullParameter(journalId, "<set-?>");
        this.journalId = journalId;
    }

    public final void setSolution(String solution) {
        Intrinsics.checkNotNullParameter(solution, "<set-?>");
        this.solution = solution;
    }

    public final void setSolvedTime(String solvedTime) {
        Intrinsics.checkNotNullParameter(solvedTime, "<set-?>");
        this.solvedTime = solvedTime;
    }


    /**
     * Static and Serializable on its own, so items can be serialized without an IssueSolvedReq,
     * which is not Serializable itself. Its four text fields have no constructor or initialiser,
     * so they start null, and the setters accept null too.
     */
    public static final class EvidenceDataBean implements Serializable {
        public String fileTag;
        public String fullFilename;
        public String origiName;
        public String thumbnail;

        public final String getFileTag() {
            return this.fileTag;
        }

        public final String getFullFilename() {
            return this.fullFilename;
        }

        public final String getOrigiName() {
            return this.origiName;
        }

        public final String getThumbnail() {
            return this.thumbnail;
        }

        public final void setFileTag(String fileTag) {
            this.fileTag = fileTag;
        }

        public final void setFullFilename(String fullFilename) {
            this.fullFilename = fullFilename;
        }

        public final void setOrigiName(String origiName) {
            this.origiName = origiName;
        }

        public final void setThumbnail(String thumbnail) {
            this.thumbnail = thumbnail;
        }


    }
}
