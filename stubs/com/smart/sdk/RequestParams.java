// Stand-in for the streaming SDK's RequestParams (SDK not served): one signed JSON request.
package com.smart.sdk;

import java.nio.charset.StandardCharsets;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class RequestParams {
    private String url;
    private String body;
    private String accessKey;
    private long dateTime;
    private String signature;

    public String getUrl() { return url; }
    public void setUrl(String url) { this.url = url; }
    public String getBody() { return body; }
    public void setBody(String body) { this.body = body; }
    public String getAccessKey() { return accessKey; }
    public void setAccessKey(String accessKey) { this.accessKey = accessKey; }
    public long getDateTime() { return dateTime; }
    public String getSignature() { return signature; }

    /**
     * Stamps the request with the current time and signs key, access key, time and body with
     * HMAC-SHA256 under the secret key (lower-case hex).
     */
    public void sign(String key, String secretKey, String accessKey) {
        dateTime = System.currentTimeMillis();
        String text = (key == null ? "" : key) + (accessKey == null ? "" : accessKey) + dateTime + (body == null ? "" : body);
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec((secretKey == null ? "" : secretKey).getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            StringBuilder hex = new StringBuilder();
            for (byte b : mac.doFinal(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            signature = hex.toString();
        } catch (Exception e) {
            signature = null;
        }
    }
}
