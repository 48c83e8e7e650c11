package com.dorrodor.textile.shoppingmall.model.goods;

import java.util.ArrayList;

public class LiveStreamingBean {

    private String active_name;
    private ArrayList<LiveStreamingBean.HitsBean> hits;

    public String getActive_name() {
        return active_name;
    }

    public void setActive_name(String active_name) {
        this.active_name = active_name;
    }

    public ArrayList<LiveStreamingBean.HitsBean> getHits() {
        return hits;
    }

    public void setHits(ArrayList<LiveStreamingBean.HitsBean> hits) {
        this.hits = hits;
    }

    public static class HitsBean {

        private String _source;

        public String get_source() {
            return _source;
        }

        public void set_source(String _source) {
            this._source = _source;
        }
    }
}
