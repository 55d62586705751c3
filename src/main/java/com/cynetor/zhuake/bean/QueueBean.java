package com.cynetor.zhuake.bean;

/**
 * One player of a room's queue, as sent by the game server.
 */
public class QueueBean {

    private String header;
    private String rem_code;

    public String getHeader() {
        return header;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public String getRem_code() {
        return rem_code;
    }

    public void setRem_code(String rem_code) {
        this.rem_code = rem_code;
    }
}
