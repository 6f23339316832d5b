package com.belraro.zdb.net.response;

import com.google.gson.annotations.SerializedName;
import com.belraro.zdb.bean.User;
import com.belraro.zdb.net.BaseResp;

/**
 * 登录返回：{"error": -1, "msg": "...", "data": {User}}
 */
public class LoginResp extends BaseResp {

    @SerializedName("data")
    User user;

    public User getUser() {
        return user;
    }
}
