/*
 * Hosts a two-tab home screen. initData adds both fragments to content_frame in one transaction,
 * ties child i of main_tabhost to fragment i, then calls showTab(0). showTab is the only place
 * that changes which fragment is visible and which tab is selected. The order of the fragments
 * array and the order of the tab strip's children must match.
 */
package com.cynetor.zhuake;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cynetor.zhuake.base.BaseToolbarActivity;
import com.cynetor.zhuake.module.home.fragment.HomeFragment;
import com.cynetor.zhuake.module.my.fragment.MyFragment;

/**
 * Home screen: the children of main_tabhost switch content_frame between HomeFragment (0) and
 * MyFragment (1). Both stay added (only hidden), so each keeps receiving events; tv_title shows the
 * selected tab's text.
 */
public class MainActivity extends BaseToolbarActivity {
    @BindView(R.id.content_frame)
    FrameLayout contentFrame;
    @BindView(R.id.main_tabhost)
    LinearLayout mainTabhost;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.layout_update_confirm)
    RelativeLayout layoutUpdateConfirm;
    @BindView(R.id.layout_update)
    RelativeLayout layoutUpdate;

    /**
     * Created once per activity instance. Index i must match child i of main_tabhost, and each
     * such child must be a TextView, because showTab casts it.
     */
    private Fragment[] fragments = {new HomeFragment(), new MyFragment()};

    @Override
    protected int getContentView() {
        return R.layout.activity_main;
    }

    @Override
    protected void initBase() {
        super.initBase();
        // Turns the base toolbar off for this screen; the title is written into tv_title instead.
        isShowToolBar = false;
    }

    @Override
    protected void initData() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (Fragment fragment : fragments) {
            transaction.add(R.id.content_frame, fragment);
        }
        transaction.commit();
        for (int i = 0; i < fragments.length; i++) {
            // Copied into a final local so each anonymous listener captures its own tab number,
            // not the loop variable.
            final int index = i;
            mainTabhost.getChildAt(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showTab(index);
                }
            });
        }
        // Queued after the add transaction above, so show and hide act on fragments that are
        // already added. Without this call both fragments would stay visible at start.
        showTab(0);
    }

    private void showTab(int index) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Example: showTab(1) unselects child 0 and hides fragment 0, then selects child 1 and
        // shows fragment 1. After the commit it copies child 1's text into tv_title.
        for (int i = 0; i < fragments.length; i++) {
            TextView tab = (TextView) mainTabhost.getChildAt(i);
            tab.setSelected(i == index);
            if (i == index) {
                transaction.show(fragments[i]);
            } else {
                transaction.hide(fragments[i]);
            }
        }
        transaction.commit();
        tvTitle.setText(((TextView) mainTabhost.getChildAt(index)).getText());
    }
}
