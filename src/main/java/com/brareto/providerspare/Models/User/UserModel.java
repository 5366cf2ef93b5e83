/*
 * Wraps the common reply shape, msg and key, around a user_info object; ServiceApi reuses it for
 * login, registration, edits, product changes and salary posts, so user_info is null when a reply
 * has none.
 */
package com.brareto.providerspare.Models.User;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UserModel implements Serializable{
    @SerializedName("user_info")
    private UserData user_info;
    @SerializedName("msg")
    @Expose
    private String msg ;
    @SerializedName("key")
    @Expose
    private int key ;

    public  UserData getUser_info() {
        return user_info;
    }

    public String getMsg() {
        return msg;
    }

    public int getKey() {
        return key;
    }
}
