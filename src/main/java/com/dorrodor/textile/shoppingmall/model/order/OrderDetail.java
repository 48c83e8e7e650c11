/*
 * Holds the detail view of one order: the order fields it shares with the list model, plus display
 * blocks for the detail screen and the face bill fields. The display blocks are top info panels,
 * top buttons, a welcome button, bottom info lines and amount detail lines. It carries two
 * identifiers: getOrderId returns order_sn for OrderInterface, while getOrderId2 and
 * getOrderRealId both return order_id. getGoodsStoreIds flattens the goods lines into one
 * comma-separated store id string, and getShipping_fee_deduction returns null whatever the fields
 * hold. The nested BtnModel and TopInfo are inner classes, not static ones, so each instance is
 * tied to an enclosing OrderDetail.
 */
package com.dorrodor.textile.shoppingmall.model.order;

import com.dorrodor.textile.user.model.Function;
import com.dorrodor.textile.user.pay.model.Payment;
import com.jalrator.android.framework.util.ListUtil;
import com.jalrator.android.framework.util.StringUtil;
import com.jalrator.textile.common.model.BaseModel;

import java.math.BigDecimal;
import java.util.ArrayList;

public class OrderDetail implements BaseModel, OrderInterface {

    /**
     * Kept separate from order_sn; it has a setter but is read only through getOrderId2 and
     * getOrderRealId.
     */
    private String order_id = "";

    private String transport_id = "";

    private ArrayList<OrderGoods> extend_order_goods;

    private String order_sn = "";

    private String order_state = "";

    private String shipping_code = "";

    private OrderStore store_info;

    private String order_amount = "";


    private String add_time = "";

    private ArrayList<Payment> payment_list;

    private ArrayList<Function> functions;

    private ArrayList<TopInfo> top_infos;

    private ArrayList<BtnModel> top_btns;

    private BtnModel welcome;

    private ArrayList<String> bottom_infos;

    private ArrayList<String> amount_details;

    /**
     * Starts at -1 rather than 0, so the getter returns -1 until a value is set.
     */
    private long face_bill_id = -1;

    private String face_bill_order_sn;

    private String face_bill_name;

    private int order_state_type;

    private int desensitization_status;

    private int intercept_status;

    public String getAdd_time() {
        return add_time;
    }

    public ArrayList<String> getAmount_details() {
        return amount_details;
    }

    public ArrayList<String> getBottom_infos() {
        return bottom_infos;
    }

    public int getDesensitization_status() {
        return desensitization_status;
    }

    public ArrayList<OrderGoods> getExtend_order_goods() {
        return extend_order_goods;
    }

    public long getFace_bill_id() {
        return face_bill_id;
    }

    public String getFace_bill_name() {
        return face_bill_name;
    }

    public String getFace_bill_order_sn() {
        return face_bill_order_sn;
    }

    public ArrayList<Function> getFunctions() {
        return functions;
    }

    /**
     * Builds the id list by string concatenation over the goods lines, in line order and with
     * duplicates kept: store ids 3, 3 and 7 give "3,3,7". When ListUtil.isNotEmpty rejects the
     * list, the result is an empty string. A comma is added only once ids is non-blank, so a blank
     * first store id leaves no leading comma before the next one.
     */
    public String getGoodsStoreIds() {
        String ids = "";
        if (ListUtil.isNotEmpty(extend_order_goods)) {
            for (OrderGoods orderGoods : extend_order_goods) {
                ids += (StringUtil.isNotBlank(ids) ? "," : "") + orderGoods.getStore_id();
            }
        }
        return ids;
    }

    public int getIntercept_status() {
        return intercept_status;
    }

    @Override
    public String getOrderId() { // 返回 order_sn
        return order_sn;
    }

    public String getOrderId2() { // 返回 order_id，而非 order_sn
        return order_id;
    }

    public String getOrderRealId() { // 返回 order_id，而非 order_sn
        return order_id;
    }

    public String getOrder_amount() {
        return order_amount;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public String getOrder_state() {
        return order_state;
    }

    public int getOrder_state_type() {
        return order_state_type;
    }

    /**
     * The money to pay is the order_amount string, the same as in the list model.
     */
    @Override
    public String getPayMoney() {
        return order_amount;
    }

    @Override
    public ArrayList<Payment> getPaymentList() {
        return payment_list;
    }

    public ArrayList<Payment> getPayment_list() {
        return payment_list;
    }

    @Override
    public String getShippingCode() {
        return shipping_code;
    }

    public String getShipping_code() {
        return shipping_code;
    }

    /**
     * Returns null for every order, since the class holds no deduction field; a caller going
     * through OrderInterface gets null here.
     */
    @Override
    public BigDecimal getShipping_fee_deduction() {
        return null;
    }

    public OrderStore getStore_info() {
        return store_info;
    }

    public ArrayList<BtnModel> getTop_btns() {
        return top_btns;
    }

    public ArrayList<TopInfo> getTop_infos() {
        return top_infos;
    }

    public String getTransport_id() {
        return transport_id;
    }

    public BtnModel getWelcome() {
        return welcome;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public void setAmount_details(ArrayList<String> amount_details) {
        this.amount_details = amount_details;
    }

    public void setBottom_infos(ArrayList<String> bottom_infos) {
        this.bottom_infos = bottom_infos;
    }

    public void setDesensitization_status(int desensitization_status) {
        this.desensitization_status = desensitization_status;
    }

    public void setExtend_order_goods(ArrayList<OrderGoods> extend_order_goods) {
        this.extend_order_goods = extend_order_goods;
    }

    public void setFace_bill_id(long face_bill_id) {
        this.face_bill_id = face_bill_id;
    }

    public void setFace_bill_name(String face_bill_name) {
        this.face_bill_name = face_bill_name;
    }

    public void setFace_bill_order_sn(String face_bill_order_sn) {
        this.face_bill_order_sn = face_bill_order_sn;
    }

    public void setFunctions(ArrayList<Function> functions) {
        this.functions = functions;
    }

    public void setIntercept_status(int intercept_status) {
        this.intercept_status = intercept_status;
    }

    public void setOrder_amount(String order_amount) {
        this.order_amount = order_amount;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    public void setOrder_state(String order_state) {
        this.order_state = order_state;
    }

    public void setOrder_state_type(int order_state_type) {
        this.order_state_type = order_state_type;
    }

    public void setPayment_list(ArrayList<Payment> payment_list) {
        this.payment_list = payment_list;
    }

    public void setShipping_code(String shipping_code) {
        this.shipping_code = shipping_code;
    }

    public void setStore_info(OrderStore store_info) {
        this.store_info = store_info;
    }

    public void setTop_btns(ArrayList<BtnModel> top_btns) {
        this.top_btns = top_btns;
    }

    public void setTop_infos(ArrayList<TopInfo> top_infos) {
        this.top_infos = top_infos;
    }

    public void setTransport_id(String transport_id) {
        this.transport_id = transport_id;
    }

    public void setWelcome(BtnModel welcome) {
        this.welcome = welcome;
    }

    /**
     * Button data for the detail screen. Its fields are public and also exposed through getters,
     * and each one starts as an empty string. Because it is an inner class, an instance can only
     * be created through an enclosing OrderDetail.
     */
    public class BtnModel implements BaseModel {
        public String icon      = "";
        public String title     = "";
        public String op        = "";
        public String type      = "";
        public String value     = "";

        public String getIcon() {
            return icon;
        }

        public String getOp() {
            return op;
        }

        public String getTitle() {
            return title;
        }

        public String getType() {
            return type;
        }

        public String getValue() {
            return value;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public void setOp(String op) {
            this.op = op;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }

    /**
     * One information block for the top of the detail screen: icon starts as an empty string,
     * while info_title, items and func_params stay null until they are set.
     */
    public class TopInfo implements BaseModel {

        private String    icon       = "";
        private String    info_title;
        private ArrayList<String> items;
        private String    func_params;

        public String getFunc_params() {
            return func_params;
        }

        public String getIcon() {
            return icon;
        }

        /**
         * Joins the items with the given separator and falls back to a newline when
         * StringUtil.isEmpty reports the separator empty; items A and B with " | " give "A | B".
         * The separator is added only once the builder holds text, so leading empty items produce
         * no separator.
         */
        public String getInfo(String separator) {
            if (StringUtil.isEmpty(separator)) {
                separator = "\n";
            }
            StringBuilder information = new StringBuilder();
            // When ListUtil.isNotEmpty rejects the items, the result stays an empty string.
            if (ListUtil.isNotEmpty(getItems())) {
                // The list is fetched again through getItems on each access instead of being held
                // in a local variable.
                int len = ListUtil.size(getItems());
                for (int i = 0; i < len; i++) {
                    information.append(information.length() > 0 ? separator : "").append(getItems().get(i));
                }
            }
            return information.toString();
        }

        public String getInfo_title() {
            return info_title;
        }

        public ArrayList<String> getItems() {
            return items;
        }

        public void setFunc_params(String func_params) {
            this.func_params = func_params;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public void setInfo_title(String info_title) {
            this.info_title = info_title;
        }

        public void setItems(ArrayList<String> items) {
            this.items = items;
        }
    }

}
