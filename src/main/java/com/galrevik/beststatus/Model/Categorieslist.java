package com.galrevik.beststatus.Model;

import java.io.Serializable;

/**
 * One status of a category. Gson fills status by its field name; Serializable because Categories
 * travels whole in an Intent.
 */
public class Categorieslist implements Serializable {
    private String status;

    public String getStatus ()
    {
        return status;
    }
}
