/*
 * Stand-in for the Alipay SDK (com.alipay.sdk), which no registry serves. It is billing, so it
 * answers unpaid (resultStatus 6001) unless a test's own call (setPaid, setResultStatus) says
 * otherwise.
 */
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {

    private static final String PAID = "9000";

    private static final String UNPAID = "6001";

    private static volatile String resultStatus = UNPAID;

    /**
     * The activity is ignored here; Alipay's PayTask uses it to show its payment screens.
     */
    public PayTask(Activity activity) {
    }

    /**
     * For tests only: whether the following pay() calls answer paid.
     */
    public static void setPaid(boolean isPaid) {
        resultStatus = isPaid ? PAID : UNPAID;
    }

    /**
     * For tests only: the status the following pay() calls answer, e.g. "8000" (the result is
     * still being confirmed). setPaid(false) goes back to unpaid.
     */
    public static void setResultStatus(String status) {
        resultStatus = status;
    }

    /**
     * Answers in the form resultStatus={..};result={..};memo={..}.
     */
    public String pay(String payInfo) {
        String status = resultStatus;
        if (PAID.equals(status)) {
            return "resultStatus={9000};result={" + payInfo + "&success=\"true\"};memo={}";
        }
        if (UNPAID.equals(status)) {
            return "resultStatus={6001};result={};memo={本机没有支付宝，未支付}";
        }
        return "resultStatus={" + status + "};result={};memo={}";
    }
}
