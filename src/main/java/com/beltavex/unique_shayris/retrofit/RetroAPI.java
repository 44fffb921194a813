/*
 * Retrofit service for the server endpoints. Each method returns a raw ResponseBody call that the
 * caller enqueues or executes and parses itself.
 */
package com.beltavex.unique_shayris.retrofit;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface RetroAPI {

    @GET(ApiConstrant.getAppList)
    Call<ResponseBody> getAppList();

    @GET(ApiConstrant.Categorylist)
    Call<ResponseBody> apiCategorylist();

    /**
     * cat_id is added to the query string, e.g. getsub_cat_by_Id.php?cat_id=5.
     */
    @GET(ApiConstrant.CatList_ByID)
    Call<ResponseBody> apiCatList_ByID(@Query("cat_id") String cat_id);

    /**
     * Sends gcm_id as a form-encoded POST body field.
     */
    @FormUrlEncoded
    @POST(ApiConstrant.addUser)
    Call<ResponseBody> addUser(@Field("gcm_id") String gcm_id);

    @GET(ApiConstrant.getALlImage)
    Call<ResponseBody> getAllImage();


}
