/*
 * Immutable holder for a new address: its five strings are set only by the constructor and are
 * read through getters.
 */
package com.cynetor.zhuake.afferent;

/**
 * Request body of getAddAddress.
 */
public class AddAddressAfferent {

    private String address;
    private String addressDetail;
    private String consignee;
    private String isDefault;
    private String phone;

    /**
     * Every parameter is a String, so swapping two of them, such as consignee and phone, still
     * compiles; callers must keep this order.
     */
    public AddAddressAfferent(String address, String addressDetail, String consignee, String isDefault, String phone) {
        this.address = address;
        this.addressDetail = addressDetail;
        this.consignee = consignee;
        this.isDefault = isDefault;
        this.phone = phone;
    }

    public String getAddress() {
        return address;
    }

    public String getAddressDetail() {
        return addressDetail;
    }

    public String getConsignee() {
        return consignee;
    }

    public String getIsDefault() {
        return isDefault;
    }

    public String getPhone() {
        return phone;
    }
}
