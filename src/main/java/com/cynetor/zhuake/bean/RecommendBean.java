/*
 * Plain getter and setter holder for one invited user, with no logic.
 */
package com.cynetor.zhuake.bean;

/**
 * One user invited by the current user: avatar, name and time.
 */
public class RecommendBean {

    /**
     * Avatar image reference as a string; all three fields stay null until set.
     */
    private String header;
    private String name;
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
