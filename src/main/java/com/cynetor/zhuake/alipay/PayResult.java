/*
 * Reads one status string out of the Alipay result map when constructed.
 */
package com.cynetor.zhuake.alipay;

import java.util.Map;

/**
 * Result of PayTask.payV2; resultStatus "9000" means paid.
 */
public class PayResult {

    private String resultStatus;

    public PayResult(Map<String, String> map) {
        // A map without a "resultStatus" entry leaves the field null.
        resultStatus = map.get("resultStatus");
    }

    public String getResultStatus() {
        return resultStatus;
    }
}
