/*
 * Gson target for a reply carrying lists of categories, countries, cities and brands, plus an
 * integer key. A list absent from the JSON comes back as null rather than empty, so callers must
 * check it before iterating.
 */
package com.brareto.providerspare.Models.CountryCity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class MajorModel implements Serializable {
    @SerializedName("categories")
    @Expose
    private List<CategoriesData> categories;
    @SerializedName("countries")
    @Expose
    private List<CountryData> countries;
    @SerializedName("cities")
    @Expose
    private List<CityData> cities;
    @SerializedName("brands")
    @Expose
    private List<BrandsData> brands;
    /**
     * A primitive, so a reply without a key reads as 0.
     */
    @SerializedName("key")
    @Expose
    private int key;

    public int getKey() {
        return key;
    }

    public List<CategoriesData> getCategories() {
        return categories;
    }

    public List<CountryData> getCountries() {
        return countries;
    }

    public List<CityData> getCities() {
        return cities;
    }

    public List<BrandsData> getBrands() {
        return brands;
    }
}
