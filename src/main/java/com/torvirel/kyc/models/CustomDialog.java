package com.torvirel.kyc.models;

/**
 * One row of a multi-select dialog: a header row when its header is non-empty, otherwise a
 * checkable item.
 */
public class CustomDialog {
    private String header;
    private String itemName;
    private boolean checkedItem;

    public CustomDialog(String header, String itemName, boolean checkedItem) {
        this.header = header;
        this.itemName = itemName;
        this.checkedItem = checkedItem;
    }

    public String getHeader() {
        return header;
    }

    public String getItemName() {
        return itemName;
    }

    public boolean isCheckedItem() {
        return checkedItem;
    }

    public void setCheckedItem(boolean checkedItem) {
        this.checkedItem = checkedItem;
    }
}
