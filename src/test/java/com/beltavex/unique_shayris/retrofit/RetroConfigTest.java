/*
 * Sends each RetroAPI call from RetroConfig.retrofit() synchronously and parses the raw body as
 * JSON. It covers the category list, the shayaris of categories "1" and "2", and adding a user.
 * That user's token must then be the only entry in the inherited api's gcmIds().
 */
package com.beltavex.unique_shayris.retrofit;

import static org.junit.Assert.assertEquals;

import com.beltavex.unique_shayris.StandInTest;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;

import java.util.Collections;

import retrofit2.Call;
import okhttp3.ResponseBody;

public class RetroConfigTest extends StandInTest {

    private static JSONObject answer(Call<ResponseBody> call) throws Exception {
        // execute blocks on the calling thread, so no looper idling is needed. Retrofit gives a
        // null body for an unsuccessful response, so a non-2xx answer fails here with a
        // NullPointerException.
        return new JSONObject(call.execute().body().string());
    }

    @Test
    public void callsReachTheStandInAndComeBack() throws Exception {
        RetroAPI client = RetroConfig.retrofit();
        JSONArray categories = answer(client.apiCategorylist()).getJSONArray("data");
        assertEquals(2, categories.length());
        assertEquals("Love", categories.getJSONObject(0).getString("category_name"));

        JSONObject love = answer(client.apiCatList_ByID("1"));
        assertEquals("1", love.getString("status"));
        assertEquals("Doosri shayari", love.getJSONArray("data").getJSONObject(1).getString("name"));
        assertEquals("0", answer(client.apiCatList_ByID("2")).getString("status"));

        assertEquals("1", answer(client.addUser("device token 1")).getString("status"));
        assertEquals(Collections.singletonList("device token 1"), api.gcmIds());
    }
}
