/*
 * Gson target for a reply with a products list of ProductsData and an integer key; a missing
 * products array leaves the list null.
 */
package com.brareto.providerspare.Models.MyProducts;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class MyProductsModel implements Serializable {

    @SerializedName("products")
    @Expose
    private List<ProductsData> products;
    @SerializedName("key")
    @Expose
    private int key;

    public List<ProductsData> getProducts() {
        return products;
    }

    public int getKey() {
        return key;
    }
}
