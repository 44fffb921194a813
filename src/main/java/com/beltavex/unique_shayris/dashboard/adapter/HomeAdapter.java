/*
 * Adapts a list of CatBean items to a RecyclerView, inflating item_home for each cell and writing
 * the item's title into its txtCatName view.
 */
package com.beltavex.unique_shayris.dashboard.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.beltavex.unique_shayris.R;
import com.beltavex.unique_shayris.dashboard.model.CatBean;

import java.util.ArrayList;

/**
 * Shows each category's title in a grid cell; taps are handled by the list's touch listener.
 */
public class HomeAdapter extends RecyclerView.Adapter<HomeAdapter.ViewHolder> {
    /**
     * This is the caller's list itself, not a copy. It is read on every bind and count, so changes
     * to it appear only after the adapter is notified.
     */
    ArrayList<CatBean> catBeansList;

    public HomeAdapter(ArrayList<CatBean> catBeans) {
        catBeansList = catBeans;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.txtCatName.setText(catBeansList.get(position).getTitle());
    }

    @Override
    public int getItemCount() {
        return catBeansList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView txtCatName;

        public ViewHolder(View itemView) {
            super(itemView);
            // Looked up once per holder, so binding only sets text.
            txtCatName = itemView.findViewById(R.id.txtCatName);
        }
    }
}
