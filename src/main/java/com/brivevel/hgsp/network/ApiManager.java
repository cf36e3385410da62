package com.brivevel.hgsp.network;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Holds the Retrofit ApiService (RxJava2 calls, Gson bodies). Its paths are absolute on the app's
 * server; relative ones resolve against BASE_URL, the same server.
 */
public class ApiManager {
    public static final String SERVER_HOST = "www.app-server.example";
    public static final String BASE_URL = "https://" + SERVER_HOST + "/";
    /**
     * Setting: a server address (e.g. http://127.0.0.1:8099) that takes the requests meant for
     * SERVER_HOST. Unset, the code's URLs stand.
     */
    public static final String SERVER_PROPERTY = "hgsp.server";

    private static ApiManager instance;
    private final ApiService apiService;

    private ApiManager() {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        return chain.proceed(toServer(chain.request()));
                    }
                })
                .build();
        apiService = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(ApiService.class);
    }

    public static synchronized ApiManager getInstance() {
        if (instance == null) {
            instance = new ApiManager();
        }
        return instance;
    }

    public ApiService getApiService() {
        return apiService;
    }

    /**
     * The address the setting names, or null when it is unset.
     */
    public static HttpUrl server() {
        String server = System.getProperty(SERVER_PROPERTY);
        return server == null || server.isEmpty() ? null : HttpUrl.parse(server);
    }

    private static Request toServer(Request request) {
        HttpUrl server = server();
        HttpUrl url = request.url();
        if (server == null || !SERVER_HOST.equals(url.host())) {
            return request;
        }
        return request.newBuilder().url(url.newBuilder()
                .scheme(server.scheme()).host(server.host()).port(server.port()).build()).build();
    }
}
