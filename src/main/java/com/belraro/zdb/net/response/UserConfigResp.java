/*
 * Response wrapping a single UserConfig read from the JSON "data" object, alongside BaseResp's
 * fields.
 */
package com.belraro.zdb.net.response;

import com.google.gson.annotations.SerializedName;
import com.belraro.zdb.bean.UserConfig;
import com.belraro.zdb.net.BaseResp;

public class UserConfigResp extends BaseResp {

    /**
     * Null when the response has no "data" key.
     */
    @SerializedName("data")
    UserConfig userConfig;

    public UserConfig getUserConfig() {
        return userConfig;
    }

    public void setUserConfig(UserConfig userConfig) {
        this.userConfig = userConfig;
    }
}
