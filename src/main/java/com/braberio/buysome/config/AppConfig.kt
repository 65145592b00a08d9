/*
 * Holds app-wide settings: permission arrays grouped for runtime requests, backend addresses and
 * on-device storage paths. Each @JvmField member is a plain static field to Java callers. The var
 * members can be reassigned at runtime, and later readers then see the new value.
 */
package com.braberio.buysome.config

import android.Manifest
import com.braberio.basislibrary.utils.FileUtils
import java.io.File

object AppConfig {
    private val cameraStoragePermissions = arrayOf(
        Manifest.permission.CAMERA,
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    )
    private val cameraStorageAudioPermissions = arrayOf(
        Manifest.permission.CAMERA,
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.RECORD_AUDIO
    )
    private val storageAudioPermissions = arrayOf(
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.RECORD_AUDIO
    )
    /** The backend's address: the setting ppa.baseUrl (a system property) points the app elsewhere. */
    @JvmField
    var baseUrl = System.getProperty("ppa.baseUrl") ?: "http://test-api-app.example/"

    /** An absolute backend address, moved to the host of the ppa.baseUrl setting when it is set. */
    @JvmStatic
    fun onBackend(url: String): String =
        System.getProperty("ppa.baseUrl")?.let { it + url.substringAfter("://").substringAfter('/') } ?: url
    @JvmField
    var testUrl = "http://172.16.3.215:11113/"
    @JvmField
    var phoneStatePermission = Manifest.permission.READ_PHONE_STATE
    @JvmField
    var storagePermissions = arrayOf(
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    )
    @JvmField
    var locationPermissions = arrayOf(
        Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.ACCESS_FINE_LOCATION
    )

    /**
     * Computed once, when AppConfig is first used, from FileUtils.getLastStorageDirectory(); it
     * ends with File.separator so names can be appended.
     */
    @JvmField
    var appStoragePath = FileUtils.getLastStorageDirectory().path + File.separator
    /**
     * Folder for error logs under appStoragePath. As a val it keeps the value from first
     * initialization, even if appStoragePath is reassigned later.
     */
    @JvmField
    val errorLogPath = appStoragePath + File.separator + "错误信息"

}
