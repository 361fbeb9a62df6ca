package com.star.cosmo.square.data

/**
 * A moment changed on one screen, for the others that show it (EventBus): type 2 its likes or
 * comments, 3 the follow of its author; [details] is the moment as it is now.
 */
data class SquareEvent(val type: Int, val momentsId: Int, val details: MomentsDetails)
