package com.cynetor.zhuake.afferent;

/**
 * Request body of getRemUser: the invitation code entered.
 */
public class RemUserAfferent {

    private String code;

    public RemUserAfferent(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
