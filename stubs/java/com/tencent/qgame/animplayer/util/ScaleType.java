package com.tencent.qgame.animplayer.util;

/** Stand-in for the VAP animation player's ScaleType: how a played file fills its view. */
public enum ScaleType {
    FIT_XY,
    FIT_CENTER,
    CENTER_CROP
}
