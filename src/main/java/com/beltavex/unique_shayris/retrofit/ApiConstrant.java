/*
 * Server endpoint paths, each relative to the base URL that RetroConfig passes to Retrofit.
 */
package com.beltavex.unique_shayris.retrofit;

public class ApiConstrant {
    /**
     * Same host as RetroConfig.BASE_URL, so paths resolve against it.
     */
    public static final String loadImage = "http://shayari-api.example/";
    public static final String getAppList = "app_list.php";
    public static final String addUser = "user.php";
    public static final String getALlImage = "getAllImages.php";
    public static final String PRIVACY_POLICY = "terms_condition_privacy_policy.php";
    public static final String Categorylist = "getcat_list.php";
    public static final String CatList_ByID = "getsub_cat_by_Id.php";
}
