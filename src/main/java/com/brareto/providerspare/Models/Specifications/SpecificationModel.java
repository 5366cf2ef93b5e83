/*
 * Wraps the reply of ServiceApi.specification: sub-categories read from the JSON key sub_cat,
 * specification groups from Spacps, plus msg and key. With no constructor or setters, fields get
 * their values from deserialization, and a key absent from the reply leaves its field null or
 * zero.
 */
package com.brareto.providerspare.Models.Specifications;

import com.brareto.providerspare.Models.CountryCity.CategoriesData;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class SpecificationModel implements Serializable {
   @SerializedName("sub_cat")
   private List<CategoriesData> sub_category;
   @SerializedName("Spacps")
   private List<SpecificationData> Spacps;
   @SerializedName("msg")
   @Expose
   private String msg ;
   @SerializedName("key")
   @Expose
   private int key ;

    public List<CategoriesData> getSub_category() {
        return sub_category;
    }

    public List<SpecificationData> getSpacps() {
        return Spacps;
    }

    public String getMsg() {
        return msg;
    }

    public int getKey() {
        return key;
    }
}
