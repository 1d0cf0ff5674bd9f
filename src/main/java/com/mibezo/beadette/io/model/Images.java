package com.mibezo.beadette.io.model;

import lombok.Getter;

@Getter
public class Images {

    /**
     * Path of the image on the server, starting with "/".
     */
    private String src;
}
