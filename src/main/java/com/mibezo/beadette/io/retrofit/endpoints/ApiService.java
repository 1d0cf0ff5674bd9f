/*
 * Retrofit endpoint declarations whose relative paths come from ApiUtils and are resolved against
 * the base URL of the Retrofit instance that creates the proxy. Login returns a Single and sends
 * the credential map as its body with an explicit JSON content-type header. Every other call takes
 * the whole Authorization header value as a parameter and sends it exactly as passed, so the
 * string must already carry its scheme prefix, as LogInActivity stores it.
 */
package com.mibezo.beadette.io.retrofit.endpoints;

import static com.mibezo.beadette.io.retrofit.utils.ApiUtils.AUTHORIZATION_HEADER;
import static com.mibezo.beadette.io.retrofit.utils.ApiUtils.CATEGORIES;
import static com.mibezo.beadette.io.retrofit.utils.ApiUtils.HTTP_CONTENT_HEADER;
import static com.mibezo.beadette.io.retrofit.utils.ApiUtils.LOGIN;
import static com.mibezo.beadette.io.retrofit.utils.ApiUtils.PRODUCTS;
import static com.mibezo.beadette.io.retrofit.utils.ApiUtils.REFRESH_TOKEN;
import static com.mibezo.beadette.io.retrofit.utils.ApiUtils.SUBCATEGORIES;
import static com.mibezo.beadette.io.retrofit.utils.ApiUtils.SUBCATEGORY_OPTIONS;

import com.mibezo.beadette.io.model.Auth;
import com.mibezo.beadette.io.model.Categories;
import com.mibezo.beadette.io.model.CategoryOptions;
import com.mibezo.beadette.io.model.NewProduct;
import com.mibezo.beadette.io.model.SubCategories;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface ApiService {

    @Headers(HTTP_CONTENT_HEADER)
    @POST(LOGIN)
    Single<Auth> login(@Body Map<String, Object> data);

    /**
     * Sends only the Authorization header and no body.
     */
    @POST(REFRESH_TOKEN)
    Single<Auth> refresh(@Header(AUTHORIZATION_HEADER) final String token);

    @GET(CATEGORIES)
    Observable<Categories> getCategories(@Header(AUTHORIZATION_HEADER) final String token);

    /**
     * id fills the {id} placeholder, so id 7 requests categories/subcategories/7.
     */
    @GET(SUBCATEGORIES)
    Observable<SubCategories> getSubCategories(@Header(AUTHORIZATION_HEADER) final String token, @Path("id") final long id);

    /**
     * This is the same placeholder substitution but with a boxed Long, so the value may be null,
     * and Retrofit rejects a null path value.
     */
    @GET(SUBCATEGORY_OPTIONS)
    Observable<CategoryOptions> getSubCategoryOptions(@Header(AUTHORIZATION_HEADER) final String token, @Path("id") final Long subCategory_id);

    @POST(PRODUCTS)
    Observable<NewProduct> sendProduct(@Header(AUTHORIZATION_HEADER) final String token, @Body Map<String, Object> data);

}
