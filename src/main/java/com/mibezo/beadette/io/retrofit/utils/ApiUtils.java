/*
 * Holds the relative endpoint paths, header names and token scheme used by the ApiService
 * annotations and by token formatting. These must stay compile-time constant strings to be legal
 * inside annotations.
 */
package com.mibezo.beadette.io.retrofit.utils;

public final class ApiUtils {

    // Endpoints
    public static final String LOGIN = "auth/login";
    public static final String REFRESH_TOKEN = "auth/refresh";
    public static final String CATEGORIES = "categories";
    public static final String SUBCATEGORIES = "categories/subcategories/{id}";
    public static final String SUBCATEGORY_OPTIONS = "subcategories/options/{id}";
    public static final String PRODUCTS = "products";

    // Utilities
    public static final String AUTHORIZATION_HEADER = "Authorization";
    public static final String HTTP_CONTENT_HEADER = "Content-Type: application/json";
    /**
     * LogInActivity joins this to the access token with one space.
     */
    public static final String BEARER = "Bearer";

    private ApiUtils() {
        // Private constructor since we need to have only static members.
    }
}
