/*
 * Plain data holder read and written through getters and setters, with no logic of its own.
 */
package com.cynetor.zhuake.base;

/**
 * One game played: prize image, name, time and status ("1" = caught).
 */
public class GameRecordBean {

    /**
     * The only numeric field; the others are strings even where they hold a time or a code, and
     * they stay null until set.
     */
    private int grId;
    private String img;
    private String name;
    private String addTime;
    private String status;

    public int getGrId() {
        return grId;
    }

    public void setGrId(int grId) {
        this.grId = grId;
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

    public String getAddTime() {
        return addTime;
    }

    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
