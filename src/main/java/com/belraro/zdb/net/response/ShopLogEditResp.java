/*
 * Response for a shop-log edit, adding the returned log id to BaseResp's fields.
 */
package com.belraro.zdb.net.response;

import com.belraro.zdb.net.BaseResp;

public class ShopLogEditResp extends BaseResp {

    int logId;

    public int getLogId() {
        return logId;
    }

    public void setLogId(int logId) {
        this.logId = logId;
    }
}
