// Stand-in for the ChinaUMS unified pay plug-in (not served): one payment request.
package com.chinaums.pppay.unify;

public class UnifyPayRequest {
    /** Pay channel code, e.g. "02". */
    public String payChannel;
    /** The order's pay content as JSON. */
    public String payData;
}
