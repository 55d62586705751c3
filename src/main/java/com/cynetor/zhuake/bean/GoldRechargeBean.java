/*
 * Plain holder for one recharge option, with getters and setters only.
 */
package com.cynetor.zhuake.bean;

/**
 * One recharge item: coins, bonus coins and price.
 */
public class GoldRechargeBean {

    private int rsId;
    /**
     * The base coin count is an int while giveGold and money are strings kept as received, so
     * adding them together needs parsing first.
     */
    private int gold;
    private String giveGold;
    private String money;

    public int getRsId() {
        return rsId;
    }

    public void setRsId(int rsId) {
        this.rsId = rsId;
    }

    public int getGold() {
        return gold;
    }

    public void setGold(int gold) {
        this.gold = gold;
    }

    public String getGiveGold() {
        return giveGold;
    }

    public void setGiveGold(String giveGold) {
        this.giveGold = giveGold;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }
}
