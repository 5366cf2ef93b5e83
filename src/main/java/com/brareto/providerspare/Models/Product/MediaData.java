/*
 * One media entry of a product, an image URL and its numeric id, mapped by Gson from the "url" and
 * "Id_Media" keys.
 */
package com.brareto.providerspare.Models.Product;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MediaData implements Serializable{

    @SerializedName("url")
    @Expose
    private String url;
    @SerializedName("Id_Media")
    @Expose
    private int Id_Media;

    public String getUrl() {
        return url;
    }

    public int getId_Media() {
        return Id_Media;
    }
}
