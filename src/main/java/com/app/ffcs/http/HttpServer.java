package com.app.ffcs.http;

import rx.Observable;

public class HttpServer {
    public static HttpServer getInstance() { return new HttpServer(); }
    public Observable<String> postMultipart(FormParams params) { return Observable.empty(); }
}
