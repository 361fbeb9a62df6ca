package com.tencent.imsdk.v2;

/**
 * Stand-in for the Tencent IM SDK's V2TIMSDKConfig (the SDK is native and can't run here): the
 * settings given to initSDK; the stand-in has none to set.
 */
public class V2TIMSDKConfig {
}
