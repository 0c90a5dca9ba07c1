/* Stand-in for the maker's base library (served by no registry): the content requests, made with OkHttp. */
package com.viterbi.common.base;

import com.google.gson.Gson;

import java.io.IOException;
import java.util.concurrent.Callable;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class ApiService {
    private static final OkHttpClient CLIENT = new OkHttpClient();

    /** The JSON at the url, as Gson reads it into plain lists and maps. */
    public Callable<Object> getByUrl(String url) {
        return () -> new Gson().fromJson(fetch(url).string(), Object.class);
    }

    /** The whole body at the url, read into memory so it can be used on any thread. */
    public Callable<ResponseBody> downloadFile(String url) {
        return () -> {
            ResponseBody body = fetch(url);
            return ResponseBody.create(body.bytes(), body.contentType());
        };
    }

    private static ResponseBody fetch(String url) throws IOException {
        Response response = CLIENT.newCall(new Request.Builder().url(url).build()).execute();
        if (!response.isSuccessful()) {
            response.close();
            throw new IOException("HTTP " + response.code() + " " + url);
        }
        return response.body();
    }
}
