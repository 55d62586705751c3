package com.cynetor.zhuake.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Small helpers: image loading, refresh ends, WeChat pay request and client checks.
 */
public class Utils {

    /** WeChat app id and merchant id (placeholders). */
    public static final String APP_ID = "wx_app_id";
    public static final String PARTNER_ID = "wx_partner_id";

    public static void setImag(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    /** Loads the image cropped to a circle. */
    public static void setCircularImag(final Activity activity, String url, ImageView imageView) {
        Glide.with(activity).load(url).asBitmap().centerCrop().into(new BitmapImageViewTarget(imageView) {
            @Override
            protected void setResource(Bitmap resource) {
                RoundedBitmapDrawable drawable = RoundedBitmapDrawableFactory.create(activity.getResources(), resource);
                drawable.setCircular(true);
                view.setImageDrawable(drawable);
            }
        });
    }

    /** Ends the refresh spinner for page 1, the load-more spinner otherwise. */
    public static void onStopLoad(int page, TwinklingRefreshLayout layout) {
        if (page == 1) {
            layout.finishRefreshing();
        } else {
            layout.finishLoadmore();
        }
    }

    /** Sends a WeChat pay request; the result arrives at wxapi.WXPayEntryActivity. */
    public static void genPayReq(Activity activity, String prepayId, String nonceStr) {
        IWXAPI api = WXAPIFactory.createWXAPI(activity, APP_ID);
        api.registerApp(APP_ID);
        PayReq req = new PayReq();
        req.appId = APP_ID;
        req.partnerId = PARTNER_ID;
        req.prepayId = prepayId;
        req.packageValue = "Sign=WXPay";
        req.nonceStr = nonceStr;
        req.timeStamp = String.valueOf(System.currentTimeMillis() / 1000);
        req.sign = "";
        api.sendReq(req);
    }

    /** type 1 = QQ, 2 = WeChat: whether that client is installed. */
    public static boolean isQqOrWeixinClientAvailable(Context context, int type) {
        try {
            context.getPackageManager().getPackageInfo(type == 2 ? "com.tencent.mm" : "com.tencent.mobileqq", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
