// Stand-in for the Sobot customer-service chat SDK (not served): who opens a chat and from where.
package com.sobot.chat.api.model;

import java.util.Map;

/**
 * The private fields are only stored and never read; unlike the SDK's class, this stub has no
 * getters.
 */
public class Information {
    private String app_key;
    private String partnerid;
    private String user_nick;
    private String user_name;
    private String visit_title;
    private String visit_url;
    private Map<String, String> params;
    private ConsultingContent consultingContent;

    public void setApp_key(String app_key) {
        this.app_key = app_key;
    }

    public void setPartnerid(String partnerid) {
        this.partnerid = partnerid;
    }

    public void setUser_nick(String user_nick) {
        this.user_nick = user_nick;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public void setVisit_title(String visit_title) {
        this.visit_title = visit_title;
    }

    public void setVisit_url(String visit_url) {
        this.visit_url = visit_url;
    }

    public void setParams(Map<String, String> params) {
        this.params = params;
    }

    public void setConsultingContent(ConsultingContent consultingContent) {
        this.consultingContent = consultingContent;
    }
}
