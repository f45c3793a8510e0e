/*
 * Immutable event carrying only a name, posted on RxBus and received by subscribers of this type.
 */
package com.app.ffcs.model;

/**
 * RxBus 上传递给主界面的事件，name 为事件名
 */
public class RNEvent {
    private final String name;

    public RNEvent(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
