/*
 * Gson target for a reply giving a message, an integer key and four order counts, one per order
 * group. The counts are primitives, so a field missing from the JSON reads as 0 and cannot be told
 * apart from a real zero.
 */
package com.brareto.providerspare.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class OrdersBoxModel implements Serializable {

    @SerializedName("msg")
    @Expose
    private String msg;
    @SerializedName("new_orders_count")
    @Expose
    private int new_orders_count;
    @SerializedName("current_orders_count")
    @Expose
    private int current_orders_count;
    @SerializedName("finshed_orders_count")
    @Expose
    private int finshed_orders_count;
    /**
     * The JSON name must match the server's spelling exactly; changing the annotation breaks the
     * mapping while the getter still compiles.
     */
    @SerializedName("countRequert_count")
    @Expose
    private int countRequert_count;
    @SerializedName("key")
    @Expose
    private int key;

    public String getMsg() {
        return msg;
    }

    public int getCountRequert_count() {
        return countRequert_count;
    }

    public int getFinshed_orders_count() {
        return finshed_orders_count;
    }

    public int getCurrent_orders_count() {
        return current_orders_count;
    }

    public int getNew_orders_count() {
        return new_orders_count;
    }

    public int getKey() {
        return key;
    }
}
