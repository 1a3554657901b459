package com.seldano.cutout.bean;

import cn.bmob.v3.BmobObject;

/**
 * A feedback message and the contact phone number the user left with it.
 */
public class Advice extends BmobObject {
    private String content;
    private String phone;

    public void setContent(String content) {
        this.content = content;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
