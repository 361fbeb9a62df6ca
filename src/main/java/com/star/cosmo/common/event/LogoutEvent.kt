package com.star.cosmo.common.event

/** EventBus event without payload. */
class LogoutEvent
