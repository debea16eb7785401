/*
 * One filter: property name, value and match type, all required strings.
 */
package com.hm.river.platform.bean.request

data class SearchFilter (
    var matchType: String,
    var propertyName: String,
    var value: String
)
