/*
 * Builds a RetroAPI client with full-body HTTP logging and fixed timeouts.
 */
package com.beltavex.unique_shayris.retrofit;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetroConfig {

    public static final String BASE_URL = "http://shayari-api.example/";

    public RetroConfig() {
    }

    /**
     * Nothing is cached, so every call creates a new OkHttpClient, with its own connection pool,
     * and a new Retrofit instance.
     */
    public static RetroAPI retrofit() {
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        // BODY level logs headers and complete request and response bodies.
        interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .addInterceptor(interceptor)
                .readTimeout(30, TimeUnit.SECONDS)
                .connectTimeout(20, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS).build();
        return new Retrofit.Builder().baseUrl(BASE_URL)
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(RetroAPI.class);
    }
}
