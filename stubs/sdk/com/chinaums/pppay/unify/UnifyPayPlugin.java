// Stand-in for the ChinaUMS unified pay plug-in (not served): takes pay requests; no payment app exists, so every request stays unpaid unless a test sets another answer.
package com.chinaums.pppay.unify;

import android.content.Context;

public class UnifyPayPlugin {

    /** Answer of a request that was not paid. */
    public static final String RESULT_UNPAID = "unpaid";

    private static UnifyPayPlugin instance;
    private static String answer = RESULT_UNPAID;

    private UnifyPayRequest lastRequest;
    private String lastResult;

    private UnifyPayPlugin() {
    }

    public static synchronized UnifyPayPlugin getInstance(Context context) {
        if (instance == null) {
            instance = new UnifyPayPlugin();
        }
        return instance;
    }

    /**
     * Hands the request to the payment app. None is installed, so the request is kept and answered
     * with the current answer, {@link #RESULT_UNPAID} by default.
     */
    public void sendPayRequest(UnifyPayRequest request) {
        lastRequest = request;
        lastResult = answer;
    }

    /** For tests only: the answer that later requests get. */
    public static synchronized void setAnswer(String result) {
        answer = result;
    }

    public UnifyPayRequest getLastRequest() {
        return lastRequest;
    }

    public String getLastResult() {
        return lastResult;
    }
}
