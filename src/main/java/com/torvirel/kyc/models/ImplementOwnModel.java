/*
 * An immutable pair of a category name and a string of selected names, both fixed at construction
 * and read through getters.
 */
package com.torvirel.kyc.models;

public class ImplementOwnModel {
    private String catname;
    private String selectedNames;

    public ImplementOwnModel(String catname, String selectedNames) {
        this.catname = catname;
        this.selectedNames = selectedNames;
    }

    public String getCatname() {
        return catname;
    }

    public String getSelectedNames() {
        return selectedNames;
    }
}
