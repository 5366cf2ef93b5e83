/*
 * Declares the Retrofit calls the seller app makes, each a POST whose relative path comes from a
 * constant in Urls and whose JSON reply is decoded into one of the Models classes. Three encodings
 * are used: form-encoded methods put every value in the body as @Field pairs, multipart methods
 * send files and the register password as @Part entries while other values ride in the query
 * string, and the plain @POST methods put all values in the query string. Each method returns an
 * unexecuted Call, so nothing is sent until the caller runs execute or enqueue.
 */
package com.brareto.providerspare.Network;

import com.brareto.providerspare.Models.CountryCity.MajorModel;
import com.brareto.providerspare.Models.ForgetPassModel;
import com.brareto.providerspare.Models.MyProducts.MyProductsModel;
import com.brareto.providerspare.Models.OrderDetails.OrderModel;
import com.brareto.providerspare.Models.OrdersBoxModel;
import com.brareto.providerspare.Models.Product.ProductModel;
import com.brareto.providerspare.Models.RequestOrder.RequestOrderModel;
import com.brareto.providerspare.Models.Specifications.SpecificationModel;
import com.brareto.providerspare.Models.SubOrders.SubOrderModel;
import com.brareto.providerspare.Models.TextModel;
import com.brareto.providerspare.Models.User.UserModel;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

public interface ServiceApi {
//Register
    @Multipart
    @POST(Urls.Register)
    Call<UserModel> register(@Query("lang") int lang, @Query("name") String username, @Query("email") String email
            , @Query("phone") String phone, @Query("address") String address, @Query("country_id") int country_id
            , @Query("city_id") int city_id, @Part("password") RequestBody password, @Query("company_name") String company_name
            , @Query("number_branch") int number_branch, @Query("gomla_or_no") int gomla_or_no, @Query("avilabel_delivery") int avilabel_delivery,
                             @Query("depts") String depts,@Part MultipartBody.Part identity,
                             @Part MultipartBody.Part commercial_record,@Part MultipartBody.Part industrial_register,
                             @Part MultipartBody.Part company_logo);

 //Login
    @FormUrlEncoded
    @POST(Urls.Login)
    Call<UserModel> login(@Field("lang") int lang, @Field("email") String email, @Field("password") String password,@Field("Token")String token);

    //ProductData
    @FormUrlEncoded
    @POST(Urls.ProductData)
    Call<ProductModel> productData(@Field("lang") int lang, @Field("id_product")int id_product);


    // logout
    @FormUrlEncoded
    @POST(Urls.Logout)
    Call<UserModel> logout(@Field("lang") int lang, @Field("user_id") String user_id);

    //Get Profile
    @FormUrlEncoded
    @POST(Urls.Profile)
    Call<UserModel> getProfile(@Field("lang") int lang, @Field("user_id") String user_id);

    //edit personal info
    @POST(Urls.EditProfile)
    Call<UserModel> editPerson(@Query("lang") int lang ,@Query("user_id") String user_id ,@Query("name") String name
            ,@Query("email") String email,@Query("phone") String phone,@Query("address") String address
            ,@Query("country_id") int country_id ,@Query("city_id") int city_id);


    //edit Company info
    @POST(Urls.EditProfile)
    Call<UserModel> editCompany(@Query("lang") int lang , @Query("user_id") String user_id , @Query("company_name") String company_name
            , @Query("number_branch") int number_branch , @Query("gomla_or_no") int gomla_or_no , @Query("avilabel_delivery") int avilabel_delivery , @Query("depts") String depts);
    /**
     * Same request as the overload above plus four file parts; each MultipartBody.Part has no name
     * in its annotation because the part carries its own form name. A null part is left out, but
     * OkHttp refuses to build a multipart body with no parts, so a call with all four null fails;
     * the overload above sends the same values without any part.
     */
    @Multipart
    @POST(Urls.EditProfile)
    Call<UserModel> editCompany(@Query("lang") int lang , @Query("user_id") String user_id , @Query("company_name") String company_name
            , @Query("number_branch") int number_branch , @Query("gomla_or_no") int gomla_or_no , @Query("avilabel_delivery") int avilabel_delivery , @Query("depts") String depts
                              , @Part MultipartBody.Part identity
                              , @Part MultipartBody.Part commercial_record
                              , @Part MultipartBody.Part industrial_register
                              , @Part MultipartBody.Part company_logo);

    //countries
    @FormUrlEncoded
    @POST(Urls.Countries)
    Call<MajorModel> countries(@Field("lang") int lang);

    //categories
    @FormUrlEncoded
    @POST(Urls.Categories)
    Call<MajorModel> categories(@Field("lang") int lang);

    //cities
    @FormUrlEncoded
    @POST(Urls.Cities)
    Call<MajorModel> cities(@Field("lang") int lang, @Field("country_id") int country_id);

    //brands
    @FormUrlEncoded
    @POST(Urls.Brands)
    Call<MajorModel> brands(@Field("lang") int lang);
    //forget password
    @POST(Urls.ForgetPassword)
    Call<ForgetPassModel> forgetPassword(@Query("lang") int lang, @Query("email") String email);

    // Reset Password
    @FormUrlEncoded
    @POST(Urls.ResetPassword)
    Call<UserModel> resetPassword(@Field("user_id") String user_id, @Field("lang") int lang, @Field("code") String code,
                                  @Field("new_password") String new_password);
    //Change Password
    @FormUrlEncoded
    @POST(Urls.ChangePassword)
    Call<UserModel> changePassword(@Field("lang") int lang, @Field("user_id") String user_id, @Field("password") String password,
                                   @Field("new_password") String new_password);

    //OrderBox
    @FormUrlEncoded
    @POST(Urls.OrderBox)
    Call<OrdersBoxModel> ordersBox(@Field("user_id") String user_id);
    //MySubOrders
    @FormUrlEncoded
    @POST(Urls.SubOrders)
    Call<SubOrderModel> subOrders(@Field("lang") int lang,@Field("user_id") String user_id, @Field("key") int key);
    //My Products
    @FormUrlEncoded
    @POST(Urls.MyProducts)
    Call<MyProductsModel> myProducts(@Field("lang") int lang, @Field("user_id") String user_id);
    //Specifications
    @FormUrlEncoded
    @POST(Urls.Specifications)
    Call<SpecificationModel> specification(@Field("lang") int lang,@Field("cat_id") int catId);

    //AddProduct
    @Multipart
    @POST(Urls.AddProduct)
    Call<UserModel>addProduct(@Query("lang") int lang, @Query("Fk_User") String Fk_User,@Query("name_ar") String name_ar
            ,@Query("name_en") String name_en,@Query("product_code") String product_code,@Query("bar_code") String bar_code
            ,@Query("fk_brand") int fk_brand,@Query("fk_category") int fk_category
            ,@Query("shortDiscription_ar") String shortDiscription_ar,@Query("shortDiscription_en") String shortDiscription_en
            ,@Query("Price") String Price,@Query("PriceAfterDisc") String PriceAfterDisc,@Query("Qty") String Qty
            ,@Query("shipping_price") String shipping_price,@Query("Attrib") String Attrib,@Query("Type_Piece") int Type_Piece
            ,@Query("TypeProduct") boolean TypeProduct,@Query("Structure") boolean Structure
            ,@Query("CoverDate") String CoverDate
            , @Part List<MultipartBody.Part> IMAGES);
    //EditProduct
    @POST(Urls.EditProduct)
    Call<UserModel>editProduct(@Query("lang") int lang, @Query("Fk_User") String Fk_User,@Query("id_product") int id_product,@Query("name_ar") String name_ar
            ,@Query("name_en") String name_en,@Query("product_code") String product_code,@Query("bar_code") String bar_code
            ,@Query("fk_brand") int fk_brand,@Query("fk_category") int fk_category
            ,@Query("shortDiscription_ar") String shortDiscription_ar,@Query("shortDiscription_en") String shortDiscription_en
            ,@Query("Price") String Price ,@Query("PriceAfterDisc") String PriceAfterDisc,@Query("Qty") String Qty
            ,@Query("shipping_price") String shipping_price,@Query("Attrib") String Attrib,@Query("Type_Piece") int Type_Piece
            ,@Query("TypeProduct") boolean TypeProduct,@Query("Structure") boolean Structure
            ,@Query("is_active") boolean is_active
            ,@Query("CoverDate") String CoverDate,@Query("idmedia") String idmedia);
    //EditProduct (+Media)
    @Multipart
    @POST(Urls.EditProduct)
    Call<UserModel>editProduct(@Query("lang") int lang, @Query("Fk_User") String Fk_User,@Query("id_product") int id_product,@Query("name_ar") String name_ar
            ,@Query("name_en") String name_en,@Query("product_code") String product_code,@Query("bar_code") String bar_code
            ,@Query("fk_brand") int fk_brand,@Query("fk_category") int fk_category
            ,@Query("shortDiscription_ar") String shortDiscription_ar,@Query("shortDiscription_en") String shortDiscription_en
            ,@Query("Price") String Price ,@Query("PriceAfterDisc") String PriceAfterDisc,@Query("Qty") String Qty
            ,@Query("shipping_price") String shipping_price,@Query("Attrib") String Attrib,@Query("Type_Piece") int Type_Piece
            ,@Query("TypeProduct") boolean TypeProduct,@Query("Structure") boolean Structure
            ,@Query("is_active") boolean is_active
            ,@Query("CoverDate") String CoverDate,@Query("idmedia") String idmedia
            , @Part List<MultipartBody.Part> IMAGES);

    //Edit Price
    @POST(Urls.EditProductNew)
    Call<UserModel>EditProductNew(@Query("lang") int lang, @Query("Fk_User") String Fk_User
            ,@Query("id_product") int id_product,@Query("Price") String Price
            ,@Query("PriceAfterDisc") String PriceAfterDisc,@Query("Qty") String Qty
            ,@Query("is_active") boolean is_active);
    //Order details
    @FormUrlEncoded
    @POST(Urls.OrderDetails)
    Call<OrderModel>orderDetails(@Field("lang") int lang,@Field("user_id") String user_id, @Field("order_id") int order_id);
    //Request Order details
    @FormUrlEncoded
    @POST(Urls.RequestOrderDetails)
    Call<RequestOrderModel>requestOrderDetails(@Field("lang") int lang,@Field("user_id") String user_id, @Field("order_id") int order_id);

    //Text
    @FormUrlEncoded
    @POST(Urls.Info)
    Call<TextModel>getText(@Field("lang") int lang,@Field("key") int key);


    // Salaring
    @FormUrlEncoded
    @POST(Urls.Salaring)
    Call<UserModel> salaring(@Field("lang") int lang, @Field("order_id") int order_id, @Field("salary") String salary);

    //with PeceName
    @POST(Urls.Salaring)
    Call<UserModel> salaring(@Query("lang") int lang, @Query("order_id") int order_id
            ,@Query("salary") String salary,@Query("PeceName") String PeceName,@Query("pecenum") String pecenum
            ,@Query("qty") String qty);

}
