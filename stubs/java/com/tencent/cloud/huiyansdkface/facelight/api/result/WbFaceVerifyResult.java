package com.tencent.cloud.huiyansdkface.facelight.api.result;

/** Stand-in for the face SDK's verdict (see WbCloudFaceVerifySdk). */
public final class WbFaceVerifyResult {
    private final boolean success;
    private final String orderNo;
    private final String liveRate;
    private final String similarity;
    private final WbFaceError error;

    private WbFaceVerifyResult(boolean success, String orderNo, String liveRate, String similarity, WbFaceError error) {
        this.success = success;
        this.orderNo = orderNo;
        this.liveRate = liveRate;
        this.similarity = similarity;
        this.error = error;
    }

    public static WbFaceVerifyResult success(String orderNo, String liveRate, String similarity) {
        return new WbFaceVerifyResult(true, orderNo, liveRate, similarity, null);
    }

    public static WbFaceVerifyResult failure(String orderNo, WbFaceError error) {
        return new WbFaceVerifyResult(false, orderNo, null, null, error);
    }

    public boolean isSuccess() {
        return success;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getLiveRate() {
        return liveRate;
    }

    public String getSimilarity() {
        return similarity;
    }

    public WbFaceError getError() {
        return error;
    }
}
