/*
 * Holds one product parsed by Gson from JSON: en and ar names and short descriptions, prices and a
 * discount, stock, and category, sub-category and brand ids with their names. It also holds flags,
 * a list of MediaData and a list of SubSpecfiData. Every field is private with a getter and no
 * setter, so state is set only by deserialization. The getters return the stored lists themselves,
 * so a caller that changes a returned list changes this object.
 */
package com.brareto.providerspare.Models.Product;

import com.brareto.providerspare.Models.Specifications.SubSpecfiData;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ProductData implements Serializable{

    /**
     * The JSON keys "Specification" and "Structure" start with a capital letter, and Gson matches
     * names exactly, so lower-case keys would leave this list null and Structure false.
     */
    @SerializedName("Specification")
    @Expose
    private List<SubSpecfiData> Specification = null;
    @SerializedName("seller_name")
    @Expose
    private String seller_name;
    @SerializedName("cat_id_name")
    @Expose
    private String cat_id_name;
    /**
     * Both isIs_active and getIs_active read this field and return the same value; a missing key
     * gives false.
     */
    @SerializedName("is_active")
    @Expose
    private boolean is_active;
    /**
     * type is an int from the key "type", while type_product is a separate boolean from the key
     * "type_product"; this class never combines the two.
     */
    @SerializedName("type")
    @Expose
    private int type;
    @SerializedName("avilable_store")
    @Expose
    private String avilable_store;
    @SerializedName("qty")
    @Expose
    private int qty;
    @SerializedName("barcode")
    @Expose
    private String barcode;
    @SerializedName("Structure")
    @Expose
    private boolean Structure;
    @SerializedName("productCode")
    @Expose
    private String productCode;
    /**
     * price, priceAfterDisc, disc and shipping_price are each read as sent, and this class derives
     * none of them from the others. Each one defaults to 0.0 when its key is absent.
     */
    @SerializedName("priceAfterDisc")
    @Expose
    private double priceAfterDisc;
    @SerializedName("sub_cat_name")
    @Expose
    private String sub_cat_name;
    @SerializedName("price")
    @Expose
    private double price;
    @SerializedName("cat_id")
    @Expose
    private int cat_id;
    @SerializedName("shipping_price")
    @Expose
    private double shipping_price;
    @SerializedName("brand_id")
    @Expose
    private int brand_id;
    @SerializedName("coverDate")
    @Expose
    private String coverDate;
    @SerializedName("id_product")
    @Expose
    private int id_product;
    @SerializedName("brand_name")
    @Expose
    private String brand_name;
    @SerializedName("sub_cat")
    @Expose
    private int sub_cat;

    /**
     * Unlike Specification, this list has no initializer, but both end up null when their key is
     * missing, so callers must check for null before iterating.
     */
    @SerializedName("media")
    @Expose
    private List<MediaData> media;
    @SerializedName("type_product")
    @Expose
    private boolean type_product;
    @SerializedName("product_name_en")
    @Expose
    private String product_name_en;
    @SerializedName("product_name_ar")
    @Expose
    private String product_name_ar;
    @SerializedName("disc")
    @Expose
    private double disc;
    @SerializedName("shortDiscription_en")
    @Expose
    private String shortDiscription_en;
    @SerializedName("shortDiscription_ar")
    @Expose
    private String shortDiscription_ar;

    public boolean isStructure() {
        return Structure;
    }

    public String getCoverDate() {
        return coverDate;
    }

    public boolean getType_product() {
        return type_product;
    }

    public double getDisc() {
        return disc;
    }

    public String getShortDiscription_en() {
        return shortDiscription_en;
    }

    public String getShortDiscription_ar() {
        return shortDiscription_ar;
    }

    public boolean isIs_active() {
        return is_active;
    }

    public String getProduct_name_en() {
        return product_name_en;
    }

    public String getProduct_name_ar() {
        return product_name_ar;
    }

    public List<MediaData> getMedia() {
        return media;
    }

    public List<SubSpecfiData> getSpecification() {
        return Specification;
    }

    public int getType() {
        return type;
    }

    public String getAvilable_store() {
        return avilable_store;
    }

    public int getQty() {
        return qty;
    }

    public String getProductCode() {
        return productCode;
    }

    public double getPriceAfterDisc() {
        return priceAfterDisc;
    }

    public double getPrice() {
        return price;
    }

    public double getShipping_price() {
        return shipping_price;
    }

    public boolean getIs_active() {
        return is_active;
    }

    public String getSeller_name() {
        return seller_name;
    }

    public String getCat_id_name() {
        return cat_id_name;
    }

    public String getSub_cat_name() {
        return sub_cat_name;
    }

    public int getSub_cat() {
        return sub_cat;
    }

    public int getCat_id() {
        return cat_id;
    }

    public String getBrand_name() {
        return brand_name;
    }

    public int getBrand_id() {
        return brand_id;
    }

    public String getBarcode() {
        return barcode;
    }

    public int getId_product() {
        return id_product;
    }
}
