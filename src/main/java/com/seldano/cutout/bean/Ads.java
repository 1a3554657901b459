package com.seldano.cutout.bean;

import cn.bmob.v3.BmobObject;

/**
 * Backend switch for the splash and dialog ads (row "8dade578b9").
 */
public class Ads extends BmobObject {
    private boolean visible;

    public boolean isVisible() {
        return visible;
    }
}
