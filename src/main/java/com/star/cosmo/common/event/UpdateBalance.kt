package com.star.cosmo.common.event

/** Event: the user's diamond balance changed; the screens that show it load it again. */
class UpdateBalance
