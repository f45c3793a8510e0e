package com.app.ffcs.manager;

public class ReactManager {
    public static ReactManager getInstance() { return new ReactManager(); }
    public String getQqId() { return "x"; }
    public String getQqKey() { return "x"; }
    public String getWxId() { return "x"; }
    public String getWxKey() { return "x"; }
    public String getWbId() { return "x"; }
    public String getWbKey() { return "x"; }
}
