/*
 * Shipping details for an order: days count, city, client, shipping value and company, all kept as
 * strings exactly as the JSON gives them.
 */
package com.brareto.providerspare.Models.OrderDetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ShippingInfo implements Serializable{

    @SerializedName("days_num")
    @Expose
    private String days_num;
    @SerializedName("city_name")
    @Expose
    private String city_name;
    @SerializedName("client")
    @Expose
    private String client;
    /**
     * days_num and shipping_value are strings, not numbers, so callers must parse them first;
     * Double.parseDouble throws NumberFormatException on non-numeric text.
     */
    @SerializedName("shipping_value")
    @Expose
    private String shipping_value;
    @SerializedName("company_name")
    @Expose
    private String company_name;

    public String getDays_num() {
        return days_num;
    }

    public String getCity_name() {
        return city_name;
    }

    public String getClient() {
        return client;
    }

    public String getShipping_value() {
        return shipping_value;
    }

    public String getCompany_name() {
        return company_name;
    }
}
