// Stand-in for the streaming SDK's PlayConfig (SDK not served): where and how to play, filled by
// the SDK stand-in and read by SmartPlayDataSource.playWithConfig.
package com.smart.base;

public class PlayConfig {
    private int errorCode;
    private String ip;
    private int port;
    private String protocol = "ws";
    private String sessionId;
    private String userId;
    private String instanceId;
    private String clientInfo = "";
    private int width;
    private int height;
    private int bitrate;
    private int frameRate;
    private int quality = 1;
    private int rotation;
    private int codec;
    private int hardwareDecode;
    private String rsaKey = "";
    private ServerNode[] serverNodes;
    private StreamInfo[] streamInfos;

    public static class ServerNode {
        public String tcpIp;
        public int tcpPort;
        public boolean wsEnabled;
        public String wsIp;
        public int wsPort;
    }

    public static class StreamInfo {
        public int index;
        public int width;
        public int height;
        public int bitrate;
        public int frameRate;
        public int quality;
        public int rotation;
        public int codec;
        public int level;
        public int upperLimit;
        public int lowerLimit;

        public int getIndex() { return index; }
        public int getWidth() { return width; }
        public int getHeight() { return height; }
        public int getBitrate() { return bitrate; }
        public int getFrameRate() { return frameRate; }
        public int getQuality() { return quality; }
        public int getRotation() { return rotation; }
        public int getCodec() { return codec; }
        public int getLevel() { return level; }
    }

    public int getErrorCode() { return errorCode; }
    public String getIp() { return ip; }
    public void setIp(String ip) { this.ip = ip; }
    public int getPort() { return port; }
    public void setPort(int port) { this.port = port; }
    public String getProtocol() { return protocol; }
    public String getSessionId() { return sessionId; }
    public void setSessionId(String sessionId) { this.sessionId = sessionId; }
    public String getUserId() { return userId; }
    public void setUserId(String userId) { this.userId = userId; }
    public String getInstanceId() { return instanceId; }
    public void setInstanceId(String instanceId) { this.instanceId = instanceId; }
    public String getClientInfo() { return clientInfo; }
    public int getWidth() { return width; }
    public void setWidth(int width) { this.width = width; }
    public int getHeight() { return height; }
    public void setHeight(int height) { this.height = height; }
    public int getBitrate() { return bitrate; }
    public void setBitrate(int bitrate) { this.bitrate = bitrate; }
    public int getFrameRate() { return frameRate; }
    public void setFrameRate(int frameRate) { this.frameRate = frameRate; }
    public int getQuality() { return quality; }
    public int getRotation() { return rotation; }
    public int getCodec() { return codec; }
    public int getHardwareDecode() { return hardwareDecode; }
    public String getRsaKey() { return rsaKey; }
    public String getFallbackRsaKey() { return rsaKey; }
    public ServerNode[] getServerNodes() { return serverNodes; }
    public StreamInfo[] getStreamInfos() { return streamInfos; }
    public String getGatewayIp() { return ip; }
    public int getGatewayPort() { return port; }
    public int getGatewayControlType() { return 0; }
    public String getGatewayControlInfo() { return ""; }
}
