package com.smart.oem.client.bean;

import java.io.Serializable;

/**
 * Name of an agreement.
 */
public class StatementNameRes implements Serializable {
    private String agreementId;
    private String title;
    private String category;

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

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }
}
