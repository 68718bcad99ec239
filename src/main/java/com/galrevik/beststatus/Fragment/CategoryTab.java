/*
 * Builds the list screen shared by the Status, SMS and Jokes tabs. It parses the tab's JSON asset
 * into a JsonModel and shows each category's name in order. A tap starts StatusList with the tab
 * position, the tapped index and the whole Categories object. Quotes also calls the static read
 * helper to parse its asset into an array.
 */
package com.galrevik.beststatus.Fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.galrevik.beststatus.Activity.StatusList;
import com.galrevik.beststatus.Model.Categories;
import com.galrevik.beststatus.Model.JsonModel;
import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * A tab that lists the category names of its JSON asset; tapping category i opens StatusList with
 * the tab position, i and the category. Status, SMS and Jokes differ only in tab position and file.
 */
abstract class CategoryTab extends Fragment {
    /**
     * Sent as "tabPos", so StatusList, and the favourite keys built from it, know which tab the
     * category came from.
     */
    private final int tabPos;
    private final String file;

    CategoryTab(int tabPos, String file) {
        this.tabPos = tabPos;
        this.file = file;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The asset is parsed again on each onCreateView. names is filled in the same order as
        // this list, so list row i is category i.
        final List<Categories> categories = read(getContext(), file, JsonModel.class).getItems();
        List<String> names = new ArrayList<>();
        for (Categories category : categories) {
            names.add(category.getCatnm());
        }

        ListView listView = new ListView(getContext());
        listView.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, names));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getContext(), StatusList.class);
                intent.putExtra("tabPos", tabPos);
                intent.putExtra("catPos", position);
                // Categories goes in whole as a Serializable extra, together with its
                // Categorieslist entries.
                intent.putExtra("category", categories.get(position));
                startActivity(intent);
            }
        });
        return listView;
    }

    /**
     * Parses a bundled JSON asset with Gson.
     */
    static <T> T read(Context context, String file, Class<T> type) {
        // try-with-resources closes the reader, and with it the asset stream, whether parsing
        // succeeds or fails.
        try (Reader reader = new InputStreamReader(context.getAssets().open(file), StandardCharsets.UTF_8)) {
            return new Gson().fromJson(reader, type);
        } catch (IOException e) {
            // An unreadable asset becomes an unchecked exception, so view creation fails instead
            // of showing an empty tab.
            throw new IllegalStateException("Missing asset " + file, e);
        }
    }
}
