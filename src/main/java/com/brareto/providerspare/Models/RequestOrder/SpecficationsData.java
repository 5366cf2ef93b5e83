/*
 * One specification entry as a name and a value, both strings read from the "name_specification"
 * and "value" keys, so numeric values arrive as text.
 */
package com.brareto.providerspare.Models.RequestOrder;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SpecficationsData implements Serializable{

    @SerializedName("name_specification")
    @Expose
    private String name_specification;
    @SerializedName("value")
    @Expose
    private String value;

    public String getValue() {
        return value;
    }

    public String getName_specification() {
        return name_specification;
    }
}
