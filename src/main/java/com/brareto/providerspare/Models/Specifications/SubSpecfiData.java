/*
 * Describes one unit inside a specification group, decoded from the keys unit_name and unit_id.
 * state and pos carry no JSON annotation; pos is set only by the constructor, while state can also
 * change through setState.
 */
package com.brareto.providerspare.Models.Specifications;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SubSpecfiData implements Serializable{
    private int state;
    @SerializedName("unit_name")
    @Expose
    private String unit_name ;
    @SerializedName("unit_id")
    @Expose
    private int unit_id ;
    private int pos;

    /**
     * Takes pos first and state second, the reverse of the field order, so callers must pass
     * arguments in this order.
     */
    public SubSpecfiData(int pos ,int state, String unit_name, int unit_id) {
        this.state = state;
        this.unit_name = unit_name;
        this.unit_id = unit_id;
        this.pos = pos;
    }

    public String getUnit_name() {
        return unit_name;
    }

    public int getUnit_id() {
        return unit_id;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
    public int getPos() {
        return pos;
    }
}
