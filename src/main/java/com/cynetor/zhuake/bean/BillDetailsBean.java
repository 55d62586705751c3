/*
 * Plain getter and setter holder for one account record, with no logic.
 */
package com.cynetor.zhuake.bean;

/**
 * One coin account record: description, coin change and time.
 */
public class BillDetailsBean {

    private String content;
    /**
     * Held as a string, so the change is kept exactly as received, sign and format included.
     */
    private String gold;
    private String addTime;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getGold() {
        return gold;
    }

    public void setGold(String gold) {
        this.gold = gold;
    }

    public String getAddTime() {
        return addTime;
    }

    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }
}
