/*
 * Builds Retrofit clients for a given base URL, with Gson converting bodies and RxJava 3 call
 * adapters so that service methods can return reactive types.
 */
package com.mibezo.beadette.io.retrofit.configuration;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitInstance {

    private RetrofitInstance() {
        // Private constructor
    }

    /**
     * Each call builds and returns a new instance, and nothing is cached between calls.
     */
    public static Retrofit getRetrofitInstance(String baseUrl) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .build();
    }
}
