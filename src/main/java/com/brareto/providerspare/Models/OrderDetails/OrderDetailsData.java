/*
 * Maps one order line item from JSON: quantity, price, discount, product code, image, name, id and
 * a company name. Gson fills the private fields by key, and the getters only read them.
 */
package com.brareto.providerspare.Models.OrderDetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class OrderDetailsData implements Serializable{

    /**
     * Missing numeric keys leave discount, price, qty and id_product at 0, so a zero cannot be
     * told apart from an absent value.
     */
    @SerializedName("discount")
    @Expose
    private int discount;
    @SerializedName("price")
    @Expose
    private double price;
    @SerializedName("qty")
    @Expose
    private int qty;
    @SerializedName("code")
    @Expose
    private String code;
    /**
     * The JSON key is "CompanyName" with capitals, and Gson matches keys case-sensitively, so a
     * "companyName" key would leave this null.
     */
    @SerializedName("CompanyName")
    @Expose
    private String CompanyName;
    @SerializedName("product_img")
    @Expose
    private String product_img;
    @SerializedName("product_name")
    @Expose
    private String product_name;
    @SerializedName("id_product")
    @Expose
    private int id_product;

    public int getDiscount() {
        return discount;
    }

    public double getPrice() {
        return price;
    }

    public int getQty() {
        return qty;
    }

    public String getCode() {
        return code;
    }

    public String getCompanyName() {
        return CompanyName;
    }

    public String getProduct_img() {
        return product_img;
    }

    public String getProduct_name() {
        return product_name;
    }

    public int getId_product() {
        return id_product;
    }
}
