/*
 * Gson-mapped country with a country_id and a country_name, one element of MajorModel's countries
 * list; being Serializable, it can be put into an Intent or a Bundle.
 */
package com.brareto.providerspare.Models.CountryCity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CountryData implements Serializable {

    @SerializedName("country_id")
    @Expose
    private int country_id;
    @SerializedName("country_name")
    @Expose
    private String country_name;

    public int getCountry_id() {
        return country_id;
    }

    public String getCountry_name() {
        return country_name;
    }
}
