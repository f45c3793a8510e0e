/*
 * Holds one multipart form upload: the target url, an optional token, the text fields, the files
 * and the single field name all files share. HttpServer.postMultipart reads it on each
 * subscription.
 */
package com.app.ffcs.http;

import java.io.File;
import java.util.List;
import java.util.Map;

/**
 * multipart/form-data 表单：地址、token、文字参数、文件及文件的字段名
 */
public class FormParams {
    private String url;
    private String token;
    /**
     * Must be set before posting, because postMultipart iterates it without a null check; files
     * and token may stay null.
     */
    private Map<String, String> params;
    private List<File> files;
    private String fileKey;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public Map<String, String> getParams() {
        return params;
    }

    public void setParams(Map<String, String> params) {
        this.params = params;
    }

    public List<File> getFiles() {
        return files;
    }

    public void setFiles(List<File> files) {
        this.files = files;
    }

    public String getFileKey() {
        return fileKey;
    }

    public void setFileKey(String fileKey) {
        this.fileKey = fileKey;
    }
}
