/*
 * Pairs one ProductData from the "product" key with an integer key, both set by Gson and read
 * through getters.
 */
package com.brareto.providerspare.Models.Product;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ProductModel implements Serializable{

    @SerializedName("product")
    @Expose
    private ProductData product;
    @SerializedName("key")
    @Expose
    private int key;

    public ProductData getProduct() {
        return product;
    }

    public int getKey() {
        return key;
    }
}
