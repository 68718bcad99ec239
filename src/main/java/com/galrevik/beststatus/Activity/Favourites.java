/*
 * Shows every saved status text from Database.getStatus in a plain list and deletes one entry on a
 * long press. The press looks up the three position lists by the pressed row, removes that entry,
 * shows a toast and then rebuilds the list. Row order and the position lists stay aligned only
 * because show() reloads from the database after each removal.
 */
package com.galrevik.beststatus.Activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import com.galrevik.beststatus.db.Database;

/**
 * Lists the saved statuses; a long press on one removes it.
 */
public class Favourites extends Activity {
    Database database;
    ListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("Favourites");

        // One handle per screen, used by both the long-press listener and show().
        database = new Database(this);
        listView = new ListView(this);
        listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // Entry i of getStatus() pairs with entry i of each position list.
                database.remove(database.getposition1().get(position), database.getposition2().get(position), database.getposition3().get(position));
                Toast.makeText(Favourites.this, "Removed from Favorite", Toast.LENGTH_SHORT).show();
                // Rebuilding from the database keeps row i matched to entry i of the position
                // lists for the next long press.
                show();
                return true;
            }
        });
        setContentView(listView);
        show();
    }

    /**
     * Builds a new adapter from the current getStatus() result on each call, so the list always
     * shows the table as it is now.
     */
    void show() {
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, database.getStatus()));
    }
}
