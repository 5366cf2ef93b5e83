/*
 * Describes one requested piece as Gson parses it: name, number, type, description and image, a
 * structure image and number, quantity, a Salary amount, request date, category id and name, and
 * two ids. Fields are private and exposed only through getters, so deserialization is their only
 * source of values.
 */
package com.brareto.providerspare.Models.RequestOrder;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RequestOrderData implements Serializable{
    /**
     * stutes is a raw int code kept as sent; 0 is also what a missing key yields.
     */
    @SerializedName("stutes")
    @Expose
    private int stutes;
    @SerializedName("type_piece")
    @Expose
    private String type_piece;
    @SerializedName("DateRequest")
    private String DateRequest;
    @SerializedName("descriptionPiece")
    @Expose
    private String descriptionPiece;
    @SerializedName("imgPiece")
    @Expose
    private String imgPiece;
    @SerializedName("numberPiece")
    @Expose
    private String numberPiece;
    @SerializedName("namePiece")
    @Expose
    private String namePiece;
    @SerializedName("qty")
    @Expose
    private int qty;
    @SerializedName("imgStructure")
    @Expose
    private String imgStructure;
    /**
     * id and id_Request come from separate JSON keys and are returned independently, so one cannot
     * stand in for the other.
     */
    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("structure_number")
    @Expose
    private int structure_number;
    @SerializedName("Salary")
    @Expose
    private double Salary;
    @SerializedName("id_Request")
    @Expose
    private int id_Request;
    @SerializedName("id_category")
    @Expose
    private int id_category;
    @SerializedName("cat_name")
    @Expose
    private String cat_name;

    public int getQty() {
        return qty;
    }

    public double getSalary() {
        return Salary;
    }

    public int getStutes() {
        return stutes;
    }

    public String getDateRequest() {
        return DateRequest;
    }

    public String getType_piece() {
        return type_piece;
    }

    public String getDescriptionPiece() {
        return descriptionPiece;
    }

    public String getNumberPiece() {
        return numberPiece;
    }

    public String getNamePiece() {
        return namePiece;
    }

    public String getImgStructure() {
        return imgStructure;
    }

    public String getImgPiece() {
        return imgPiece;
    }

    public int getStructure_number() {
        return structure_number;
    }

    public String getCat_name() {
        return cat_name;
    }

    public int getId_category() {
        return id_category;
    }

    public int getId_Request() {
        return id_Request;
    }

    public int getId() {
        return id;
    }
}
