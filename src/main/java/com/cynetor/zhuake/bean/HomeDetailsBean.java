/*
 * Plain data holder for one item's detail values. It has ten private fields, each with a matching
 * getter and setter, and no other logic. Nothing is checked or converted on the way in or out. The
 * two int fields, pid and goldp, read as 0 until they are set, and the eight String fields read as
 * null. Because the class has no constructor of its own, callers or a deserializer fill it only
 * through the setters.
 */
package com.cynetor.zhuake.bean;

public class HomeDetailsBean {

    private int pid;
    private String maid;
    private String details;
    private int goldp;
    private String title;
    private String mera;
    private String channel;
    private String meraa;
    private String channe;
    private String token;

    public int getPid() {
        return pid;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public String getMaid() {
        return maid;
    }

    public void setMaid(String maid) {
        this.maid = maid;
    }

    public String getDetails() {
        return details;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    public int getGoldp() {
        return goldp;
    }

    public void setGoldp(int goldp) {
        this.goldp = goldp;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMera() {
        return mera;
    }

    public void setMera(String mera) {
        this.mera = mera;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getMeraa() {
        return meraa;
    }

    public void setMeraa(String meraa) {
        this.meraa = meraa;
    }

    public String getChanne() {
        return channe;
    }

    public void setChanne(String channe) {
        this.channe = channe;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
