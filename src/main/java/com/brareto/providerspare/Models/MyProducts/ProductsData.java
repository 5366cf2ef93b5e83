/*
 * Gson-mapped product entry from MyProductsModel's products list, with getters only, so Gson fills
 * each instance and callers only read it.
 */
package com.brareto.providerspare.Models.MyProducts;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ProductsData implements Serializable {

    /**
     * A primitive, so a missing id reads as 0 rather than null.
     */
    @SerializedName("id_product")
    @Expose
    private int id_product;
    @SerializedName("productname")
    @Expose
    private String productname;
    @SerializedName("barcode")
    @Expose
    private String barcode;
    @SerializedName("short_discription")
    @Expose
    private String short_discription;
    /**
     * Parsed as a double; a missing price reads as 0.0.
     */
    @SerializedName("price")
    @Expose
    private double price;
    /**
     * Read from the server beside price rather than computed; nothing in this class derives one
     * price from the other.
     */
    @SerializedName("price_after_disc")
    @Expose
    private double price_after_disc;
    /**
     * Kept as a String, unlike both prices, so whatever format the server sends stays as text.
     */
    @SerializedName("disc")
    @Expose
    private String disc;
    @SerializedName("product_code")
    @Expose
    private String product_code;
    /**
     * Raw text; no date parsing happens in this class.
     */
    @SerializedName("product_date")
    @Expose
    private String product_date;
    /**
     * A primitive, so a missing quantity reads as 0.
     */
    @SerializedName("qty")
    @Expose
    private int qty;
    @SerializedName("type_piece")
    @Expose
    private String type_piece;
    @SerializedName("media_url")
    @Expose
    private String media_url;

    public String getMedia_url() {
        return media_url;
    }

    public String getType_piece() {
        return type_piece;
    }

    public int getQty() {
        return qty;
    }

    public String getProduct_date() {
        return product_date;
    }

    public String getProduct_code() {
        return product_code;
    }

    public String getDisc() {
        return disc;
    }

    public double getPrice_after_disc() {
        return price_after_disc;
    }

    public double getPrice() {
        return price;
    }

    public String getShort_discription() {
        return short_discription;
    }

    public String getBarcode() {
        return barcode;
    }

    public String getProductname() {
        return productname;
    }

    public int getId_product() {
        return id_product;
    }
}
