package com.app.ffcs.rxjava;

public class RxBus {
    public static RxBus getInstance() { return new RxBus(); }
    public void post(Object event) {}
}
