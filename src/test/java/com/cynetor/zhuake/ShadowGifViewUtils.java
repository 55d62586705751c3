package com.cynetor.zhuake;

import android.widget.ImageView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Robolectric shadow of android-gif-drawable's GifViewUtils: its GIF decoder is a native library
 * that cannot load on the JVM, so setResource reports "not a GIF" and GifImageView falls back to
 * plain ImageView behaviour.
 */
@Implements(className = "pl.droidsonroids.gif.GifViewUtils", isInAndroidSdk = false)
public class ShadowGifViewUtils {

    @Implementation
    protected static boolean setResource(ImageView view, boolean isSrc, int resId) {
        return false;
    }
}
