package com.star.cosmo.common.event

/** EventBus event without payload: the voice room was entered. */
class EnterRoomEvent
