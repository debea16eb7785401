/*
 * Mutable holder assembled field by field for one log entry: text, codes, an inspection id, int
 * flags, a category pair, a map point, and two kinds of attachments. Each kind is kept both as
 * AttachmentsBean entries and as a local File list. Four static nested classes give the category,
 * subcategory, point and attachment shapes; being static, they hold no reference to an outer
 * AddInsLogReq and can be created on their own. Lists start as mutable ArrayLists except
 * handlerSeatCodes, and the three nested-object fields start null.
 */
package com.hm.river.platform.bean.request;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public final class AddInsLogReq {

    /**
     * cate, subcategory and point are not set by the constructor, so they stay null until their
     * setters run, and those setters accept null.
     */
    public CateBean cate;

    public String content;
    public String inspectionId;

    public int problem;
    public int source;
    public String sourceId;

    public int status;
    public SubcategoryBean subcategory;


    public PointBean point;

    public String address =  "";

    /**
     * attachments and evidenceData start as separate mutable ArrayLists, so callers can add to
     * them directly. Each instance gets its own lists because the initialisers run once per
     * object.
     */
    public List<AttachmentsBean> attachments = new ArrayList<AttachmentsBean>();

    public List<AttachmentsBean> evidenceData =  new ArrayList<AttachmentsBean>();

    public String solution =  "";

    /**
     * Unlike the other lists, this one starts as Kotlin's read-only empty list, so add throws;
     * supply a filled list through setHandlerSeatCodes.
     */
    public List<String> handlerSeatCodes = CollectionsKt.emptyList();

    /**
     * localFiles and localEviFiles hold File objects next to the AttachmentsBean lists. Nothing
     * here keeps the two pairs in step, so a caller that fills one must update the other itself.
     */
    public List<File> localFiles = new ArrayList<File>();
    public  List<File> localEviFiles =  new ArrayList<File>();

    /**
     * Sets the fields that have no initialiser: content, inspectionId and sourceId become empty,
     * source becomes 1 and status 10, while problem keeps the int default 0.
     */
    public AddInsLogReq() {
        content = "";
        inspectionId = "";
        source = 1;
        sourceId = "";
        status = 10;
    }

    public final String getAddress() {
        return this.address;
    }

    public final List<AttachmentsBean> getAttachments() {
        return this.attachments;
    }

    public final CateBean getCate() {
        return this.cate;
    }

    public final String getContent() {
        return this.content;
    }

    public final List<AttachmentsBean> getEvidenceData() {
        return this.evidenceData;
    }

    public final List<String> getHandlerSeatCodes() {
        return this.handlerSeatCodes;
    }

    public final String getInspectionId() {
        return this.inspectionId;
    }

    public final List<File> getLocalEviFiles() {
        return this.localEviFiles;
    }

    public final List<File> getLocalFiles() {
        return this.localFiles;
    }

    public final PointBean getPoint() {
        return this.point;
    }

    public final int getProblem() {
        return this.problem;
    }

    public final String getSolution() {
        return this.solution;
    }

    public final int getSource() {
        return this.source;
    }

    public final String getSourceId() {
        return this.sourceId;
    }

    public final int getStatus() {
        return this.status;
    }

    public final SubcategoryBean getSubcategory() {
        return this.subcategory;
    }

    public final void setAddress(String address) {
        Intrinsics.checkNotNullParameter(address, "<set-?>");
        this.address = address;
    }

    /**
     * Stores the passed reference without copying it, so later changes the caller makes to that
     * list show through getAttachments.
     */
    public final void setAttachments(List<AttachmentsBean> attachments) {
        Intrinsics.checkNotNullParameter(attachments, "<set-?>");
        this.attachments = attachments;
    }

    public final void setCate(CateBean cate) {
        this.cate = cate;
    }

    /**
     * The only String setter of the outer class with no null check, so content can become null
     * even though it starts empty.
     */
    public final void setContent(String content) {
        this.content = content;
    }

    public final void setEvidenceData(List<AttachmentsBean> evidenceData) {
        Intrinsics.checkNotNullParameter(evidenceData, "<set-?>");
        this.evidenceData = evidenceData;
    }

    public final void setHandlerSeatCodes(List<String> handlerSeatCodes) {
        Intrinsics.checkNotNullParameter(handlerSeatCodes, "<set-?>");
        this.handlerSeatCodes = handlerSeatCodes;
    }

    public final void setInspectionId(String inspectionId) {
        Intrinsics.checkNotNullParameter(inspectionId, "<set-?>");
        this.inspectionId = inspectionId;
    }

    public final void setLocalEviFiles(List<File> localEviFiles) {
        Intrinsics.checkNotNullParameter(localEviFiles, "<set-?>");
        this.localEviFiles = localEviFiles;
    }

    public final void setLocalFiles(List<File> localFiles) {
        Intrinsics.checkNotNullParameter(localFiles, "<set-?>");
        this.localFiles = localFiles;
    }

    public final void setPoint(PointBean point) {
        this.point = point;
    }

    public final void setProblem(int problem) {
        this.problem = problem;
    }

    public final void setSolution(String solution) {
        Intrinsics.checkNotNullParameter(solution, "<set-?>");
        this.solution = solution;
    }

    public final void setSource(int source) {
        this.source = source;
    }

    public final void setSourceId(String sourceId) {
        Intrinsics.checkNotNullParameter(sourceId, "<set-?>");
        this.sourceId = sourceId;
    }

    public final void setStatus(int status) {
        this.status = status;
    }

    public final void setSubcategory(SubcategoryBean subcategory) {
        this.subcategory = subcategory;
    }


    /**
     * Describes one attachment by four text fields, all starting empty; its setters accept null,
     * so a field can later read as null.
     */
    public static final class AttachmentsBean {

        public String fileTag = "";
        public String fullFilename = "";
        public String origiName = "";
        public String thumbnail = "";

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

    /**
     * Holds a code, a name and a pcode, each starting empty; every setter rejects null, keeping
     * all three non-null through the accessors. SubcategoryBean has the same shape and rules but
     * is a separate type, so one cannot be passed where the other is expected.
     */
    public static final class CateBean {
        public String code;
        public String name;
        public String pcode;

        public CateBean() {
            this.name =  "";
            this.code =  "";
            this.pcode =  "";
        }

        public final String getCode() {
            return this.code;
        }

        public final String getName() {
            return this.name;
        }

        public final String getPcode() {
            return this.pcode;
        }

        public final void setCode(String code) {
            Intrinsics.checkNotNullParameter(code, "<set-?>");
            this.code = code;
        }

        public final void setName(String name) {
            Intrinsics.checkNotNullParameter(name, "<set-?>");
            this.name = name;
        }

        public final void setPcode(String pcode) {
            Intrinsics.checkNotNullParameter(pcode, "<set-?>");
            this.pcode = pcode;
        }


    }

    /**
     * Holds lat, lng and a title; lat and lng start at 0.0 and title starts empty, but setTitle
     * accepts null.
     */
    public static final class PointBean {
        public double lat;
        public double lng;
        public String title;

        public PointBean() {
            this.title =  "";
        }

        public final double getLat() {
            return this.lat;
        }

        public final double getLng() {
            return this.lng;
        }

        public final String getTitle() {
            return this.title;
        }

        public final void setLat(double lat) {
            this.lat = lat;
        }

        public final void setLng(double lng) {
            this.lng = lng;
        }

        public final void setTitle(String title) {
            this.title = title;
        }


    }

    /**
     * Same three fields and null-rejecting setters as CateBean, all starting empty.
     */
    public static final class SubcategoryBean {
        public String code;
        public String name;
        public String pcode;

        public SubcategoryBean() {

            this.name =  "";
            this.code =  "";
            this.pcode =  "";
        }

        public final String getCode() {
            return this.code;
        }

        public final String getName() {
            return this.name;
        }

        public final String getPcode() {
            return this.pcode;
        }

        public final void setCode(String code) {
            Intrinsics.checkNotNullParameter(code, "<set-?>");
            this.code = code;
        }

        public final void setName(String name) {
            Intrinsics.checkNotNullParameter(name, "<set-?>");
            this.name = name;
        }

        public final void setPcode(String pcode) {
            Intrinsics.checkNotNullParameter(pcode,  "<set-?>");
            this.pcode = pcode;
        }


    }
}
