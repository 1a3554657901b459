package com.seldano.cutout.bean;

import cn.bmob.v3.BmobUser;

/**
 * Backend user; the username is the phone number. vip is set once the pro version is paid.
 */
public class User extends BmobUser {
    private boolean vip;

    public boolean isVip() {
        return vip;
    }

    public void setVip(boolean vip) {
        this.vip = vip;
    }
}
