package com.star.cosmo.room.bean.signalling

/** Signal 21: the CP pairs that started. */
class RelationStart : ArrayList<Cp>()
