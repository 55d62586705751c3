package com.cynetor.zhuake.afferent;

/**
 * Request body of getRechargeAddOrder: pay type ("2" WeChat, "1" Alipay) and recharge item id.
 */
public class RechargeAddOrderAfferent {

    private String type;
    private String rid;

    public RechargeAddOrderAfferent(String type, String rid) {
        this.type = type;
        this.rid = rid;
    }

    public String getType() {
        return type;
    }

    public String getRid() {
        return rid;
    }
}
