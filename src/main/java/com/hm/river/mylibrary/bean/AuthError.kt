/*
 * Holds the fields of an authentication error response as strings.
 */
package com.hm.river.mylibrary.bean

data class AuthError(
    val code: String,
    val error: String,
    val message: String,
    val path: String,
    val timestamp: String
) {
}
