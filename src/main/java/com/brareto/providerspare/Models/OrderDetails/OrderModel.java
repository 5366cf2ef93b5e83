/*
 * Wraps one OrderData with order-level totals (one with shipping added and one without), a
 * products count and a key, all filled by Gson and read through getters.
 */
package com.brareto.providerspare.Models.OrderDetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class OrderModel implements Serializable{

    @SerializedName("order")
    private OrderData order;

    @SerializedName("total_priceAfterAddShip")
    @Expose
    private double total_priceAfterAddShip;
    @SerializedName("total_price")
    @Expose
    private double total_price;
    @SerializedName("products_count")
    @Expose
    private int products_count;
    @SerializedName("key")
    @Expose
    private int key;

    public OrderData getOrder() {
        return order;
    }


    public double getTotal_priceAfterAddShip() {
        return total_priceAfterAddShip;
    }

    public double getTotal_price() {
        return total_price;
    }

    public int getProducts_count() {
        return products_count;
    }

    public int getKey() {
        return key;
    }

}
