/*
 * Paged query request: page number, page size and filter list, all required.
 */
package com.hm.river.platform.bean.request

data class RiverPageReq (
        var currentPage: Int,
        var pageSize: Int,
        var searchFilters: List<SearchFilter>
)
