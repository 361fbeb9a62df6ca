package com.star.cosmo.room.bean

/** The reply of its room API call; its fields come with the screens that read it. */
class UserBalance
