package com.app.ffcs.http;

import java.io.File;
import java.util.List;
import java.util.Map;

public class FormParams {
    public void setUrl(String url) {}
    public void setToken(String token) {}
    public void setParams(Map<String, String> params) {}
    public void setFiles(List<File> files) {}
    public void setFileKey(String fileKey) {}
}
