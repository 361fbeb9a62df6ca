package com.star.cosmo.common.bean

/** A page of official notices. */
class NoticeMessageData
