/*
 * Collects the server addresses and endpoint names that ServiceApi posts to, plus a nested set of
 * parameter-name strings.
 */
package com.brareto.providerspare.Network;

public class Urls {
    /**
     * Ends with a slash, which Retrofit requires of a base URL and which makes a relative name
     * such as Login resolve under this path instead of replacing its last segment.
     */
    public static final String ENDPOINT = "https://market-api.example/VehicleSupportSellerApp/";
    /**
     * A second host prefix, also ending in a slash, so a relative file name appended to it lands
     * inside that directory.
     */
    public static final String HTTTPIMG = "https://media-host.example/syana/";

    /**
     * The endpoint names below are relative, with no leading slash; a leading slash would resolve
     * against the host root and drop the base URL's path. Each value must match the server's route
     * spelling exactly.
     */
    public static final String Login = "Login";
    public static final String Register = "Register";
    public static final String Countries = "GetCountries";
    public static final String Cities = "GetCitiesOfCountry";
    public static final String Categories = "GetCategories";
    public static final String Brands = "AllBrand";
    public static final String Logout = "Logout";
    public static final String Profile = "GetSellerInfo";
    /**
     * Shared by editPerson and both editCompany overloads, which differ only in the parameters
     * they send.
     */
    public static final String EditProfile = "UpdateUser";
    public static final String ForgetPassword = "SendCode";
    public static final String ResetPassword = "ResetPassword";
    public static final String ChangePassword = "ChangePassword";
    public static final String OrderBox = "SellerOrdersCount";
    public static final String SubOrders = "GetSellerOrders";
    public static final String MyProducts = "GetSelerProducts";
    public static final String Specifications = "GetUunitOfCategory";
    public static final String AddProduct = "AddProduct";
    /**
     * Shared by both editProduct overloads, with and without image parts.
     */
    public static final String EditProduct = "EditProduct";
    public static final String Info = "GetAppPages";
    public static final String OrderDetails = "GetOrderDetials";
    public static final String RequestOrderDetails = "GetCustomerOrderData";
    public static final String ProductData = "GetProductData";
    /**
     * Shared by both salaring overloads, one form-encoded and one sending everything in the query
     * string.
     */
    public static final String Salaring = "AddSalary";
    public static final String EditProductNew = "EditProductNew";
    public static final String UserMsgs = "GetListMsgOfUser";

    // Get Location Lang and Lat
    public static final String GETLOCATION = "geocode/json?sensor=true";


    /**
     * Plain parameter-name strings; ServiceApi writes its names as literals instead of using
     * these, so changing a value here changes no request in ServiceApi.
     */
    public static class Keys {

        public static final String user_id = "user_id";
        public static final String code = "code";
        public static final String name = "name";
        public static final String lat = "lat";
        public static final String lng = "lng";
        public static final String email = "email";
        public static final String address = "address";
        public static final String service_id = "service_id";
        public static final String permit = "permit";
        public static final String avatar = "avatar";
        public static final String description = "description";
        public static final String images = "images";
        public static final String lang = "lang";
        public static final String device_id = "device_id";
        public static final String mobile = "mobile";
        public static final String msg = "msg";
        public static final String rate = "rate";
        public static final String content = "content";
        public static final String password = "password";
        public static final String new_password = "new_password";
        public static final String order_id ="order_id";
        public static final String identity = "identity";
        public static final String verification_code = "verification_code";
        public static final String language = "language";
    }
}
