/*
 * Gson-mapped brand entry with an integer id, a name_ar text and an image string, one element of
 * MajorModel's brands list.
 */
package com.brareto.providerspare.Models.CountryCity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BrandsData implements Serializable {

    /**
     * A primitive, so an id missing from the JSON reads as 0.
     */
    @SerializedName("id_brand")
    @Expose
    private int id_brand;
    @SerializedName("name_ar")
    @Expose
    private String name_ar;
    @SerializedName("img")
    @Expose
    private String img;

    public String getImg() {
        return img;
    }

    public int getId_brand() {
        return id_brand;
    }

    public String getName_ar() {
        return name_ar;
    }
}
