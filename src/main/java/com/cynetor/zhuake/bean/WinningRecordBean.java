/*
 * Plain holder with the same three fields as RecommendBean, used here for one winner.
 */
package com.cynetor.zhuake.bean;

/**
 * One winner of a room: avatar, name and time.
 */
public class WinningRecordBean {

    private String header;
    private String name;
    /**
     * A string kept as received rather than parsed into a date.
     */
    private String addTime;

    public String getHeader() {
        return header;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddTime() {
        return addTime;
    }

    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }
}
