/*
 * Serializable app-update record holding the version, download url and flags.
 */
package com.braberio.buysome.entity

import java.io.Serializable

data class UpdateInfo(
    val createTime: String,
    val forceFlag: Int,
    val id: Int,
    val osType: Int,
    val showFlag: Int,
    val url: String,
    val userNum: Any,
    val versionDescribe: String,
    val versionName: String,
    val versionNum: Int
) : Serializable {
    /**
     * True only when forceFlag equals 1, and false for 0 or any other value.
     */
    fun isForcibly(): Boolean {
        return forceFlag == 1
    }
}
