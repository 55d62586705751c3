/*
 * Carries four WeChat profile values that are fixed at construction and only read afterwards,
 * since the class has no setters.
 */
package com.cynetor.zhuake.afferent;

/**
 * Request body of getWxPayLogin: the WeChat account's avatar, nickname, sex ("1"/"2") and unionid.
 */
public class LoginAfferent {

    private String header;
    private String nickname;
    private String sex;
    /**
     * Kept exactly as given; the constructor does not check it or the other fields for null or
     * empty.
     */
    private String unionid;

    public LoginAfferent(String header, String nickname, String sex, String unionid) {
        this.header = header;
        this.nickname = nickname;
        this.sex = sex;
        this.unionid = unionid;
    }

    public String getHeader() {
        return header;
    }

    public String getNickname() {
        return nickname;
    }

    public String getSex() {
        return sex;
    }

    public String getUnionid() {
        return unionid;
    }
}
