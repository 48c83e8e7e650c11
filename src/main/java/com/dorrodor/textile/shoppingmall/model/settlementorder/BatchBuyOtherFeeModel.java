/*
 * Groups fee choices by string key: post_list maps each key to a BuyOtherFeeModel holding a list
 * of PostBean options and one service fee. Each PostBean carries a selection flag, and
 * getSelectPostBean reads those flags to pick the option in effect. The two BigDecimal getters
 * turn stored doubles into values rounded to two decimals. The string getters of PostBean pass
 * their fields through StringUtil.emptyIfBlank.
 */
package com.dorrodor.textile.shoppingmall.model.settlementorder;

import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.textile.common.model.BaseModel;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;

public class BatchBuyOtherFeeModel implements BaseModel {
    /**
     * Null until setPost_list runs. The map reference is kept as given.
     */
    private HashMap<String, BuyOtherFeeModel> post_list;

    public HashMap<String, BuyOtherFeeModel> getPost_list() {
        return post_list;
    }

    public void setPost_list(HashMap<String, BuyOtherFeeModel> post_list) {
        this.post_list = post_list;
    }

    public static class BuyOtherFeeModel implements BaseModel {
        private ArrayList<PostBean> post;
        private double service_fee;

        public ArrayList<PostBean> getPost() {
            return post;
        }

        /**
         * Returns null when ListUtil.isEmpty judges the list empty. Otherwise it returns the first
         * PostBean with isCheck set, or the first element when none is set. With three options
         * where only the second is checked, it returns the second. With none checked it returns
         * the first, and if several are checked the earliest wins.
         */
        public PostBean getSelectPostBean() {
            if (ListUtil.isEmpty(post))
                return null;
            for (PostBean postBean : post) {
                if (postBean.isCheck)
                    return postBean;
            }
            return post.get(0);
        }

        public double getService_fee() {
            return service_fee;
        }

        public BigDecimal getShowServiceFee() {
            // new BigDecimal(double) takes the double's exact binary value, then setScale rounds
            // it half up to two places, so 8.5 becomes 8.50 and 3 becomes 3.00.
            return new BigDecimal(service_fee).setScale(2, RoundingMode.HALF_UP);
        }

        public void setPost(ArrayList<PostBean> post) {
            this.post = post;
        }

        public void setService_fee(double service_fee) {
            this.service_fee = service_fee;
        }

        public static class PostBean implements BaseModel {
            private String description;
            private String express_type;
            private String logo;
            private double post_money;
            private long shipping_express_id;
            private long transport_id;
            /**
             * Read by getSelectPostBean and false by default, so a freshly filled list falls back
             * to its first option.
             */
            private boolean isCheck;

            public boolean isCheck() {
                return isCheck;
            }

            public void setCheck(boolean check) {
                isCheck = check;
            }

            public String getDescription() {
                return StringUtil.emptyIfBlank(description);
            }

            public String getExpress_type() {
                return StringUtil.emptyIfBlank(express_type);
            }

            public String getLogo() {
                return StringUtil.emptyIfBlank(logo);
            }

            public double getPost_money() {
                return post_money;
            }

            public long getShipping_express_id() {
                return shipping_express_id;
            }

            public BigDecimal getShowPrice() {
                return new BigDecimal(post_money).setScale(2, RoundingMode.HALF_UP);
            }

            public long getTransport_id() {
                return transport_id;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public void setExpress_type(String express_type) {
                this.express_type = express_type;
            }

            public void setLogo(String logo) {
                this.logo = logo;
            }

            public void setPost_money(double post_money) {
                this.post_money = post_money;
            }

            /**
             * This int overload widens its argument to the long field, so both setters store the
             * same value.
             */
            public void setShipping_express_id(int shipping_express_id) {
                this.shipping_express_id = shipping_express_id;
            }

            public void setShipping_express_id(long shipping_express_id) {
                this.shipping_express_id = shipping_express_id;
            }

            public void setTransport_id(long transport_id) {
                this.transport_id = transport_id;
            }
        }
    }
}
