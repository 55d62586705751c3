package com.cynetor.zhuake.bean;

import com.cynetor.zhuake.afferent.AddAddressAfferent;

/**
 * Request body of getEditAddressInfo: the address fields plus the id of the edited address.
 */
public class EditAddressInfoAfferent extends AddAddressAfferent {

    private String uaId;

    public EditAddressInfoAfferent(String address, String addressDetail, String consignee, String isDefault, String phone, String uaId) {
        super(address, addressDetail, consignee, isDefault, phone);
        this.uaId = uaId;
    }

    public String getUaId() {
        return uaId;
    }
}
