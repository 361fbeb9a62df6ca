package com.drake.statelayout;

/** Stand-in for StateLayout's Status (com.drake.statelayout, JitPack only). */
public enum Status {
    LOADING, EMPTY, ERROR, CONTENT
}
