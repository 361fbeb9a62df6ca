package com.star.cosmo.common.ktx

/** An app update offered to the user. */
class AppUpdateInfo
