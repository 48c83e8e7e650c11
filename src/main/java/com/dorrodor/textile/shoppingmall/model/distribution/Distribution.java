/*
 * Plain data model for one goods record with its matching and upload status. It has two nested
 * types. LogJsonBean splits log entries into success, fail and wait lists, and
 * MatchEcStoreListBean describes one matched entry by type, sort and tag. Every field is reached
 * only through an unchecked getter and setter pair. Lists and nested objects are returned as held
 * and are null until set, while int fields default to 0.
 */
package com.dorrodor.textile.shoppingmall.model.distribution;

import com.jalrator.textile.common.model.BaseModel;

import java.util.List;

public class Distribution implements BaseModel {

    /**
     * Kept as an int, so any value stored here must fit in 32 signed bits.
     */
    private int add_time;
    private int distribution_id;
    /**
     * end_mate and total_mate are independent ints; nothing here keeps one within the other.
     */
    private int end_mate;
    private int goods_common_id;
    private String goods_image;
    private String goods_name;
    private int goods_state;
    private int is_del;
    /**
     * Null until set. Callers must check it before reaching the success, fail or wait lists.
     */
    private LogJsonBean log_json;
    /**
     * The raw match_ec_store string is kept alongside match_ec_store_list, and nothing in this
     * class keeps the two in step.
     */
    private String match_ec_store;
    private List<MatchEcStoreListBean> match_ec_store_list;
    private int mate_status;
    private int member_id;
    private int store_id;
    private String store_name;
    private int total_mate;
    private int upload_status;
    private String zjf_gc_name;

    /**
     * Static nested class, so it can be created without a Distribution instance. Unlike its outer
     * class, it does not implement BaseModel.
     */
    public static class LogJsonBean {

        /**
         * fail and wait are unbounded wildcard lists, so their element type is not fixed by this
         * class. Only success has a typed element.
         */
        private List<?> fail;
        private List<SuccessBean> success;
        private List<?> wait;

        /**
         * One success entry. ec_store_type is a bare int code that this class only stores and
         * never interprets.
         */
        public static class SuccessBean {

            private int distribution_log_id;
            private String ec_store_name;
            private int ec_store_type;
            private String remark;

            public int getDistribution_log_id() {
                return distribution_log_id;
            }

            public void setDistribution_log_id(int distribution_log_id) {
                this.distribution_log_id = distribution_log_id;
            }

            public String getEc_store_name() {
                return ec_store_name;
            }

            public void setEc_store_name(String ec_store_name) {
                this.ec_store_name = ec_store_name;
            }

            public int getEc_store_type() {
                return ec_store_type;
            }

            public void setEc_store_type(int ec_store_type) {
                this.ec_store_type = ec_store_type;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }
        }

        /**
         * The List<?> type lets callers read elements only as Object and add nothing but null.
         */
        public List<?> getFail() {
            return fail;
        }

        public void setFail(List<?> fail) {
            this.fail = fail;
        }

        /**
         * Returns the held list itself, so changes made through the result are seen by every later
         * reader.
         */
        public List<SuccessBean> getSuccess() {
            return success;
        }

        public void setSuccess(List<SuccessBean> success) {
            this.success = success;
        }

        public List<?> getWait() {
            return wait;
        }

        public void setWait(List<?> wait) {
            this.wait = wait;
        }
    }

    /**
     * Element type of match_ec_store_list. sort is only stored, and no ordering by it happens in
     * this class.
     */
    public static class MatchEcStoreListBean {

        private int ec_store_type;
        private int sort;
        private String tag;

        public int getEc_store_type() {
            return ec_store_type;
        }

        public void setEc_store_type(int ec_store_type) {
            this.ec_store_type = ec_store_type;
        }

        public int getSort() {
            return sort;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }
    }

    public int getAdd_time() {
        return add_time;
    }

    public void setAdd_time(int add_time) {
        this.add_time = add_time;
    }

    public int getDistribution_id() {
        return distribution_id;
    }

    public void setDistribution_id(int distribution_id) {
        this.distribution_id = distribution_id;
    }

    public int getEnd_mate() {
        return end_mate;
    }

    public void setEnd_mate(int end_mate) {
        this.end_mate = end_mate;
    }

    public int getGoods_common_id() {
        return goods_common_id;
    }

    public void setGoods_common_id(int goods_common_id) {
        this.goods_common_id = goods_common_id;
    }

    public String getGoods_image() {
        return goods_image;
    }

    public void setGoods_image(String goods_image) {
        this.goods_image = goods_image;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public int getGoods_state() {
        return goods_state;
    }

    public void setGoods_state(int goods_state) {
        this.goods_state = goods_state;
    }

    public int getIs_del() {
        return is_del;
    }

    public void setIs_del(int is_del) {
        this.is_del = is_del;
    }

    public LogJsonBean getLog_json() {
        return log_json;
    }

    public void setLog_json(LogJsonBean log_json) {
        this.log_json = log_json;
    }

    public String getMatch_ec_store() {
        return match_ec_store;
    }

    public void setMatch_ec_store(String match_ec_store) {
        this.match_ec_store = match_ec_store;
    }

    public List<MatchEcStoreListBean> getMatch_ec_store_list() {
        return match_ec_store_list;
    }

    /**
     * Stores the caller's list reference, so later changes the caller makes to that list show
     * through this object.
     */
    public void setMatch_ec_store_list(List<MatchEcStoreListBean> match_ec_store_list) {
        this.match_ec_store_list = match_ec_store_list;
    }

    public int getMate_status() {
        return mate_status;
    }

    public void setMate_status(int mate_status) {
        this.mate_status = mate_status;
    }

    public int getMember_id() {
        return member_id;
    }

    public void setMember_id(int member_id) {
        this.member_id = member_id;
    }

    public int getStore_id() {
        return store_id;
    }

    public void setStore_id(int store_id) {
        this.store_id = store_id;
    }

    public String getStore_name() {
        return store_name;
    }

    public void setStore_name(String store_name) {
        this.store_name = store_name;
    }

    public int getTotal_mate() {
        return total_mate;
    }

    public void setTotal_mate(int total_mate) {
        this.total_mate = total_mate;
    }

    public int getUpload_status() {
        return upload_status;
    }

    public void setUpload_status(int upload_status) {
        this.upload_status = upload_status;
    }

    public String getZjf_gc_name() {
        return zjf_gc_name;
    }

    public void setZjf_gc_name(String zjf_gc_name) {
        this.zjf_gc_name = zjf_gc_name;
    }
}
