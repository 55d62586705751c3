/*
 * Shows a two-page gold screen: a ViewPager holding a recharge fragment and a bill-details
 * fragment, with a row of tab views in layoutMian above it. Tab taps move the pager, and page
 * changes from either a tap or a swipe set which tab is selected, so both listeners write the same
 * selected state. Tab index i maps to fragmentList entry i, so the order of the children and the
 * order of the adds must match.
 */
package com.cynetor.zhuake.module.my.activity;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.cynetor.zhuake.R;
import com.cynetor.zhuake.adapter.PrizeFragmentPagerAdapter;
import com.cynetor.zhuake.base.BaseToolbarActivity;
import com.cynetor.zhuake.module.my.fragment.BillDetailsFragment;
import com.cynetor.zhuake.module.my.fragment.GoldRechargeFragment;

import java.util.ArrayList;

public class MyGoldActivity extends BaseToolbarActivity {

    @BindView(R.id.layout_mian)
    LinearLayout layoutMian;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    ArrayList<Fragment> fragmentList = new ArrayList<>();

    @Override
    protected int getContentView() {
        return R.layout.activity_my_gold;
    }

    @Override
    protected void initData() {
        initToobar("我的金币");
        // Each child gets a listener holding its own index, so tapping child 1 later calls
        // setCurrentItem(1).
        for (int i = 0; i < layoutMian.getChildCount(); i++) {

            layoutMian.getChildAt(i).setOnClickListener(new TabHostClickListener(i));
        }

        fragmentList.add(new GoldRechargeFragment());
        fragmentList.add(new BillDetailsFragment());

        viewPager.setAdapter(new PrizeFragmentPagerAdapter(getSupportFragmentManager(), fragmentList));
        viewPager.setCurrentItem(0);
        // The listener is attached after setCurrentItem(0), so the first tab is highlighted by
        // hand below rather than by onPageSelected.
        viewPager.setOnPageChangeListener(new GoldOnPageChangeListener());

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
            // Selecting one tab unselects the other: index 1 gives child 0 false and child 1 true.
            layoutMian.getChildAt(0).setSelected(index == 0);
            layoutMian.getChildAt(1).setSelected(index == 1);

            viewPager.setCurrentItem(index);
        }
    }

    public class GoldOnPageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            layoutMian.getChildAt(0).setSelected(position == 0);
            layoutMian.getChildAt(1).setSelected(position == 1);
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }
}
