package com.star.cosmo.common.event

/** The user's account status changed (a password was set); screens showing it reload. */
class UpdateUserStatusEvent(val msg: String)
