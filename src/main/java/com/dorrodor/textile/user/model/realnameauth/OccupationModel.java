/*
 * Pairs an occupation code with its display name as two String fields, with plain accessors and no
 * validation.
 */
package com.dorrodor.textile.user.model.realnameauth;

import com.jalrator.textile.common.model.BaseModel;

/**
 * An occupation choice (code, name).
 */
public class OccupationModel implements BaseModel {
    private String code;
    private String name;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

}
