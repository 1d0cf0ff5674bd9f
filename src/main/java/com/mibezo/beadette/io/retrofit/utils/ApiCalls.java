/*
 * Static factory that asks RetrofitInstance for the instance bound to the build's BaseURL and
 * creates an ApiService proxy from it on every call.
 */
package com.mibezo.beadette.io.retrofit.utils;

import com.mibezo.beadette.BuildConfig;
import com.mibezo.beadette.io.retrofit.configuration.RetrofitInstance;
import com.mibezo.beadette.io.retrofit.endpoints.ApiService;

public class ApiCalls {

    private ApiCalls() {
        // Private constructor
    }

    public static ApiService getApiService() {
        return RetrofitInstance.getRetrofitInstance(BuildConfig.BaseURL).create(ApiService.class);
    }

}
