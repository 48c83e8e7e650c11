package com.jalrator.textile.common;

/**
 * R2 holds only int fields, each static final with a literal initializer, so each is a compile-time
 * constant that ButterKnife annotations in this package tree can name. The _ViewBinding classes
 * bind through R.id, so these numbers only need to be distinct; they are not the resource ids.
 */
public final class R2 {
    public static final class id {
        public static final int btn_switch = 0x3773;
        public static final int iv_arrow = 0x3774;
        public static final int iv_more = 0x3775;
        public static final int list_new = 0x3776;
        public static final int list_paired = 0x3777;
        public static final int login_btn = 0x3778;
        public static final int sub_title = 0x3779;
        public static final int tip_text = 0x377a;
        public static final int title = 0x377b;
        public static final int tv_icon = 0x377c;
        public static final int tv_more_num = 0x377d;
        public static final int tv_msg_num = 0x377e;
    }
}
