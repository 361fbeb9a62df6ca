package com.star.cosmo.common.event

/** EventBus event: the user's coins (keys) of an activity changed; the game dialogs reload them. */
class BoxKeyEvent
