package com.star.cosmo.mine.bean

/** A face-verification ticket for the submitted identity: what the face SDK is started with. */
data class FaceAuthData(
    val faceId: String?,
    val orderNo: String?,
    val appId: String?,
    val version: String?,
    val nonce: String?,
    val sign: String?,
    val license: String?,
    /** Whether to start the SDK's advanced mode (initAdvSdk). */
    val isAdv: Boolean
)
