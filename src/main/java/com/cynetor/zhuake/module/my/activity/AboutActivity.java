/*
 * Static screen showing the activity_about layout under a toolbar titled 关于我们 (About us).
 */
package com.cynetor.zhuake.module.my.activity;

import com.cynetor.zhuake.R;
import com.cynetor.zhuake.base.BaseToolbarActivity;

public class AboutActivity extends BaseToolbarActivity{

    @Override
    protected int getContentView() {
        return R.layout.activity_about;
    }

    @Override
    protected void initData() {
        initToobar("关于我们");
    }
}
