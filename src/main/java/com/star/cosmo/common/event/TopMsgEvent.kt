package com.star.cosmo.common.event

/** A pinned top message as it arrives: [s] is its JSON (a TopMsgBean). */
data class TopMsgEvent(val s: String)
