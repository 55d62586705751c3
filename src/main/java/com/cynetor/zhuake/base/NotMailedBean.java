/*
 * Data holder for one unmailed prize that is Serializable, so it can be passed in an Intent or a
 * Bundle.
 */
package com.cynetor.zhuake.base;

import java.io.Serializable;

/**
 * One prize not yet mailed, with a client-side selection flag.
 */
public class NotMailedBean implements Serializable {

    private int rwId;
    private String img;
    private String name;
    private String addTime;
    /**
     * Starts false and changes only through setSelected; its boolean getter is named getSelected
     * rather than isSelected.
     */
    private boolean selected;

    public int getRwId() {
        return rwId;
    }

    public void setRwId(int rwId) {
        this.rwId = rwId;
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

    public boolean getSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
