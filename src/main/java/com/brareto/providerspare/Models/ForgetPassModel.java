/*
 * Gson target for a reply holding a message, a user id, a code and an integer key, all read-only
 * once parsed.
 */
package com.brareto.providerspare.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ForgetPassModel implements Serializable {

    @SerializedName("msg")
    @Expose
    private String msg;
    /**
     * Typed as String, so Gson also accepts a numeric JSON value here and keeps it as text.
     */
    @SerializedName("user_id")
    @Expose
    private String user_id;
    @SerializedName("code")
    @Expose
    private String code;
    @SerializedName("key")
    @Expose
    private int key;

    public String getMsg() {
        return msg;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getCode() {
        return code;
    }

    public int getKey() {
        return key;
    }
}
