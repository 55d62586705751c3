/*
 * Gives each fragment the same setup: an ApiService and SPUtils made in onCreate, then the view
 * inflated from setlayoutResID and bound in onCreateView before the subclass hooks run. EventBus
 * delivers CurrencyEvents on the main thread to onEvent, which only forwards them to the
 * overridable callbackData.
 */
package com.cynetor.zhuake.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.cynetor.zhuake.network.ApiClient;
import com.cynetor.zhuake.network.ApiService;
import com.cynetor.zhuake.utils.SPUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Base of every tab/page. onCreateView inflates, binds, then runs initData and setListener. The
 * fragment receives EventBus events in callbackData from onCreate to onDestroy, so also while
 * hidden, off-screen or under another screen.
 */
public abstract class BaseFragment extends Fragment {
    /**
     * Null until onCreateView runs, so ShowToast and jumpToActivity need the view to have been
     * created first.
     */
    protected Activity mActivity;
    protected ApiService apiService;
    protected SPUtils spUtils;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        apiService = ApiClient.create();
        spUtils = new SPUtils(getActivity());
        // Registered for the whole fragment lifetime, so callbackData may run before onCreateView
        // or after the view is gone, when bound views are absent.
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(setlayoutResID(), container, false);
        ButterKnife.bind(this, view);
        mActivity = getActivity();
        // initData runs after binding and after mActivity is set, so it can use both.
        initData();
        setListener();
        return view;
    }

    protected abstract int setlayoutResID();

    protected abstract void initData();

    public void setListener() {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CurrencyEvent<Object> currencyEvent) {
        callbackData(currencyEvent);
    }

    public void callbackData(CurrencyEvent<Object> currencyEvent) {
    }

    public void jumpToActivity(Class<?> cls) {
        startActivity(new Intent(mActivity, cls));
    }

    public void ShowToast(String msg) {
        Toast.makeText(mActivity, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
