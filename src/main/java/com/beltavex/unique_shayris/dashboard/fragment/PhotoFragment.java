/*
 * Fetches a list of category names from a remote endpoint and shows them in recycleViewCat through
 * PhotoAdatper. A loader dialog shows while the request runs. Binding, layout setup and the
 * request all happen in onCreateView, in that order, so the views exist before the callback uses
 * them. The callback fills arrayListCat with one CatBean per entry, setting only its title, and
 * passes that list to a new adapter. Every outcome other than a parsed data array makes txtNodata
 * visible.
 */
package com.beltavex.unique_shayris.dashboard.fragment;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.leo.simplearcloader.ArcConfiguration;
import com.leo.simplearcloader.SimpleArcDialog;
import com.leo.simplearcloader.SimpleArcLoader;
import com.beltavex.unique_shayris.R;
import com.beltavex.unique_shayris.dashboard.adapter.PhotoAdatper;
import com.beltavex.unique_shayris.dashboard.model.CatBean;
import com.beltavex.unique_shayris.retrofit.RetroConfig;
import com.beltavex.unique_shayris.util.Utils;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PhotoFragment extends Fragment {
    Unbinder unbinder;
    @BindView(R.id.recycleViewCat)
    RecyclerView recycleViewCat;
    ArrayList<CatBean> arrayListCat;
    PhotoAdatper mAdapter;
    SimpleArcDialog mDialog;
    @BindView(R.id.txtNodata)
    TextView txtNodata;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View rootView = inflater.inflate(R.layout.fragment_category, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        mDialog = new SimpleArcDialog(getActivity());
        int[] colors = new int[2];
        colors[0] = Color.parseColor("#C29D4E");
        colors[1] = Color.parseColor("#253E66");
        ArcConfiguration configuration = new ArcConfiguration(getActivity());
        configuration.setLoaderStyle(SimpleArcLoader.STYLE.COMPLETE_ARC);
        configuration.setColors(colors);
        mDialog.setConfiguration(configuration);
        arrayListCat = new ArrayList<>();
        // The layout manager is set here, before the callback attaches any adapter.
        Utils.layoutManagerGridView(getActivity(), recycleViewCat, 1);
        // When offline, the request is skipped and txtNodata keeps the visibility set in the
        // layout.
        if (!Utils.isOnline(getActivity())) {
            Utils.showNoInternetMessage(getActivity());
        } else {
            getAllImages();
        }
        return rootView;
    }

    /**
     * Shows the dialog and requests the categories. Every response or failure path dismisses the
     * dialog.
     */
    public void getAllImages() {
        mDialog.show();
        RetroConfig.retrofit().getAllImage().enqueue(new Callback<ResponseBody>() {
            @RequiresApi(api = Build.VERSION_CODES.KITKAT)
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.body() != null) {
                    try {
                        if (response.code() == 200) {
                            // Clearing first stops a repeated call from appending to the list that
                            // the previous adapter holds.
                            arrayListCat.clear();
                            if (response.body() != null) {
                                try {
                                    String jsonResponse = response.body().string();
                                    JSONObject object = new JSONObject(jsonResponse);
                                    System.out.println("----response" + object.toString());
                                    // The data is read only when status equals "1", ignoring case.
                                    // A missing status key throws JSONException into the outer
                                    // catch.
                                    if (object.getString("status").equalsIgnoreCase("1")) {
                                        if (object.has("data")) {
                                            JSONArray array = object.getJSONArray("data");
                                            // Only category_name is read. An entry without it
                                            // throws JSONException, which is caught below. Earlier
                                            // entries stay in the list, txtNodata shows, and no
                                            // adapter is set.
                                            for (int i = 0; i < array.length(); i++) {
                                                JSONObject object1 = array.getJSONObject(i);
                                                CatBean bean = new CatBean();
                                                bean.setTitle(object1.getString("category_name"));
                                                arrayListCat.add(bean);
                                            }
                                            // The argument order here is list first, then context.
                                            mAdapter = new PhotoAdatper(arrayListCat,getActivity());
                                            recycleViewCat.setAdapter(mAdapter);
                                            mDialog.dismiss();
                                        } else {
                                            // A status-1 reply without a data key is handled like
                                            // a failure.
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
                        // This catch takes JSONException and any runtime error from parsing or
                        // from the view updates.
                        txtNodata.setVisibility(View.VISIBLE);
                        mDialog.dismiss();
                        System.out.println("----eroor" + e);
                        e.printStackTrace();
                    }
                } else {
                    // Error responses have no body; they show the no-data text too.
                    txtNodata.setVisibility(View.VISIBLE);
                    mDialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Network and request errors also show the no-data text.
                txtNodata.setVisibility(View.VISIBLE);
                mDialog.dismiss();
            }
        });
    }

}
