/*
 * Holds access and refresh tokens with their expiry, scope and type for one client and user.
 */
package com.hm.river.platform.bean

data class AuthBean(
        val access_token: String,
        val clientid: String,
        val expires_in: Int,
        val refresh_token: String,
        val scope: String,
        val token_type: String,
        val userid: String
)
