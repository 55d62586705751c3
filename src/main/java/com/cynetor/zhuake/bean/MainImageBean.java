/*
 * Plain holder for one banner's image and link data, with getters and setters only.
 */
package com.cynetor.zhuake.bean;

/**
 * One home banner: image, target type ("1" = no link) and target url.
 */
public class MainImageBean {

    private String imgUrl;
    /**
     * A string code, so comparing it with "1" must use equals, not ==.
     */
    private String targetType;
    private String targetUrl;

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getTargetType() {
        return targetType;
    }

    public void setTargetType(String targetType) {
        this.targetType = targetType;
    }

    public String getTargetUrl() {
        return targetUrl;
    }

    public void setTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
    }
}
