/*
 * Stand-in for the Alipay SDK's PayResult (com.alipay.sdk.pay), which no registry serves.
 */
package com.alipay.sdk.pay;

import java.util.HashMap;
import java.util.Map;

/**
 * Reads an answer of the form key={value};key={value};... by key.
 */
public class PayResult {

    private final Map<String, String> values = new HashMap<String, String>();

    public PayResult(String rawResult) {
        if (rawResult == null) {
            return;
        }
        int pos = 0;
        while (pos < rawResult.length()) {
            int open = rawResult.indexOf("={", pos);
            if (open < 0) {
                break;
            }
            String key = rawResult.substring(pos, open).trim();
            int from = open + 2;
            // a value ends at the "}" that is followed by ";" or by the end of the string
            int close = rawResult.indexOf("};", from);
            int next;
            if (close < 0) {
                close = rawResult.lastIndexOf('}');
                if (close < from) {
                    close = rawResult.length();
                }
                next = rawResult.length();
            } else {
                next = close + 2;
            }
            values.put(key, rawResult.substring(from, close));
            pos = next;
        }
    }

    public String getResultStatus() {
        return values.get("resultStatus");
    }

    public String getResult() {
        return values.get("result");
    }
}
