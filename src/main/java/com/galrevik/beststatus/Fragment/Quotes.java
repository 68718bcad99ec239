/*
 * The Quotes tab, at pager index 1. It parses quotes.json straight into a LatestStatus array and
 * shows it through LatestListAdatper. It redraws every row on resume so that favourite buttons
 * match the database.
 */
package com.galrevik.beststatus.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galrevik.beststatus.Adapter.LatestListAdatper;
import com.galrevik.beststatus.Model.LatestStatus;

import java.util.Arrays;

public class Quotes extends Fragment {
    /**
     * Kept as a field so onResume can redraw the rows; onCreateView sets it first.
     */
    private LatestListAdatper adapter;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // quotes.json is a flat array with no categories; Arrays.asList wraps it as a fixed-size
        // list.
        adapter = new LatestListAdatper(getContext(), Arrays.asList(CategoryTab.read(getContext(), "quotes.json", LatestStatus[].class)));
        RecyclerView recyclerView = new RecyclerView(getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        return recyclerView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Favourites removed on the Favourites screen show as not saved again.
        adapter.notifyDataSetChanged();
    }
}
