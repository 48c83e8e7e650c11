/*
 * Carries one order-sync channel entry as three strings, a channel name, an id and a uuid, each
 * read and written only through its plain getter and setter; nothing is checked, so any of them
 * may be null.
 */
package com.dorrodor.textile.shoppingmall.model.synchorder;

import com.jalrator.textile.common.model.BaseModel;

public class SynchOrderChannelItemModel implements BaseModel {

    private String channelName;
    private String id;
    private String uuid;

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
