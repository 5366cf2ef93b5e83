/*
 * Carries a seller's profile as decoded from the user_info object of a UserModel reply: identity
 * and contact details, country and city as both numeric ids and display names, company data, image
 * references, a token and a category list. Fields are read only through getters, and a key absent
 * from the JSON leaves its field null, zero or false.
 */
package com.brareto.providerspare.Models.User;

import com.brareto.providerspare.Models.CountryCity.CategoriesData;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class UserData implements Serializable {
    /**
     * Kept as a String, matching the String user_id that ServiceApi methods such as logout and
     * getProfile send back.
     */
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("phone")
    @Expose
    private String phone;
    /**
     * Keys are case-sensitive: Email, ImgIdentity, ImgMarket, ImgSeggel and CategoryNames start
     * with a capital, while logo is lower case yet stored in the field Logo.
     */
    @SerializedName("Email")
    @Expose
    private  String Email;
    @SerializedName("country")
    @Expose
    private int country;
    @SerializedName("country_name")
    @Expose
    private String country_name;
    @SerializedName("city")
    @Expose
    private int city;
    @SerializedName("city_name")
    @Expose
    private String city_name;
    @SerializedName("adress")
    @Expose
    private String adress;
    @SerializedName("company_Name")
    @Expose
    private String company_Name;
    @SerializedName("branchs_num")
    @Expose
    private int branchs_num;
    @SerializedName("ImgIdentity")
    @Expose
    private String ImgIdentity;
    @SerializedName("ImgMarket")
    @Expose
    private String ImgMarket;
    @SerializedName("ImgSeggel")
    @Expose
    private String ImgSeggel;
    @SerializedName("logo")
    @Expose
    private String Logo;
    @SerializedName("token")
    @Expose
    private String token;
    /**
     * gomla arrives as a number and gomla_or_no as text, while register and editCompany send
     * gomla_or_no as an int query value, so request and reply shapes differ.
     */
    @SerializedName("gomla")
    @Expose
    private int gomla;
    @SerializedName("gomla_or_no")
    @Expose
    private String gomla_or_no;
    @SerializedName("avilablity")
    @Expose
    private String avilablity;
    @SerializedName("CategoryNames")
    @Expose
    private List<CategoriesData> CategoryNames;
    @SerializedName("avilablity_state")
    @Expose
    private int avilablity_state;
    @SerializedName("avilabel_delivery")
    private boolean avilabel_delivery;

    public boolean isAvilabel_delivery() {
        return avilabel_delivery;
    }

    public int getAvilablity_state() {
        return avilablity_state;
    }

    public List<CategoriesData> getCategoryNames() {
        return CategoryNames;
    }

    public String getAvilablity() {
        return avilablity;
    }

    public String getGomla_or_no() {
        return gomla_or_no;
    }

    public int getGomla() {
        return gomla;
    }

    public String getToken() {
        return token;
    }

    public String getLogo() {
        return Logo;
    }

    public String getImgSeggel() {
        return ImgSeggel;
    }

    public String getImgMarket() {
        return ImgMarket;
    }

    public String getImgIdentity() {
        return ImgIdentity;
    }

    public int getBranchs_num() {
        return branchs_num;
    }

    public String getCompany_Name() {
        return company_Name;
    }

    public String getAdress() {
        return adress;
    }

    public String getCity_name() {
        return city_name;
    }

    public int getCity() {
        return city;
    }

    public String getCountry_name() {
        return country_name;
    }

    public int getCountry() {
        return country;
    }

    public String getEmail() {
        return Email;
    }

    public String getPhone() {
        return phone;
    }

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }
}
