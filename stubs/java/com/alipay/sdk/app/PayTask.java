/*
 * Stand-in for the Alipay SDK (com.alipay.sdk), which no registry serves. It is billing, so it
 * answers unpaid (resultStatus 6001) unless a test's own call to setPaid(true) says otherwise.
 */
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {

    private static volatile boolean paid = false;

    public PayTask(Activity activity) {
    }

    /**
     * For tests only: whether the following pay() calls answer paid.
     */
    public static void setPaid(boolean isPaid) {
        paid = isPaid;
    }

    /**
     * Answers in the form resultStatus={..};result={..};memo={..}.
     */
    public String pay(String payInfo) {
        if (paid) {
            return "resultStatus={9000};result={" + payInfo + "&success=\"true\"};memo={}";
        }
        return "resultStatus={6001};result={};memo={本机没有支付宝，未支付}";
    }
}
