package com.cynetor.zhuake.bean;

import java.util.List;

/**
 * One region of the region file (province, city or district) with its sub-regions.
 */
public class SelecterCityBean {

    private String area_name;
    private List<SelecterCityBean> child;

    public String getArea_name() {
        return area_name;
    }

    public void setArea_name(String area_name) {
        this.area_name = area_name;
    }

    public List<SelecterCityBean> getChild() {
        return child;
    }

    public void setChild(List<SelecterCityBean> child) {
        this.child = child;
    }
}
