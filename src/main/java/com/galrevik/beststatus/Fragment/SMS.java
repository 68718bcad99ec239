package com.galrevik.beststatus.Fragment;

/**
 * The SMS tab, at pager index 2, listing the categories in sms.json.
 */
public class SMS extends CategoryTab {
    public SMS() {
        super(2, "sms.json");
    }
}
