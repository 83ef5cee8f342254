// Stand-in for the streaming SDK's DataCallback (SDK not served): what a media capture hands back.
package sdk.core.callback;

public interface DataCallback {
    void onAudioHead(int avInfo, int times, int samplerate);

    void onInfo(String log);

    void onError(String log);

    void onVideoHead(int cmd, int flag, int format, byte[] videoData, byte[] updateData);

    void onAVData(int type, int format, byte[] frame);

    void onException(Exception e, String method);

    void onMessage(String log);
}
