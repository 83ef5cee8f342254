// Stand-in for the streaming SDK's tracking data (SDK not served): the session's tracking record.
package sdk.core.tracking;

public class SdkTrackingData {
    private final BaseInfo baseInfo = new BaseInfo();

    public BaseInfo getBaseInfo() {
        return baseInfo;
    }
}
