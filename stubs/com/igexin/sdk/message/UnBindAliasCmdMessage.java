// Stand-in for the GeTui push SDK's unbind-alias result: its sn and code, which GeTuiIntentService logs.
package com.igexin.sdk.message;

public class UnBindAliasCmdMessage extends GTCmdMessage {
    private final String sn;
    private final String code;

    public UnBindAliasCmdMessage(String sn, String code, int action) {
        super(action);
        this.sn = sn;
        this.code = code;
    }

    public String getSn() {
        return sn;
    }

    public String getCode() {
        return code;
    }
}
