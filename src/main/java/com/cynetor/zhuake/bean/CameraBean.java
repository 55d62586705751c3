package com.cynetor.zhuake.bean;

/**
 * One camera of a room: device id, channel and a client-side play status.
 */
public class CameraBean {

    private String caIdStr;
    private String caPassageway;
    private int status;

    public String getCaIdStr() {
        return caIdStr;
    }

    public void setCaIdStr(String caIdStr) {
        this.caIdStr = caIdStr;
    }

    public String getCaPassageway() {
        return caPassageway;
    }

    public void setCaPassageway(String caPassageway) {
        this.caPassageway = caPassageway;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
