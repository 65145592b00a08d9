/*
 * Response wrapper that pairs an UpdateInfo payload with a return code and message.
 */
package com.braberio.buysome.entity

data class UpdateInfoEntity(
    val `data`: UpdateInfo,
    val returnCode: Int,
    val returnMsg: String
)
