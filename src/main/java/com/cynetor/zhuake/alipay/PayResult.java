package com.cynetor.zhuake.alipay;

import java.util.Map;

/**
 * Result of PayTask.payV2; resultStatus "9000" means paid.
 */
public class PayResult {

    private String resultStatus;
    private String result;

    public PayResult(Map<String, String> map) {
        resultStatus = map.get("resultStatus");
        result = map.get("result");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
