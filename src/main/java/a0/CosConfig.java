package a0;

/**
 * Where uploads go in Tencent COS: bucket and region from the third-party config, and the dated
 * folders for images and videos, set at each start by the splash screen.
 */
public final class CosConfig {
    /**
     * All four are empty strings until assigned.
     */
    public static String bucket = "";
    public static String region = "";
    public static String imagePath = "";
    public static String videoPath = "";

    private CosConfig() {
    }
}
