/*
 * Lists the text entries of one category fetched from the server. onCreate binds the views and
 * configures the arc loading dialog. It then reads the category id from the intent extras and,
 * only when the device is online, calls getCategoryDetails. That method shows the dialog, sends
 * the request and, in the callback, parses a JSON body whose "status" must be "1" and whose "data"
 * array gives one name per entry. The names refill arrayListCat and a fresh adapter is attached;
 * on success and on each error branch the callback dismisses the dialog, and every error branch
 * shows the no-data text.
 */
package com.beltavex.unique_shayris.dashboard;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blogspot.atifsoftwares.animatoolib.Animatoo;
import com.leo.simplearcloader.ArcConfiguration;
import com.leo.simplearcloader.SimpleArcDialog;
import com.leo.simplearcloader.SimpleArcLoader;
import com.beltavex.unique_shayris.R;
import com.beltavex.unique_shayris.dashboard.adapter.CategoryDetailsAdapter;
import com.beltavex.unique_shayris.dashboard.model.CatDetailsBean;
import com.beltavex.unique_shayris.retrofit.RetroConfig;
import com.beltavex.unique_shayris.util.AddMob;
import com.beltavex.unique_shayris.util.Utils;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CategoryDetails extends AppCompatActivity {


    /**
     * Category id taken from the "id" extra; it stays null when the intent has no extras and is
     * passed to the request as it is.
     */
    String ID;

    @BindView(R.id.recycleViewDetails)
    RecyclerView recycleViewDetails;

    @BindView(R.id.txtNodata)
    TextView txtNodata;

    CategoryDetailsAdapter adapter;
    ArrayList<CatDetailsBean> arrayListCat;

    /**
     * Loading dialog shown while a request is in flight; it is configured in onCreate before any
     * request can start.
     */
    SimpleArcDialog mDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details);
        ButterKnife.bind(this);

        // The toolbar title comes from the "title" extra of the launching intent.
        Utils.setupToolbar(this, getIntent().getStringExtra("title"), true);


        mDialog = new SimpleArcDialog(this);
        // The two colors handed to the loader configuration below.
        int[] colors = new int[2];
        colors[0] = Color.parseColor("#C29D4E");
        colors[1] = Color.parseColor("#253E66");

        ArcConfiguration configuration = new ArcConfiguration(getApplicationContext());
        configuration.setLoaderStyle(
                SimpleArcLoader.STYLE.COMPLETE_ARC
        );
        configuration.setColors(colors);
        mDialog.setConfiguration(configuration);

        // Created before any request, so the callback can clear and refill this same list.
        arrayListCat = new ArrayList<>();

        // Ads are loaded here in every case and again below when online, so an online start calls
        // loadData twice.
        AddMob.loadData(CategoryDetails.this.getApplicationContext());


        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            ID = extras.getString("id");
        }

        // When offline, only a message is shown: no request is made, the dialog never appears and
        // the list stays empty, with no retry.
        if (!Utils.isOnline(getApplicationContext())) {
            Utils.showNoInternetMessage(getApplicationContext());
        } else {
            getCategoryDetails(ID);
            AddMob.loadData(CategoryDetails.this.getApplicationContext());

        }

    }

    /**
     * Returns at once; the Retrofit callback later updates the views on the main thread and
     * dismisses the dialog shown here.
     */
    public void getCategoryDetails(String id) {

        mDialog.show();

        // The call yields the raw response body, which is parsed by hand below instead of being
        // mapped to a model.
        RetroConfig.retrofit().apiCatList_ByID(id).enqueue(new Callback<ResponseBody>() {

            @RequiresApi(api = Build.VERSION_CODES.KITKAT)
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.body() != null) {
                    try {
                        // Cleared before parsing, so a repeated call does not append to earlier
                        // results.
                        arrayListCat.clear();
                        if (response.code() == 200) {
                            if (response.body() != null) {
                                try {
                                    // string() reads the whole body and can throw IOException,
                                    // which the inner catch turns into the no-data state.
                                    String res = response.body().string();
                                    JSONObject jsonObject = new JSONObject(res);
                                    System.out.println("----response" + jsonObject.toString());
                                    // Example: {"status":"1","data":[{"name":"A"},{"name":"B"}]}
                                    // yields two beans titled A and B. A status of "0" or a
                                    // missing "data" key shows the no-data text, and a missing
                                    // "status" key throws, which the outer catch handles.
                                    if (jsonObject.getString("status").equalsIgnoreCase("1")) {
                                        txtNodata.setVisibility(View.GONE);
                                        if (jsonObject.has("data")) {
                                            JSONArray userinfo = jsonObject.getJSONArray("data");

                                            for (int i = 0; i < userinfo.length(); i++) {

                                                JSONObject jsonObjectList = userinfo.getJSONObject(i);

                                                CatDetailsBean categoryBean = new CatDetailsBean();

                                                // Only "name" is read; an entry without it throws
                                                // JSONException, which sends the whole response to
                                                // the outer catch.
                                                categoryBean.setTitle(jsonObjectList.getString("name"));

                                                arrayListCat.add(categoryBean);
                                            }
                                            // A new adapter and layout manager are attached on
                                            // every successful response instead of notifying an
                                            // existing adapter.
                                            adapter = new CategoryDetailsAdapter(arrayListCat);
                                            recycleViewDetails.setAdapter(adapter);
                                            recycleViewDetails.setLayoutManager(new LinearLayoutManager(CategoryDetails.this));
                                            mDialog.dismiss();

                                        } else {
                                            txtNodata.setVisibility(View.VISIBLE);
                                            mDialog.dismiss();
                                        }
                                    } else {
                                        txtNodata.setVisibility(View.VISIBLE);
                                        mDialog.dismiss();
                                    }
                                } catch (IOException e) {
                                    e.printStackTrace();
                                    txtNodata.setVisibility(View.VISIBLE);
                                    mDialog.dismiss();
                                    System.out.println("----eroor" + e);
                                }
                            }
                        } else {
                            txtNodata.setVisibility(View.VISIBLE);
                            mDialog.dismiss();
                        }
                    } catch (Exception e) {

                        // Catches JSON errors and anything else thrown while parsing or binding,
                        // and ends the same way as the other failure branches.
                        System.out.println("----eroor" + e);
                        e.printStackTrace();
                        txtNodata.setVisibility(View.VISIBLE);
                        mDialog.dismiss();
                    }
                } else {
                    // error responses have no body; show the empty state instead of a stuck loader
                    txtNodata.setVisibility(View.VISIBLE);
                    mDialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Reached when the request could not be made or no response arrived; it shows the
                // same empty state as a bad response.
                txtNodata.setVisibility(View.VISIBLE);
                mDialog.dismiss();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // The default back handling finishes this screen; the dashboard is then started again with
        // the split transition from the animation library.
        super.onBackPressed();
        Intent i = new Intent(this, Dashboard.class);
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(i);
        Animatoo.animateSplit(this);
    }


}
