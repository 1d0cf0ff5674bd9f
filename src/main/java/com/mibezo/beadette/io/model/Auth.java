package com.mibezo.beadette.io.model;

import com.google.gson.annotations.SerializedName;

import lombok.Getter;

@Getter
public class Auth {

    @SerializedName("access_token")
    private String accessToken;

    /**
     * Lifetime of the token in seconds.
     */
    @SerializedName("expires_in")
    private Long expiresIn;
}
