package com.smart.oem.client.bean;

import java.io.Serializable;

/**
 * An agreement text (HTML).
 */
public class StatementRes implements Serializable {
    private String agreementId;
    private String title;
    private String content;

    public String getAgreementId() {
        return agreementId;
    }

    public void setAgreementId(String agreementId) {
        this.agreementId = agreementId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
