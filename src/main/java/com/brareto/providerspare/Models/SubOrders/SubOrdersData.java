/*
 * Holds one order row from a SubOrderModel list: its numeric id, its date and status as text, and
 * a salary amount.
 */
package com.brareto.providerspare.Models.SubOrders;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SubOrdersData implements Serializable {
    @SerializedName("order_id")
    @Expose
    private int order_id;
    @SerializedName("order_date")
    @Expose
    private String order_date;
    /**
     * The server's key is order_stutes, so order_status is bound by this annotation, not by its
     * own name.
     */
    @SerializedName("order_stutes")
    @Expose
    private String order_status;
    @SerializedName("salary")
    @Expose
    private double salary;


    public double getSalary() {
        return salary;
    }

    public String getOrder_status() {
        return order_status;
    }

    public String getOrder_date() {
        return order_date;
    }

    public int getOrder_id() {
        return order_id;
    }
}
