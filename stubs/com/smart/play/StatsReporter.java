// Stand-in for the streaming SDK's StatsReporter (SDK not served): keeps the session's facts;
// the stand-in reports them nowhere.
package com.smart.play;

public class StatsReporter {
    private final DataSource.StateHolder stateHolder;
    private String address;
    private String sessionId;
    private String userId;
    private String instanceId;
    private String clientInfo;

    public StatsReporter(DataSource.StateHolder stateHolder) {
        this.stateHolder = stateHolder;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setInstanceId(String instanceId) {
        this.instanceId = instanceId;
    }

    public void setClientInfo(String clientInfo) {
        this.clientInfo = clientInfo;
    }

    public void stop() {
    }
}
