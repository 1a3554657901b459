package com.seldano.cutout.bean;

import cn.bmob.v3.BmobObject;
import cn.bmob.v3.datatype.BmobFile;

/**
 * A background picture from the backend; category is one of chunse, jianzhu, fengjing, keji.
 */
public class BackgroundInfo extends BmobObject {
    private String category;
    private BmobFile bgUrl;

    public BmobFile getBgUrl() {
        return bgUrl;
    }
}
