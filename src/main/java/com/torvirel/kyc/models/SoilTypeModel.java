package com.torvirel.kyc.models;

/**
 * An image tile: count is the drawable resource id of its image, result its label.
 */
public class SoilTypeModel {
    private int count;
    private String result;

    public SoilTypeModel(int count, String result) {
        this.count = count;
        this.result = result;
    }

    public int getCount() {
        return count;
    }

    public String getResult() {
        return result;
    }
}
