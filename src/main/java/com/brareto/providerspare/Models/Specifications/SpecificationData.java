/*
 * Holds one specification group as decoded from JSON: a name under the key Specification_name and
 * its list of unit entries. state has no JSON annotation and is the only field with a setter, so
 * it can change after construction while unit and the name stay fixed.
 */
package com.brareto.providerspare.Models.Specifications;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class SpecificationData implements Serializable {

    private int state;
    @SerializedName("unit")
    @Expose
    private List<SubSpecfiData> unit;
    @SerializedName("Specification_name")
    @Expose
    private String Specification_name;


    public SpecificationData(int state, List<SubSpecfiData> unit, String Specification_name) {
        this.state = state;
        this.unit = unit;
        this.Specification_name = Specification_name;
    }

    public List<SubSpecfiData> getUnit() {
        return unit;
    }

    public String getSpecification_name() {
        return Specification_name;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

}
