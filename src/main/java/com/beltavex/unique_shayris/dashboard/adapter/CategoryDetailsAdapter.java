/*
 * Recycler adapter that shows one row per CatDetailsBean title and gives each row copy, edit,
 * share and messaging actions. onCreateViewHolder inflates the row layout, and the holder binds
 * its views. onBindViewHolder sets the title, starts a move animation, applies fixed colors and
 * backgrounds, and runs a row animation. It also installs four click listeners that read the title
 * at the bound position. Resources, clipboard access and the edit screen all go through the
 * application context stored in MyApp, so that field must be set before the adapter is built.
 */
package com.beltavex.unique_shayris.dashboard.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.beltavex.unique_shayris.MyApp;
import com.beltavex.unique_shayris.R;
import com.beltavex.unique_shayris.dashboard.model.CatDetailsBean;
import com.beltavex.unique_shayris.editinh.EditImageActivity;
import com.beltavex.unique_shayris.util.Utils;
import com.varunest.sparkbutton.SparkButton;

import java.util.ArrayList;

public class CategoryDetailsAdapter extends RecyclerView.Adapter<CategoryDetailsAdapter.ViewHolder> {


    /**
     * Held by reference, not copied; CategoryDetails passes its arrayListCat here, so the adapter
     * sees any later change to that list.
     */
    ArrayList<CatDetailsBean> catBeansList;

    Context context;
    int lastPosition = -1;
    Animation animMove;

    /**
     * Number of main menu states
     */
    private static final int COUNT = 20;
    private Context mContext;


    /**
     * Main menu's item open/close states
     */
    private boolean[] mMenuStatesOpen =
            new boolean[]{true, true, false, true, false, true, false, true, false, true, true, true, false, true, false, true, false, true, false, true};

    /**
     * Main menu's states: position in list and mean angle of items
     */
    private int[] mPositions =
            new int[COUNT];
    private double[] mAngles =
            new double[COUNT];


    public CategoryDetailsAdapter(ArrayList<CatDetailsBean> contactRosterBeanList) {
        catBeansList = contactRosterBeanList;

        // Uses the static application context instead of the parent's context, so starting an
        // activity from it needs FLAG_ACTIVITY_NEW_TASK, as the listeners below add.
        context = MyApp.appContext;
    }


    @Override
    public CategoryDetailsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cat_list_details_item, parent, false);
        return new CategoryDetailsAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CategoryDetailsAdapter.ViewHolder holder, final int position) {

        holder.txtTitle.setText(catBeansList.get(position).getTitle());

        // The animation is reloaded on every bind and kept in one shared field, which holds only
        // the most recent instance.
        animMove = AnimationUtils.loadAnimation(context, R.anim.move);
        holder.txtTitle.startAnimation(animMove);


        if (position % 2 == 1) {
            holder.linerAdd.setBackgroundColor(Color.parseColor("#8a52a7"));
            holder.viewLayout.setBackgroundColor(Color.parseColor("#8a52a7"));
            holder.mainLayout.setBackground(context.getResources().getDrawable(R.drawable.background_blue));
        } else {
            holder.mainLayout.setBackground(context.getResources().getDrawable(R.drawable.background_blue));
            holder.viewLayout.setBackgroundColor(Color.parseColor("#8a52a7"));
            holder.linerAdd.setBackgroundColor(Color.parseColor("#8a52a7"));
        }

        Utils.setAnimation1(context, holder.itemView, position);

        // Each listener captures the position it was bound with; listeners are replaced on every
        // rebind, so a recycled row does not keep an earlier row's action.
        holder.btnCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                setClipboard(context, catBeansList.get(position).getTitle());

            }
        });

        holder.btnEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The editor is opened with no extras, so the row's title is not passed to it.
                Utils.showMessage(context, "Please Wait...");
                Intent intent = new Intent(context, EditImageActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        });

        holder.btnShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.share(context, catBeansList.get(position).getTitle());
            }
        });


        holder.btnWhatup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Builds a plain-text send intent limited to one fixed messaging package and wraps
                // it in a chooser. The text is the title, four newlines, and a store link built
                // from this app's package name.
                String app_PackageName = context.getPackageName();
                Intent sendIntent = new Intent();
                sendIntent.setType("text/plain");
                sendIntent.setPackage("com.whatsapp");
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                sendIntent.putExtra(Intent.EXTRA_TEXT, catBeansList.get(position).getTitle() + "\n\n\n\n" + "For More Status download my  " + context.getResources().getString(R.string.app_name) + " App at: https://play.google.com/store/apps/details?id=" + app_PackageName);
                sendIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

                // Started from the clicked view's context, which is the context the row was
                // inflated with, not the application context the other actions use.
                v.getContext().startActivity(Intent.createChooser(sendIntent, "send"));


            }
        });

    }

    /**
     * Copies the title with a store link appended. For example, "Hello" becomes "Hello", two
     * spaces, two newlines, then "Check out <app name> App at: " followed by the link.
     */
    private void setClipboard(Context context, String text) {
        String app_PackageName = context.getPackageName();
        String finalText = text + "  " + "\n\n" + "Check out " + context.getResources().getString(R.string.app_name) + " App at: https://play.google.com/store/apps/details?id=" + app_PackageName;
        // Below API 11 only the older text clipboard exists; from API 11 on, the ClipData API is
        // used with the label "Copied Text".
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
            android.text.ClipboardManager clipboard = (android.text.ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard.setText(finalText);
        } else {
            android.content.ClipboardManager clipboard = (android.content.ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            android.content.ClipData clip = android.content.ClipData.newPlainText("Copied Text", finalText);
            clipboard.setPrimaryClip(clip);
        }
        Utils.showMessage(context, "Copied Text");
    }

    @Override
    public int getItemCount() {
        // The count is read straight from the shared list, so that list must change only together
        // with a matching notify call on this adapter.
        return catBeansList.size();
    }


    /**
     * Row holder whose annotated fields are filled from cat_list_details_item when it is
     * constructed.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public View view;
        public int position;

        @BindView(R.id.mainLayout)
        LinearLayout mainLayout;

        @BindView(R.id.viewLayout)
        View viewLayout;

        @BindView(R.id.linerAdd)
        LinearLayout linerAdd;

        @BindView(R.id.linerWhatUp)
        LinearLayout linerWhatUp;

        @BindView(R.id.linerCopy)
        LinearLayout linerCopy;

        @BindView(R.id.linerShare)
        LinearLayout linerShare;

        @BindView(R.id.main)
        RelativeLayout main;

        @BindView(R.id.linerEdit)
        LinearLayout linerEdit;

        @BindView(R.id.linerZoom)
        LinearLayout linerZoom;


        @BindView(R.id.txtTitle)
        TextView txtTitle;

        @BindView(R.id.btnWhatup)
        SparkButton btnWhatup;

        @BindView(R.id.btnCopy)
        SparkButton btnCopy;

        @BindView(R.id.btnShare)
        SparkButton btnShare;

        @BindView(R.id.btnEdit)
        SparkButton btnEdit;


        public ViewHolder(View itemView) {
            super(itemView);

            // Binding happens in the constructor, so every annotated field is non-null once the
            // holder exists; a missing id in the row layout throws here.
            ButterKnife.bind(this, itemView);
        }

    }

}
