/*
 * Licence OCR fields (image URL, name, credit code and person), stored as plain Strings with
 * getters and setters and no checks.
 */
package com.jalrator.textile.common.model;

/**
 * OCR result of a business licence.
 */
public class LicenseOcrModel implements BaseModel {

    private String url;
    private String name;
    /**
     * Held as text, so no length or format test is made here.
     */
    private String creditCode;
    private String person;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCreditCode() {
        return creditCode;
    }

    public void setCreditCode(String creditCode) {
        this.creditCode = creditCode;
    }

    public String getPerson() {
        return person;
    }

    public void setPerson(String person) {
        this.person = person;
    }
}
