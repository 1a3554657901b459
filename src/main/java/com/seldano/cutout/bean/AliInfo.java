package com.seldano.cutout.bean;

import cn.bmob.v3.BmobObject;

/**
 * Payment settings from the backend (row "YZwNRRRv"): key is the payment app id, ace the private
 * key that signs the order.
 */
public class AliInfo extends BmobObject {
    private String ace;
    private String key;

    public String getAce() {
        return ace;
    }

    public void setAce(String ace) {
        this.ace = ace;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }
}
