/*
 * Sends multipart form uploads through one OkHttpClient held by a lazily created singleton, so
 * every request shares its connection pool. postMultipart turns a FormParams into a deferred
 * Observable that builds and runs the request only when it is subscribed.
 */
package com.app.ffcs.http;

import java.io.File;
import java.io.IOException;
import java.util.Map;
import java.util.concurrent.Callable;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import rx.Observable;

public class HttpServer {
    private static HttpServer instance;
    private final OkHttpClient client = new OkHttpClient();

    public static synchronized HttpServer getInstance() {
        if (instance == null) {
            instance = new HttpServer();
        }
        return instance;
    }

    /**
     * multipart/form-data POST：每个参数为文字字段，每个文件放在 fileKey 字段下，token 放在请求头；
     * 发出订阅时请求，结果为响应体，请求失败或非 2xx 时报错
     */
    public Observable<String> postMultipart(final FormParams params) {
        // fromCallable runs call() on each subscription, so subscribing twice sends two requests,
        // and execute() blocks whichever thread the subscription runs on.
        return Observable.fromCallable(new Callable<String>() {
            @Override
            public String call() throws Exception {
                MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
                for (Map.Entry<String, String> param : params.getParams().entrySet()) {
                    body.addFormDataPart(param.getKey(), param.getValue());
                }
                if (params.getFiles() != null) {
                    for (File file : params.getFiles()) {
                        // Every file becomes its own part under the same field name. For example,
                        // fields {a=1}, two files and fileKey "file" give three parts: a, file and
                        // file.
                        body.addFormDataPart(params.getFileKey(), file.getName(),
                                RequestBody.create(MediaType.parse("application/octet-stream"), file));
                    }
                }
                Request.Builder request = new Request.Builder().url(params.getUrl()).post(body.build());
                if (params.getToken() != null) {
                    request.header("token", params.getToken());
                }
                // try-with-resources closes the response on both the success and the error path.
                try (Response response = client.newCall(request.build()).execute()) {
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    return response.body().string();
                }
            }
        });
    }
}
