package com.star.cosmo.common.bean

/** Payload of an ApiService call; no caller reads its fields yet. */
class RoomInfoBean
