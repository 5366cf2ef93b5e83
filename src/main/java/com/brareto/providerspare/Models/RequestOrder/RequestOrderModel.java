/*
 * Combines one RequestOrderData with a key and a list of name/value SpecficationsData pairs, all
 * filled by Gson from JSON and read through getters.
 */
package com.brareto.providerspare.Models.RequestOrder;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class RequestOrderModel implements Serializable{

    @SerializedName("ordersRequest")
    @Expose
    private RequestOrderData ordersRequest;
    @SerializedName("key")
    @Expose
    private int key;
    /**
     * This list stays null, not empty, when the JSON has no "Specification" key.
     */
    @SerializedName("Specification")
    @Expose
    private List<SpecficationsData> Specification = null;

    public List<SpecficationsData> getSpecification() {
        return Specification;
    }

    public RequestOrderData getOrdersRequest() {
        return ordersRequest;
    }

    public int getKey() {
        return key;
    }
    
}
