package com.seldano.cutout.util;

import android.app.Activity;
import android.content.Context;

import com.seldano.cutout.R;
import com.seldano.cutout.bean.User;

import cn.bmob.v3.BmobUser;

public class Utils {

    /**
     * The solid background colours offered by the background picker; a picked index is passed on
     * as "color_bg" and the receiving screen shows the colour resource.
     */
    public static int[] bgColors = {R.color.color_1, R.color.color_2, R.color.color_3, R.color.color_4,
            R.color.color_5, R.color.color_6, R.color.color_7, R.color.color_8,
            R.color.color_9, R.color.color_10, R.color.color_11, R.color.color_12};

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * A VIP is a logged-in user whose backend record is marked VIP, or a device that stored a paid
     * order ("ali_zhifu").
     */
    public static boolean isVip(Activity activity) {
        User user = BmobUser.getCurrentUser(User.class);
        if (user != null && user.isVip()) {
            return true;
        }
        return new SharedPreferencesUtil(activity).contain("ali_zhifu");
    }
}
