/*
 * Holds one category record: two text values and a list of Categorieslist entries, set through
 * setters or filled by Gson from JsonModel's "Categories" array using the keys catnm, catbg and
 * categorieslist, which have no @SerializedName and so match the field names.
 */
package com.galrevik.beststatus.Model;

import java.io.Serializable;
import java.util.List;

public class Categories implements Serializable {
    private String catnm;

    private String catbg;

    private List<Categorieslist> categorieslist;

    public String getCatnm ()
    {
        return catnm;
    }

    public void setCatnm (String catnm)
    {
        this.catnm = catnm;
    }

    public String getCatbg ()
    {
        return catbg;
    }

    public void setCatbg (String catbg)
    {
        this.catbg = catbg;
    }

    public List<Categorieslist> getCategorieslist ()
    {
        return categorieslist;
    }

    public void setCategorieslist (List<Categorieslist> categorieslist)
    {
        this.categorieslist = categorieslist;
    }

    @Override
    public String toString()
    {
        return "ClassPojo [catnm = "+catnm+",catbg = "+catbg+", categorieslist = "+categorieslist+"]";
    }
}
