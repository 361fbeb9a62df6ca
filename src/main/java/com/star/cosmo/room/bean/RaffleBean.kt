package com.star.cosmo.room.bean

/** The reward of a raffle. */
class RaffleBean
