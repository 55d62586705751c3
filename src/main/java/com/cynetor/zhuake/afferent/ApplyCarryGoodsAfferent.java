package com.cynetor.zhuake.afferent;

import java.util.List;

/**
 * Request body of getApplyCarryGoods: the delivery address and the prizes to mail.
 */
public class ApplyCarryGoodsAfferent {

    private int uaId;
    private List<Integer> rwIds;

    public ApplyCarryGoodsAfferent(int uaId, List<Integer> rwIds) {
        this.uaId = uaId;
        this.rwIds = rwIds;
    }

    public int getUaId() {
        return uaId;
    }

    public List<Integer> getRwIds() {
        return rwIds;
    }
}
