package com.torvirel.kyc.models;

/**
 * An image tile: imageResource is the drawable resource id of its image, result its label.
 */
public class SoilTypeModel {
    private int imageResource;
    private String result;

    public SoilTypeModel(int imageResource, String result) {
        this.imageResource = imageResource;
        this.result = result;
    }

    public int getImageResource() {
        return imageResource;
    }

    public String getResult() {
        return result;
    }
}
