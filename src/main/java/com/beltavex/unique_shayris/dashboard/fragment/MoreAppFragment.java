/*
 * Shows a list of apps fetched from a remote endpoint, each row with an icon, a name and an
 * install link that opens the app's store listing. onCreateView inflates the layout, binds the
 * views and builds the loader dialog. onViewCreated then sets the layout manager and, when the
 * device is online, calls getAppList. The network callback parses the JSON into arrayListCat and
 * wraps that same list in a new TrendingAdapter, so the fragment and the adapter share one list.
 * onDestroyView releases the bindings made in onCreateView.
 */
package com.beltavex.unique_shayris.dashboard.fragment;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.leo.simplearcloader.ArcConfiguration;
import com.leo.simplearcloader.SimpleArcDialog;
import com.leo.simplearcloader.SimpleArcLoader;
import com.beltavex.unique_shayris.R;
import com.beltavex.unique_shayris.dashboard.model.CatBean;
import com.beltavex.unique_shayris.retrofit.RetroConfig;
import com.beltavex.unique_shayris.util.AddBean;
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

public class MoreAppFragment extends Fragment {
    Unbinder unbinder;
    @BindView(R.id.recyclerMore)
    RecyclerView recyclerMore;
    TrendingAdapter trendingAdapter;
    ArrayList<AddBean> addBeansList;
    SimpleArcDialog mDialog;
    /**
     * Holds the parsed app entries. It is created empty in onCreateView, cleared at the start of
     * each 200 response and passed by reference to the adapter.
     */
    ArrayList<CatBean> arrayListCat;

    @SuppressLint("ResourceAsColor")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View rootView = inflater.inflate(R.layout.fragment_more, container, false);
        // Binding has to happen here, before onViewCreated touches recyclerMore. The returned
        // Unbinder is released in onDestroyView.
        unbinder = ButterKnife.bind(this, rootView);
        // The loader dialog is built once per view here and is shown and dismissed by getAppList.
        mDialog = new SimpleArcDialog(getActivity());
        // These are the two arc colors for the loader, parsed from hex strings. Color.parseColor
        // throws IllegalArgumentException on a malformed string.
        int[] colors = new int[2];
        colors[0] = Color.parseColor("#C29D4E");
        colors[1] = Color.parseColor("#253E66");
        ArcConfiguration configuration = new ArcConfiguration(getActivity());
        configuration.setLoaderStyle(SimpleArcLoader.STYLE.COMPLETE_ARC);
        configuration.setColors(colors);
        mDialog.setConfiguration(configuration);
        arrayListCat = new ArrayList<>();
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        addBeansList = new ArrayList<>();
        // The layout manager is set up front. The adapter only arrives later, from the network
        // callback.
        recyclerMore.setLayoutManager(new LinearLayoutManager(getActivity()));
        // When offline, no request is made, and the recycler stays without an adapter.
        if (!Utils.isOnline(getActivity())) {
            Utils.showNoInternetMessage(getActivity());
        } else {
            getAppList();
        }
    }

    /**
     * Shows the dialog and requests the app list. Every path that reaches a response or a failure
     * dismisses it.
     */
    public void getAppList() {
        mDialog.show();
        // The request runs asynchronously. Both callbacks touch views and the dialog directly, so
        // they rely on being delivered on the main thread.
        RetroConfig.retrofit().getAppList().enqueue(new Callback<ResponseBody>() {
            @RequiresApi(api = Build.VERSION_CODES.KITKAT)
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.body() != null) {
                    try {
                        // Only status 200 is parsed. Any other code that still carries a body,
                        // such as 204, falls to the else branch and only closes the dialog.
                        if (response.code() == 200) {
                            // Clearing before parsing stops a repeated call from appending
                            // duplicates to the list that the previous adapter still holds.
                            arrayListCat.clear();
                            if (response.body() != null) {
                                try {
                                    // string() reads the whole body once and may throw
                                    // IOException, which the catch below handles. The body cannot
                                    // be read a second time.
                                    String jsonResponse = response.body().string();
                                    JSONObject object = new JSONObject(jsonResponse);
                                    System.out.println("----response" + object.toString());
                                    // The data is read only when status equals "1", ignoring case.
                                    // A missing status key throws JSONException, which reaches the
                                    // outer catch.
                                    if (object.getString("status").equalsIgnoreCase("1")) {
                                        if (object.has("data")) {
                                            JSONArray array = object.getJSONArray("data");
                                            // Each element needs name, image and url keys. For
                                            // example, if the third of three entries lacks url,
                                            // the first two beans stay in arrayListCat, the outer
                                            // catch closes the dialog, and no new adapter is set.
                                            for (int i = 0; i < array.length(); i++) {
                                                JSONObject object1 = array.getJSONObject(i);
                                                CatBean bean = new CatBean();
                                                bean.setName(object1.getString("name"));
                                                bean.setImage(object1.getString("image"));
                                                bean.setUrl(object1.getString("url"));
                                                arrayListCat.add(bean);
                                            }
                                            // A fresh adapter is created on every successful load
                                            // instead of notifying the old one. An empty data
                                            // array still yields an adapter with zero rows.
                                            trendingAdapter = new TrendingAdapter(getActivity(), arrayListCat);
                                            recyclerMore.setAdapter(trendingAdapter);
                                            // The layout animation is set after setAdapter and
                                            // plays when the recycler next lays out its children.
                                            LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(getActivity(), R.anim.layout_animation_slide_from_bottom);
                                            recyclerMore.setLayoutAnimation(controller);
                                            mDialog.dismiss();
                                        } else {
                                            mDialog.dismiss();
                                        }
                                    } else {
                                        mDialog.dismiss();
                                    }
                                } catch (IOException e) {
                                    e.printStackTrace();
                                    mDialog.dismiss();
                                    System.out.println("----eroor" + e);
                                }
                            }
                        } else {
                            mDialog.dismiss();
                        }
                    } catch (Exception e) {
                        mDialog.dismiss();
                        System.out.println("----eroor" + e);
                        e.printStackTrace();
                    }
                } else {
                    // Error responses have no body.
                    mDialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                mDialog.dismiss();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // From here until the next onCreateView binds again, recyclerMore is null.
        unbinder.unbind();
    }

    /**
     * Adapter over the shared CatBean list. Each row shows the entry's image and name, plus an
     * install link.
     */
    public class TrendingAdapter extends RecyclerView.Adapter<TrendingAdapter.VideoViewHolder> {
        private ArrayList<CatBean> items = new ArrayList<>();
        Context context;

        // Constructor
        public TrendingAdapter(Context context, ArrayList<CatBean> items1) {
            this.context = context;
            // This replaces the empty initializer list, so items is the caller's own list, not a
            // copy.
            this.items = items1;
        }

        @Override
        public VideoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // attachToRoot is false because RecyclerView attaches the row itself.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_more, parent, false);
            return new VideoViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final VideoViewHolder holder, final int position) {
            String imageUrl = items.get(position).getImage();
            Utils.setImages1(holder.itemView.getContext(), imageUrl, holder.ivProfilePic);
            // Each bind sets a new listener, replacing the one from the holder's previous
            // position. The listener captures position, so a click reads the entry that was bound
            // at that time.
            holder.txtInstall.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    AddMob.loadData(holder.itemView.getContext());
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("market://details?id=" + items.get(position).getUrl())));
                    } catch (android.content.ActivityNotFoundException anfe) {
                        // If no activity handles the market: scheme, the same id goes to the
                        // store's web page. If that also has no handler, the exception propagates.
                        startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("https://play.google.com/store/apps/details?id=" + items.get(position).getUrl())));
                    }
                }
            });
            holder.tvProfileName.setText(items.get(position).getName());
            // lastPosition only grows, so a row animates only the first time its position passes
            // the highest one seen. For example, binding 0, 1 and 2 animates all three, but
            // rebinding 1 afterwards does not.
            if (position > lastPosition) {
                Animation animation = AnimationUtils.loadAnimation(holder.itemView.getContext(), R.anim.item_animation_scale);
                holder.itemView.startAnimation(animation);
                lastPosition = position;
            }
            if (position % 2 == 1) {
                holder.mainLayout.setBackground(context.getResources().getDrawable(R.drawable.background_blue));
            } else {
                holder.mainLayout.setBackground(context.getResources().getDrawable(R.drawable.background_blue));
            }
            // Every bind, including rebinds while scrolling, flips the icon from 180 to 0 degrees
            // around the Y axis over one second.
            ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(holder.ivProfilePic, "rotationY", 180.0f, 0f);
            objectAnimator.setDuration(1000L);
            objectAnimator.start();
        }

        /**
         * Starting at -1 lets position 0 count as new on its first bind.
         */
        int lastPosition = -1;

        /**
         * This empties the shared list in place, so the fragment's arrayListCat empties too. The
         * adapter is not notified, so the caller has to trigger the refresh.
         */
        public void clearData() {
            if (items != null) {
                items.clear();
            }
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getItemViewType(int position) {
            // Every position is its own view type, so a holder is reused only for that same
            // position.
            return position;
        }

        public int getItemCount() {
            return items.size();
        }

        /**
         * ButterKnife fills the four annotated fields from the row view in the constructor.
         */
        public class VideoViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.tvProfileName)
            TextView tvProfileName;
            @BindView(R.id.txtInstall)
            TextView txtInstall;
            @BindView(R.id.ivProfilePic)
            ImageView ivProfilePic;
            @BindView(R.id.mainLayout)
            LinearLayout mainLayout;

            VideoViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }


}
