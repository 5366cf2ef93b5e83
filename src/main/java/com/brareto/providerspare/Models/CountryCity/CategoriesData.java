/*
 * Gson-mapped category with a cat_id and a cat_name, one element of MajorModel's categories list;
 * being Serializable, it can be put into an Intent.
 */
package com.brareto.providerspare.Models.CountryCity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CategoriesData implements Serializable {


    @SerializedName("cat_id")
    @Expose
    private int cat_id;
    @SerializedName("cat_name")
    @Expose
    private String cat_name;

    public String getCat_name() {
        return cat_name;
    }

    public int getCat_id() {
        return cat_id;
    }
}
