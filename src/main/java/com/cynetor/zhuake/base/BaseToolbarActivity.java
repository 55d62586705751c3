/*
 * Sets up each screen's shared helpers (ApiService, SPUtils, SizeUtils and an entry in
 * ActivityUtil) and then lets subclasses supply layout, data and listeners through abstract hooks.
 * The top bar's back button finishes the screen, and the optional right text forwards taps to
 * RightOnClick. onDestroy unregisters from EventBus, removes the screen from ActivityUtil and
 * cancels the stored Rx subscription.
 */
package com.cynetor.zhuake.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.cynetor.zhuake.R;
import com.cynetor.zhuake.network.ApiClient;
import com.cynetor.zhuake.network.ApiService;
import com.cynetor.zhuake.utils.ActivityUtil;
import com.cynetor.zhuake.utils.SPUtils;
import com.cynetor.zhuake.utils.SizeUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscription;

/**
 * Base of every screen. onCreate runs: initBase, content view (under a simple top bar unless
 * isShowToolBar was cleared), ButterKnife binding, initData, setListener. The screen receives
 * EventBus events in callbackData from create to destroy.
 */
public abstract class BaseToolbarActivity extends AppCompatActivity {
    protected Context mContext = this;
    /** Set here so that subclass field initialisers already see it. */
    protected Activity mActivity = this;
    protected ApiService apiService;
    protected Subscription mSubscription;
    protected SPUtils spUtils;
    protected SizeUtils sizeUtils;
    /**
     * Taken from the runtime class, so each subclass gets its own name.
     */
    protected String TAG = getClass().getSimpleName();
    /**
     * Read only in onCreate after initBase, so a subclass clears it in a field initialiser or in
     * an initBase override.
     */
    protected boolean isShowToolBar = true;
    /** Status bar colour resource, 0 for none; set before super.initBase(). */
    protected int stateColor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityUtil.add(this);
        apiService = ApiClient.create();
        spUtils = new SPUtils(this);
        sizeUtils = new SizeUtils(this);
        // Runs before the isShowToolBar check, which is why an initBase override can still switch
        // the top bar off.
        initBase();
        if (isShowToolBar) {
            ViewGroup root = (ViewGroup) getLayoutInflater().inflate(R.layout.layout_toolbar, null);
            // Inflating with a root attaches the screen's layout inside the top bar layout, and
            // that whole tree becomes the content.
            getLayoutInflater().inflate(getContentView(), root);
            setContentView(root);
            findViewById(R.id.toolbar_back).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        } else {
            setContentView(getContentView());
        }
        // Binding must follow setContentView, since ButterKnife looks the views up in the content
        // just set.
        ButterKnife.bind(this);
        // Registered before initData, so an event posted while initData runs already reaches
        // callbackData.
        EventBus.getDefault().register(this);
        initData();
        setListener();
    }

    protected void initBase() {
        // setStatusBarColor exists only from API 21 on, so older devices skip the colour.
        if (stateColor != 0 && Build.VERSION.SDK_INT >= 21) {
            getWindow().setStatusBarColor(ContextCompat.getColor(this, stateColor));
        }
    }

    protected abstract int getContentView();

    protected abstract void initData();

    public void setListener() {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CurrencyEvent<Object> currencyEvent) {
        callbackData(currencyEvent);
    }

    public void callbackData(CurrencyEvent<Object> currencyEvent) {
    }

    protected void initToobar(String title) {
        // Needs the top bar layout, or a toolbar_title view in the content; otherwise findViewById
        // returns null and setText throws.
        TextView tvTitle = findViewById(R.id.toolbar_title);
        tvTitle.setText(title);
    }

    /** The right text calls RightOnClick; x is unused. */
    protected void initToobar(String title, String rightText, int x) {
        initToobar(title);
        TextView tvRight = findViewById(R.id.toolbar_right);
        tvRight.setText(rightText);
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RightOnClick();
            }
        });
    }

    public void RightOnClick() {
    }

    public void jumpToActivity(Class<?> cls, boolean finishSelf) {
        startActivity(new Intent(this, cls));
        if (finishSelf) {
            finish();
        }
    }

    public void ShowToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        ActivityUtil.remove(this);
        // Only the subscription last stored in mSubscription is cancelled here.
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
    }
}
