/*
 * Gson target for a reply carrying one content string and an integer key; missing content stays
 * null, and a missing key reads as 0.
 */
package com.brareto.providerspare.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TextModel implements Serializable {

    @SerializedName("content")
    @Expose
    private String content;
    @SerializedName("key")
    @Expose
    private int key;

    public String getContent() {
        return content;
    }



    public int getKey() {
        return key;
    }
}
