// Stand-in for the streaming SDK's tracking BaseInfo (SDK not served): the facts of one session.
package sdk.core.tracking;

public class BaseInfo {
    private String traceId;
    private String sessionId;
    private long frameRate;
    private String resolution;
    private int quality;
    private int bitrate;
    private String instanceId;
    private String protocolType;

    public void setTraceId(String traceId) { this.traceId = traceId; }
    public void setSessionId(String sessionId) { this.sessionId = sessionId; }
    public void setFrameRate(long frameRate) { this.frameRate = frameRate; }
    public void setResolution(String resolution) { this.resolution = resolution; }
    public void setQuality(int quality) { this.quality = quality; }
    public void setBitrate(int bitrate) { this.bitrate = bitrate; }
    public void setInstanceId(String instanceId) { this.instanceId = instanceId; }
    public void setProtocolType(String protocolType) { this.protocolType = protocolType; }
}
