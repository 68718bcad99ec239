/*
 * Read-only record for one JSON item: Gson fills the fields from the keys name, animalImage,
 * animalVoice and animalSound, and with no setters the getters return only what deserialization
 * stored, or null for a missing key.
 */
package com.galrevik.beststatus.Model;

import com.google.gson.annotations.SerializedName;

public class ItemModel {

    @SerializedName("name")
    private String Name;

    @SerializedName("animalImage")
    private String AnimalImage;

    @SerializedName("animalVoice")
    private String AnimalVoice;

    @SerializedName("animalSound")
    private String AnimalSound;

    public String getName() {
        return Name;
    }

    public String getAnimalImage() {
        return AnimalImage;
    }

    public String getAnimalVoice() {
        return AnimalVoice;
    }

    public String getAnimalSound() {
        return AnimalSound;
    }

}
