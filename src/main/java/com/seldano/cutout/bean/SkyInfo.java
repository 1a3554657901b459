package com.seldano.cutout.bean;

import cn.bmob.v3.BmobObject;
import cn.bmob.v3.datatype.BmobFile;

/**
 * A sky picture from the backend for the change-sky screen.
 */
public class SkyInfo extends BmobObject {
    private BmobFile bgUrl;

    public BmobFile getBgUrl() {
        return bgUrl;
    }
}
