/*
 * Gson-mapped city with a city_name and a city_id, one element of MajorModel's cities list; being
 * Serializable, it can be put into an Intent.
 */
package com.brareto.providerspare.Models.CountryCity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CityData implements Serializable {

    @SerializedName("city_name")
    @Expose
    private String city_name;
    @SerializedName("city_id")
    @Expose
    private int city_id;

    public String getCity_name() {
        return city_name;
    }

    public int getCity_id() {
        return city_id;
    }
}
