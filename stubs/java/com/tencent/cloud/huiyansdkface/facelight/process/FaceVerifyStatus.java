package com.tencent.cloud.huiyansdkface.facelight.process;

/** Stand-in for the face SDK's verification modes (see WbCloudFaceVerifySdk). */
public final class FaceVerifyStatus {
    private FaceVerifyStatus() {
    }

    public enum Mode {
        GRADE
    }
}
