package com.star.cosmo.room.bean

/** The intimacy between the users of a room's seats. */
class BatchGetUserRelation
