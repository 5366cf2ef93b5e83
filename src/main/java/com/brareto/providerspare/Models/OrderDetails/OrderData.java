/*
 * Holds one order as Gson parses it from JSON: the line items in order_detials, a nested
 * ShippingInfo, and flat fields for seller, payment status, value, date and id. Each field has a
 * getter and no setter, so values come only from deserialization.
 */
package com.brareto.providerspare.Models.OrderDetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class OrderData implements Serializable{
    @SerializedName("order_detials")
    private List<OrderDetailsData> order_detials = null;
    @SerializedName("shipping_info")
    private ShippingInfo shipping_info;
    @SerializedName("seller_name")
    @Expose
    private String seller_name;
    @SerializedName("status_payed")
    @Expose
    private String status_payed;
    @SerializedName("commation_value")
    @Expose
    private double commation_value;
    @SerializedName("order_date")
    @Expose
    private String order_date;
    @SerializedName("order_id")
    @Expose
    private int order_id;

    public List<OrderDetailsData> getOrder_detials() {
        return order_detials;
    }

    public ShippingInfo getShipping_info() {
        return shipping_info;
    }

    public String getSeller_name() {
        return seller_name;
    }

    public String getStatus_payed() {
        return status_payed;
    }

    public double getCommation_value() {
        return commation_value;
    }

    public String getOrder_date() {
        return order_date;
    }

    public int getOrder_id() {
        return order_id;
    }
}
