package com.galrevik.beststatus.Fragment;

/**
 * The Status tab, at pager index 0, listing the categories in status.json.
 */
public class Status extends CategoryTab {
    public Status() {
        super(0, "status.json");
    }
}
