/*
 * Decodes the reply of ServiceApi.subOrders into four lists of SubOrdersData, one per JSON key for
 * finished, new, current and request orders, plus an integer key. A key missing from the reply
 * leaves that list null rather than empty, so callers check before iterating.
 */
package com.brareto.providerspare.Models.SubOrders;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class SubOrderModel implements Serializable {
    /**
     * The wire key is spelled finshed_orders and must match the server exactly; the Java field can
     * be renamed freely because the annotation fixes the key.
     */
    @SerializedName("finshed_orders")
    @Expose
    private List<SubOrdersData> finshed_orders;
    @SerializedName("new_orders")
    @Expose
    private List<SubOrdersData> new_orders;
    @SerializedName("current_orders")
    @Expose
    private List<SubOrdersData> current_orders;
    @SerializedName("request_orders")
    @Expose
    private List<SubOrdersData> request_orders;
    @SerializedName("key")
    @Expose
    private int key;

    public int getKey() {
        return key;
    }

    public List<SubOrdersData> getRequest_orders() {
        return request_orders;
    }

    public List<SubOrdersData> getFinshed_orders() {
        return finshed_orders;
    }

    public List<SubOrdersData> getCurrent_orders() {
        return current_orders;
    }

    public List<SubOrdersData> getNew_orders() {
        return new_orders;
    }
}
