/*
 * Flattens a mailed order into list rows, where each row's type says which of the other fields it
 * fills.
 */
package com.cynetor.zhuake.bean;

/**
 * One row of a mailed order: type 1 header (number, status), 2 middle and 3 last prize rows (img, name, time).
 */
public class MailedBean {

    private String number;
    private String status;
    private String pmId;
    /**
     * Nothing here limits it to 1, 2 or 3, and as an int it reads 0 until setType is called.
     */
    private int type;
    private String img;
    private String name;
    /**
     * Named time here, unlike the addTime field of the other record beans.
     */
    private String time;

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getPmId() {
        return pmId;
    }

    public void setPmId(String pmId) {
        this.pmId = pmId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
