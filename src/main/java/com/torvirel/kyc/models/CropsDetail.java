/*
 * An immutable pair of a category name and a crop name, both set in the constructor and read only
 * through getters.
 */
package com.torvirel.kyc.models;

public class CropsDetail {
    private String categoryName;
    private String cropName;

    public CropsDetail(String categoryName, String cropName) {
        this.categoryName = categoryName;
        this.cropName = cropName;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getCropName() {
        return cropName;
    }
}
