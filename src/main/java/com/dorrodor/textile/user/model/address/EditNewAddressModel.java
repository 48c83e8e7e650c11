package com.dorrodor.textile.user.model.address;

import com.jalrator.textile.common.model.BaseModel;

/**
 * Answer of an address save: the id of the saved address.
 */
public class EditNewAddressModel implements BaseModel {
    private String do_id;

    public String getDo_id() {
        return do_id;
    }

    public void setDo_id(String do_id) {
        this.do_id = do_id;
    }

}
