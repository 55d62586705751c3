package com.cynetor.zhuake.base;

/**
 * EventBus message: a payload and a code from Constants telling receivers what it is.
 */
public class CurrencyEvent<T> {
    private T msg;
    private int what;

    public CurrencyEvent(T msg, int what) {
        this.msg = msg;
        this.what = what;
    }

    public T getMsg() {
        return msg;
    }

    public int getWhat() {
        return what;
    }
}
