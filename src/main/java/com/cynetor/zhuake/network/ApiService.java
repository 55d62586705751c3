/*
 * Declares the back end's endpoints as a Retrofit interface: Retrofit turns each method into an
 * HTTP request and serialises the afferent argument as the request body. Each call returns a cold
 * rx Observable of the parsed JSONObject. Nothing is sent until it is subscribed to, and each new
 * subscription sends the request again. Methods without parameters post an empty request.
 */
package com.cynetor.zhuake.network;

import com.alibaba.fastjson.JSONObject;
import com.cynetor.zhuake.afferent.AddAddressAfferent;
import com.cynetor.zhuake.afferent.AppealAfferent;
import com.cynetor.zhuake.afferent.ApplyCarryGoodsAfferent;
import com.cynetor.zhuake.afferent.CurrencyAfferent;
import com.cynetor.zhuake.afferent.FeedbackAfferent;
import com.cynetor.zhuake.afferent.LoginAfferent;
import com.cynetor.zhuake.afferent.RechargeAddOrderAfferent;
import com.cynetor.zhuake.afferent.RemUserAfferent;
import com.cynetor.zhuake.afferent.RoomDetailAfferent;
import com.cynetor.zhuake.bean.EditAddressInfoAfferent;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Query;
import rx.Observable;

/**
 * The back end's calls. Every call is a POST to api/&lt;name&gt; with a JSON body; the answer is
 * {"code":1|0,"msg":..,"data":..}. The token goes with every call as the "token" header.
 */
public interface ApiService {

    /**
     * LoginAfferent is the body type of this call alone; no other method here takes it.
     */
    @POST("api/getWxPayLogin")
    Observable<JSONObject> getWxPayLogin(@Body LoginAfferent afferent);

    /**
     * CurrencyAfferent is the shared body for six calls here: this one, getGameRecord,
     * getMyRemList, getAccountList, getMyPrizeYesMail and getMyPrizeNoMail.
     */
    @POST("api/getApissPrele")
    Observable<JSONObject> getApissPrele(@Body CurrencyAfferent afferent);

    @POST("api/getRoomDetail")
    Observable<JSONObject> getRoomDetail(@Body RoomDetailAfferent afferent);

    @POST("api/getRechargeAddOrder")
    Observable<JSONObject> getRechargeAddOrder(@Body RechargeAddOrderAfferent afferent);

    @POST("api/getAddAddress")
    Observable<JSONObject> getAddAddress(@Body AddAddressAfferent afferent);

    @POST("api/getEditAddressInfo")
    Observable<JSONObject> getEditAddressInfo(@Body EditAddressInfoAfferent afferent);

    /**
     * uaId travels in the URL query string rather than in a JSON body, and Retrofit leaves the
     * parameter out when uaId is null.
     */
    @POST("api/getDelAddress")
    Observable<JSONObject> getDelAddress(@Query("uaId") String uaId);

    @POST("api/getAppeal")
    Observable<JSONObject> getAppeal(@Body AppealAfferent afferent);

    @POST("api/getFeedback")
    Observable<JSONObject> getFeedback(@Body FeedbackAfferent afferent);

    @POST("api/getRemUser")
    Observable<JSONObject> getRemUser(@Body RemUserAfferent afferent);

    @POST("api/getGameRecord")
    Observable<JSONObject> getGameRecord(@Body CurrencyAfferent afferent);

    /**
     * As with getDelAddress, pmId is a query parameter, so this POST has no JSON body.
     */
    @POST("api/getMyPrizeDetail")
    Observable<JSONObject> getMyPrizeDetail(@Query("pmId") String pmId);

    /**
     * Takes no argument, so the POST carries no body at all.
     */
    @POST("api/getAddress")
    Observable<JSONObject> getAddress();

    @POST("api/getShareUrl")
    Observable<JSONObject> getShareUrl();

    @POST("api/getMyRemList")
    Observable<JSONObject> getMyRemList(@Body CurrencyAfferent afferent);

    @POST("api/getApplyCarryGoods")
    Observable<JSONObject> getApplyCarryGoods(@Body ApplyCarryGoodsAfferent afferent);

    @POST("api/getAccountList")
    Observable<JSONObject> getAccountList(@Body CurrencyAfferent afferent);

    @POST("api/getMyPrizeYesMail")
    Observable<JSONObject> getMyPrizeYesMail(@Body CurrencyAfferent afferent);

    @POST("api/getRechargeSystem")
    Observable<JSONObject> getRechargeSystem();

    @POST("api/gameIntroduction")
    Observable<JSONObject> gameIntroduction();

    @POST("api/getMyPrizeNoMail")
    Observable<JSONObject> getMyPrizeNoMail(@Body CurrencyAfferent afferent);
}
