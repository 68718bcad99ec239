package com.galrevik.beststatus.Model;

/**
 * One quote of the Quotes tab. Gson fills status by its field name.
 */
public class LatestStatus {
    private String status;

    public String getStatus ()
    {
        return status;
    }
}
