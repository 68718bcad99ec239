package com.galrevik.beststatus.Fragment;

/**
 * The Jokes tab, at pager index 3, listing the categories in jokes.json.
 */
public class Jokes extends CategoryTab {
    public Jokes() {
        super(3, "jokes.json");
    }
}
