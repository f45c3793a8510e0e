/*
 * Plain serializable holder for one push message: title, content, an extras string, and a source
 * type and value. Being Serializable lets RnNotification put it into an Intent extra, so it
 * reaches the screen the notification opens.
 */
package com.app.ffcs.noticefication;

import java.io.Serializable;

/**
 * 推送消息：随 Intent 的 "noticafMessage" 传给主界面，并由 NoticfMesageUtils 保存
 */
public class NoticafMessage implements Serializable {
    private String title;
    private String content;
    private String notificationExtras;
    /**
     * Stays 0 until it is set, just as title and the other strings stay null.
     */
    private int sourceType;
    private String sourceValue;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getNotificationExtras() {
        return notificationExtras;
    }

    public void setNotificationExtras(String notificationExtras) {
        this.notificationExtras = notificationExtras;
    }

    public int getSourceType() {
        return sourceType;
    }

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    public String getSourceValue() {
        return sourceValue;
    }

    public void setSourceValue(String sourceValue) {
        this.sourceValue = sourceValue;
    }
}
