package com.alipay.sdk.pay;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class PayResultTest {

    @Test
    public void statusAndResultAreReadByKey() {
        PayResult paid = new PayResult("resultStatus={9000};result={out_trade_no=\"R1\"&success=\"true\"};memo={}");
        assertEquals("9000", paid.getResultStatus());
        assertEquals("out_trade_no=\"R1\"&success=\"true\"", paid.getResult());

        PayResult unpaid = new PayResult("resultStatus={6001};result={};memo={未支付}");
        assertEquals("6001", unpaid.getResultStatus());
        assertEquals("", unpaid.getResult());
    }
}
