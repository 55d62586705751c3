/*
 * Caches one Retrofit instance per base address in a static map and makes a new ApiService proxy
 * on each create call. Every request passes through an interceptor that adds the token header
 * before it is sent.
 */
package com.cynetor.zhuake.network;

import com.alibaba.fastjson.support.retrofit.Retrofit2ConverterFactory;
import com.cynetor.zhuake.utils.Constants;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

/**
 * Builds the ApiService for Constants.apiUrl (one Retrofit per address). Every call carries the
 * current Constants.token as the "token" header.
 */
public class ApiClient {
    /**
     * Keyed by Constants.apiUrl, so changing that address builds and keeps a second instance.
     */
    private static Map<String, Retrofit> retrofits = new HashMap<>();

    public static ApiService create() {
        Retrofit retrofit = retrofits.get(Constants.apiUrl);
        if (retrofit == null) {
            OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new Interceptor() {
                @Override
                public Response intercept(Chain chain) throws IOException {
                    // Reads Constants.token at send time, so a token set after create still
                    // reaches later calls.
                    return chain.proceed(chain.request().newBuilder().header("token", Constants.token).build());
                }
            }).build();
            // Retrofit requires the base url to end in "/", or build throws.
            retrofit = new Retrofit.Builder().baseUrl(Constants.apiUrl).client(client)
                    .addConverterFactory(new Retrofit2ConverterFactory())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build();
            retrofits.put(Constants.apiUrl, retrofit);
        }
        return retrofit.create(ApiService.class);
    }
}
