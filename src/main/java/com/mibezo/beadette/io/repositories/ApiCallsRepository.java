/*
 * Thin wrapper over the Retrofit ApiService. Each method passes its authorization header value and
 * its path id or body map unchanged to the matching ApiService call, and returns that call's
 * Observable for the caller to subscribe to.
 */
package com.mibezo.beadette.io.repositories;

import com.mibezo.beadette.io.model.Categories;
import com.mibezo.beadette.io.model.CategoryOptions;
import com.mibezo.beadette.io.model.NewProduct;
import com.mibezo.beadette.io.model.SubCategories;
import com.mibezo.beadette.io.retrofit.endpoints.ApiService;
import com.mibezo.beadette.io.retrofit.utils.ApiCalls;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

public class ApiCallsRepository {

    private ApiService apiService;

    /**
     * Each repository instance takes its own ApiService from ApiCalls.getApiService() when it is
     * constructed.
     */
    public ApiCallsRepository() {
        this.apiService = ApiCalls.getApiService();
    }

    public Observable<Categories> getCategories(final String authorization) {
        return apiService.getCategories(authorization);
    }

    public Observable<SubCategories> getSubCategories(final String authorization, long id) {
        return apiService.getSubCategories(authorization, id);
    }

    /**
     * A null subCategoryId reaches the Path parameter, and Retrofit rejects a null path value
     * rather than building the URL.
     */
    public Observable<CategoryOptions> getSubCategoryOption(final String authorization, final Long subCategoryId) {
        return apiService.getSubCategoryOptions(authorization, subCategoryId);
    }

    /**
     * The map becomes the POST body for the products endpoint, and the reply is parsed into
     * NewProduct.
     */
    public Observable<NewProduct> sendProduct(final String authorization, final Map<String, Object> product) {
        return apiService.sendProduct(authorization, product);
    }

}
