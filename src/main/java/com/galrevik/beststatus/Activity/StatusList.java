package com.galrevik.beststatus.Activity;

import android.app.Activity;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galrevik.beststatus.Adapter.StatusListAdatper;
import com.galrevik.beststatus.Model.Categories;

/**
 * Lists one category's statuses. The static fields hold the shown tab, category index and catbg,
 * which StatusListAdatper reads for favourite keys and ViewStatus extras.
 */
public class StatusList extends Activity {
    public static int tabPos, catPos;
    public static String catbg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Categories category = (Categories) getIntent().getSerializableExtra("category");
        tabPos = getIntent().getIntExtra("tabPos", 0);
        catPos = getIntent().getIntExtra("catPos", 0);
        catbg = category.getCatbg();
        setTitle(category.getCatnm());

        RecyclerView recyclerView = new RecyclerView(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new StatusListAdatper(this, category.getCategorieslist()));
        setContentView(recyclerView);
    }
}
