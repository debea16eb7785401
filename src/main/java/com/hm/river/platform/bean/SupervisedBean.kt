/*
 * Holds one supervised issue record as a data class, so equals, hashCode and copy are generated
 * from every constructor field, and it implements Serializable so it can be written with Java
 * serialization.
 */
package com.hm.river.platform.bean

import com.hm.river.platform.bean.request.IssueSolvedReq
import java.io.Serializable

/**
 * Serialization works only if the nested types, such as Attachment, Cate, LocationSup and Point,
 * are Serializable too. Changing the var fields, including sele, changes equals and hashCode, so
 * an instance already stored in a hash-based set or map may no longer be found.
 */
data class SupervisedBean(
        val inspectionId: String,
        val areaCode:String,
        val areaName:String,
        val attachments:List<Attachment>,
        var evidenceData:List<IssueSolvedReq.EvidenceDataBean>,
        val content:String,
        var cate:Cate,
        var subcategory:Subcategory,
        val createTime:String,
        val creator:String,
        val discoverer:String,
        val discovererName:String,
        val discoveryTime:String,
        val id:String,
        val issueId: String,
        val idx:Int,
        val isDel:String,
        val journalId:String,
        val level:Int,
        val location:LocationSup,
        val point:Point,
        val riverCode:String,
        val riverId:String,
        val riverName:String,
        val seatCode:String,
        val seatName:String,
        val sectionCode:String,
        val sectionId:String,
        val sourceType:Int,
        val status:Int,
        val username:String,
        val waterType:Int,
        val solution:String,
        var sele:Boolean
): Serializable
