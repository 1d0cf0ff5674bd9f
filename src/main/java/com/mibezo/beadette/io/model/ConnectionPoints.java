/*
 * An x and y pair of floats that can go through Java serialization and is set only by its
 * constructor.
 */
package com.mibezo.beadette.io.model;

import java.io.Serializable;

import lombok.Getter;

@Getter
public class ConnectionPoints implements Serializable {

    private float x;
    private float y;

    public ConnectionPoints(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
