package com.mibezo.beadette.io.model;

import com.orm.SugarRecord;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import lombok.Getter;

/**
 * The server's id is kept as the Sugar id. category_id is primitive, so comparing it with
 * Category.getId() compares numbers.
 */
@Getter
public class SubCategory extends SugarRecord implements Serializable {

    private String name;
    private long category_id;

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
