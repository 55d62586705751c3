package com.cynetor.zhuake.utils;

/**
 * Session values, list page size, EventBus codes and the server addresses (settings with a
 * loopback default).
 */
public class Constants {
    /** Set by the sign-in answer; "" means not signed in. */
    public static String token = "";
    public static String number = "";

    public static final int pageSize = 10;

    public static final int HomeCode = 1;
    public static final int PayCode = 2;
    public static final int WeiXinCode = 3;
    public static final int PayUpCode = 4;
    public static final int AddressCode = 5;
    public static final int DeleteAddressCode = 6;
    public static final int RecommendedCode = 7;
    public static final int ApplyGoodsCode = 8;

    public static String apiUrl = System.getProperty("zhuake.api.url", "http://127.0.0.1:8080/");
    public static String gameHost = System.getProperty("zhuake.game.host", "127.0.0.1");
    public static int gamePort = Integer.getInteger("zhuake.game.port", 8081);
}
