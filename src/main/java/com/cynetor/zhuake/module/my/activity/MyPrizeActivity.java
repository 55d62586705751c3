/*
 * Shows the prize screen as two pages, not-mailed prizes and then mailed prizes, in a ViewPager
 * under a row of tab views. Tab taps switch the page, and page changes update which tab is
 * selected, so swiping and tapping keep the highlight on the current page. The toolbar's
 * right-hand action opens the game record screen. Tab child i and fragmentList entry i describe
 * the same page.
 */
package com.cynetor.zhuake.module.my.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.cynetor.zhuake.R;
import com.cynetor.zhuake.adapter.PrizeFragmentPagerAdapter;
import com.cynetor.zhuake.base.BaseToolbarActivity;
import com.cynetor.zhuake.module.my.fragment.MailedFragment;
import com.cynetor.zhuake.module.my.fragment.NotMailedFragment;

import java.util.ArrayList;

public class MyPrizeActivity extends BaseToolbarActivity {

    @BindView(R.id.layout_mian)
    LinearLayout layoutMian;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    Fragment fragmentShow = null;
    FragmentManager manager;
    ArrayList<Fragment> fragmentList = new ArrayList<>();

    @Override
    protected int getContentView() {
        return R.layout.activity_my_prize;
    }

    @Override
    protected void initData() {

        // Besides the title, the toolbar gets a right-hand label whose taps arrive in RightOnClick
        // below.
        initToobar("我的奖品", "游戏记录", 0);

        for (int i = 0; i < layoutMian.getChildCount(); i++) {

            layoutMian.getChildAt(i).setOnClickListener(new TabHostClickListener(i));
        }

        // Add order sets page order: NotMailedFragment is page 0 and MailedFragment is page 1,
        // matching tab children 0 and 1.
        fragmentList.add(new NotMailedFragment());
        fragmentList.add(new MailedFragment());

        viewPager.setAdapter(new PrizeFragmentPagerAdapter(getSupportFragmentManager(), fragmentList));
        viewPager.setCurrentItem(0);
        viewPager.setOnPageChangeListener(new PrizeOnPageChangeListener());

        // setCurrentItem(0) ran before the page listener was attached, so tab 0 is marked selected
        // here directly.
        layoutMian.getChildAt(0).setSelected(true);
    }

    //标签切换
    class TabHostClickListener implements View.OnClickListener {

        int index;

        TabHostClickListener(int index) {
            this.index = index;
        }

        @Override
        public void onClick(View v) {
            layoutMian.getChildAt(0).setSelected(index == 0);
            layoutMian.getChildAt(1).setSelected(index == 1);

            viewPager.setCurrentItem(index);
        }
    }

    public class PrizeOnPageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // For a swipe to page 1, child 0 is unselected and child 1 is selected, the same state
            // a tap on tab 1 sets.
            layoutMian.getChildAt(0).setSelected(position == 0);
            layoutMian.getChildAt(1).setSelected(position == 1);
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }

    @Override
    public void RightOnClick() {
        super.RightOnClick();
        jumpToActivity(GameRecordActivity.class, false);
    }
}
