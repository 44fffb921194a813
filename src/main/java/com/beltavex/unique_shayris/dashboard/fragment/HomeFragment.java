/*
 * Shows the category list as a two-column grid and opens a category's detail screen when a cell is
 * tapped. onCreateView binds the views, builds the arc loader, wires the tap handler and, only
 * when the device is online, calls getCategoryDetails. That method shows the loader, requests the
 * category list through Retrofit and, in the callback, parses the JSON into arrayListCat and sets
 * a new HomeAdapter. Every failing branch instead shows the no-data text. The tap handler and the
 * parser share arrayListCat, so a tap reads whatever the last parse put there.
 */
package com.beltavex.unique_shayris.dashboard.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blogspot.atifsoftwares.animatoolib.Animatoo;
import com.leo.simplearcloader.ArcConfiguration;
import com.leo.simplearcloader.SimpleArcDialog;
import com.leo.simplearcloader.SimpleArcLoader;
import com.beltavex.unique_shayris.MyApp;
import com.beltavex.unique_shayris.R;
import com.beltavex.unique_shayris.dashboard.CategoryDetails;
import com.beltavex.unique_shayris.dashboard.adapter.HomeAdapter;
import com.beltavex.unique_shayris.dashboard.model.CatBean;
import com.beltavex.unique_shayris.retrofit.RetroConfig;
import com.beltavex.unique_shayris.util.RecyclerItemClickListener;
import com.beltavex.unique_shayris.util.Utils;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HomeFragment extends Fragment {

    @BindView(R.id.recycleViewCat)
    RecyclerView recycleViewCat;
    @BindView(R.id.txtNodata)
    TextView txtNodata;

    /**
     * Replaced by a new HomeAdapter on each successful load.
     */
    HomeAdapter mAdapter;
    /**
     * The one list the tap handler reads. It is created once, then cleared and refilled in place
     * on each 200 response that has a body.
     */
    ArrayList<CatBean> arrayListCat;
    Unbinder unbinder;
    /**
     * Loader shown for the whole request. Every callback branch dismisses it.
     */
    SimpleArcDialog mDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View rootView = inflater.inflate(
                R.layout.fragment_category, container, false);
        // Must run before the next lines touch recycleViewCat or txtNodata, since those fields
        // stay null until bound.
        unbinder = ButterKnife.bind(this, rootView);
        mDialog = new SimpleArcDialog(getActivity());
        int[] colors = new int[2];
        colors[0] = Color.parseColor("#C29D4E");
        colors[1] = Color.parseColor("#253E66");
        ArcConfiguration configuration = new ArcConfiguration(getActivity());
        configuration.setLoaderStyle(SimpleArcLoader.STYLE.COMPLETE_ARC);
        configuration.setColors(colors);
        mDialog.setConfiguration(configuration);


        // Created before the tap handler below, which looks items up in this list by adapter
        // position.
        arrayListCat=new ArrayList<>();
        recycleViewCat.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        recycleViewCat.addOnItemTouchListener(
                new RecyclerItemClickListener(MyApp.appContext, recycleViewCat ,
                        new RecyclerItemClickListener.OnItemClickListener() {
                            @Override public void onItemClick(View view, int position) {
                                // The tapped cell's position lines up with arrayListCat because
                                // the adapter is built from this same list.
                                CatBean result = arrayListCat.get(position);
                                // CategoryDetails receives the category's title and id as string
                                // extras. For a parsed item {"id":"7","category_name":"Quotes"}
                                // that is title "Quotes" and id "7".
                                startActivity(new Intent(getContext(), CategoryDetails.class)
                                        .putExtra("title", result.getTitle()).putExtra("id", result.getId()));
                                // Called after startActivity so the transition applies to the
                                // launch just made.
                                Animatoo.animateSplit(getActivity());
                            }

                            @Override public void onItemLongClick(View view, int position) {
                            }
                        })
        );

        // Offline, only the message is shown: no request is made, the loader never appears and the
        // grid stays empty without the no-data text.
        if (!Utils.isOnline(getActivity())) {
            Utils.showNoInternetMessage(getActivity());
        } else {
            getCategoryDetails();
        }

        return rootView;
    }


    /**
     * Shows the loader, then runs the category request asynchronously. On Android, Retrofit
     * delivers onResponse and onFailure on the main thread, which is why they can touch views
     * directly.
     */
    public void getCategoryDetails(){
        mDialog.show();
        RetroConfig.retrofit().apiCategorylist()
                .enqueue(new Callback<ResponseBody>() {

                    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
                    @Override
                    public void onResponse(Call<ResponseBody> call,
                                           Response<ResponseBody> response) {
                        System.out.println("--------------resposcode" + response.code());
                        if (response.body() != null) {
                            try {
                                // A body that comes with any code other than 200 is treated as no
                                // data.
                                if (response.code() == 200) {
                                    // Cleared before parsing so a reload does not append
                                    // duplicates. A parse error after this point leaves the list
                                    // empty or partly filled.
                                    arrayListCat.clear();
                                    if (response.body() != null) {
                                        try {
                                            // string() consumes the body, so it is read once here
                                            // and parsed from that string.
                                            String responsejasondata = response.body().string();
                                            JSONObject jobject = new JSONObject(responsejasondata);
                                            System.out.println("----response" + jobject.toString());
                                            // Only status "1" with a "data" array builds the list.
                                            // Status "1" without "data" shows the no-data text.
                                            if (jobject.getString("status").equalsIgnoreCase("1")) {
                                                if (jobject.has("data")) {
                                                    JSONArray jarray = jobject.getJSONArray("data");
                                                    // Each element needs both "category_name" and "id".
                                                    // If either is missing, getString throws
                                                    // JSONException, which skips the adapter step and
                                                    // lands in the outer catch.
                                                    for (int i = 0; i < jarray.length(); i++) {
                                                        JSONObject object = jarray.getJSONObject(i);
                                                        CatBean dataBean = new CatBean();
                                                        dataBean.setTitle(object.getString("category_name"));
                                                        dataBean.setId(object.getString("id"));
                                                        arrayListCat.add(dataBean);
                                                    }

                                                    // A fresh adapter over the same list replaces any
                                                    // earlier one, so the grid redraws from the new
                                                    // data.
                                                    mAdapter = new HomeAdapter(arrayListCat);
                                                    recycleViewCat.setAdapter(mAdapter);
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
                                            // Only a failure while reading the body is caught
                                            // here. JSON errors pass to the outer catch.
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
                                // Catches JSONException from any lookup, such as a missing
                                // "status" key, and anything else thrown while parsing or updating
                                // views.
                                txtNodata.setVisibility(View.VISIBLE);
                                mDialog.dismiss();
                                System.out.println("----eroor" + e);
                                e.printStackTrace();
                            }
                        } else {
                            // Error responses carry no body; hide the loader instead of leaving it up
                            txtNodata.setVisibility(View.VISIBLE);
                            mDialog.dismiss();
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        // Called for network errors or when the request cannot be made or its
                        // response cannot be processed. No response code is available here.
                        txtNodata.setVisibility(View.VISIBLE);
                        mDialog.dismiss();
                    }
                });
    }


}
