/*
 * Holds one delivery address and is Serializable, so it can travel between screens in an Intent or
 * a Bundle.
 */
package com.cynetor.zhuake.bean;

import java.io.Serializable;

/**
 * One delivery address of the user.
 */
public class ReceivingAddressListBean implements Serializable {

    /**
     * An int here, while EditAddressInfoAfferent takes uaId as a String, so passing it on needs
     * String.valueOf.
     */
    private int uaId;
    private String consignee;
    private String phone;
    private String address;
    /**
     * No isDefault value is kept here, unlike the edit request, which also carries one.
     */
    private String addressDetail;

    public int getUaId() {
        return uaId;
    }

    public void setUaId(int uaId) {
        this.uaId = uaId;
    }

    public String getConsignee() {
        return consignee;
    }

    public void setConsignee(String consignee) {
        this.consignee = consignee;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAddressDetail() {
        return addressDetail;
    }

    public void setAddressDetail(String addressDetail) {
        this.addressDetail = addressDetail;
    }
}
