package com.cynetor.zhuake.bean;

/**
 * Request body of getEditAddressInfo: the address fields plus the id of the edited address.
 */
public class EditAddressInfoAfferent {

    private String address;
    private String addressDetail;
    private String consignee;
    private String isDefault;
    private String phone;
    private String uaId;

    public EditAddressInfoAfferent(String address, String addressDetail, String consignee, String isDefault, String phone, String uaId) {
        this.address = address;
        this.addressDetail = addressDetail;
        this.consignee = consignee;
        this.isDefault = isDefault;
        this.phone = phone;
        this.uaId = uaId;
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

    public String getUaId() {
        return uaId;
    }
}
