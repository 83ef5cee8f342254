// Stand-in for the streaming SDK's MetricsConfig (SDK not served): the session's figures, kept
// in memory.
package com.smart.base.metrics;

public class MetricsConfig {
    private static String sessionId;
    private static String sdkVersion;
    private static String host;
    private static int port;
    private static String userId;
    private static int edgeMode;
    private static String protocolType;
    private static int connectType;
    private static long connectStartTime;
    private static int width;
    private static int height;
    private static int fps;
    private static int bitrate;
    private static int videoQuality;
    private static int dropCount;
    private static int stallCount;
    private static long firstFrameTime;
    private static long stallTime;
    private static long dropTime;

    public static void setConnectInfo(String sessionId, String sdkVersion, String host, int port, String userId, int edgeMode) {
        MetricsConfig.sessionId = sessionId;
        MetricsConfig.sdkVersion = sdkVersion;
        MetricsConfig.host = host;
        MetricsConfig.port = port;
        MetricsConfig.userId = userId;
        MetricsConfig.edgeMode = edgeMode;
        MetricsConfig.connectStartTime = System.currentTimeMillis();
    }

    public static int getConnectType() { return connectType; }
    public static long getConnectStartTime() { return connectStartTime; }
    public static void setProtocolType(String protocolType) { MetricsConfig.protocolType = protocolType; }
    public static void setWidth(int width) { MetricsConfig.width = width; }
    public static void setHeight(int height) { MetricsConfig.height = height; }
    public static void setFps(int fps) { MetricsConfig.fps = fps; }
    public static void setBitrate(int bitrate) { MetricsConfig.bitrate = bitrate; }
    public static void setVideoQuality(int videoQuality) { MetricsConfig.videoQuality = videoQuality; }
    public static void setDropCount(int dropCount) { MetricsConfig.dropCount = dropCount; }
    public static void setStallCount(int stallCount) { MetricsConfig.stallCount = stallCount; }
    public static void setFirstFrameTime(long firstFrameTime) { MetricsConfig.firstFrameTime = firstFrameTime; }
    public static void setStallTime(long stallTime) { MetricsConfig.stallTime = stallTime; }
    public static void setDropTime(long dropTime) { MetricsConfig.dropTime = dropTime; }
}
