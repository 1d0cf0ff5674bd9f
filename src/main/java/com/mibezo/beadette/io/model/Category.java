package com.mibezo.beadette.io.model;

import com.orm.SugarRecord;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import lombok.Getter;

/**
 * The server's id is kept as the Sugar id, so a saved category keeps the id the server knows.
 */
@Getter
public class Category extends SugarRecord implements Serializable {

    private String name;

    // Shown by the spinners' ArrayAdapter
    @Override
    public String toString() {
        return name;
    }

    // SugarRecord is not Serializable, so its id travels by hand
    private void writeObject(ObjectOutputStream out) throws IOException {
        out.defaultWriteObject();
        out.writeObject(getId());
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        setId((Long) in.readObject());
    }
}
