package com.app.ffcs.model;

public class RNEvent {
    public RNEvent(String name) {}
}
