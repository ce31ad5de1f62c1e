/*
 * Holds one customer's KYC answers as seventeen strings and carries them between components as a
 * Parcelable. The fields travel two ways: through the Parcel constructor and writeToParcel, which
 * must keep the same field order, and through the DatabaseHandler column mapping, which uses the
 * field names as column names. Getters and setters do no checking or conversion, so formats such
 * as the date or the master codes are kept only by callers.
 */
package com.torvirel.kyc.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One customer's KYC record. ExpectedDeliveryDate is yyyy-MM-dd; Village, Tehsil, ModeOfFinance,
 * HowmanyHouses, BankName and AccountType hold master-table codes.
 */
public class CustDtlsList implements Parcelable {
    /**
     * Field names match the kyc_details column names used in DatabaseHandler; a field added here
     * needs a column there, a setter call in getKYCDetails, a put in toContentValues and a slot in
     * both parcel methods.
     */
    private String CustomerID;
    private String CustomerName;
    private String MobileNumber;
    private String FirstName;
    private String MiddleName;
    private String LastName;
    private String Village;
    private String Tehsil;
    private String ModelName;
    private String ExpectedDeliveryDate;
    private String ModeOfFinance;
    private String SalesmanName;
    private String DoesHeOwnsHouse;
    private String HowmanyHouses;
    private String BankAccountDetails;
    private String BankName;
    private String AccountType;

    /**
     * Leaves every field null; DatabaseHandler returns such an object when no record matches.
     */
    public CustDtlsList() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them, because Parcel strings
     * carry no names: swapping two reads would put, for example, the last name into the middle
     * name. A field written as null reads back as null.
     */
    protected CustDtlsList(Parcel in) {
        CustomerID = in.readString();
        CustomerName = in.readString();
        MobileNumber = in.readString();
        FirstName = in.readString();
        MiddleName = in.readString();
        LastName = in.readString();
        Village = in.readString();
        Tehsil = in.readString();
        ModelName = in.readString();
        ExpectedDeliveryDate = in.readString();
        ModeOfFinance = in.readString();
        SalesmanName = in.readString();
        DoesHeOwnsHouse = in.readString();
        HowmanyHouses = in.readString();
        BankAccountDetails = in.readString();
        BankName = in.readString();
        AccountType = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(CustomerID);
        dest.writeString(CustomerName);
        dest.writeString(MobileNumber);
        dest.writeString(FirstName);
        dest.writeString(MiddleName);
        dest.writeString(LastName);
        dest.writeString(Village);
        dest.writeString(Tehsil);
        dest.writeString(ModelName);
        dest.writeString(ExpectedDeliveryDate);
        dest.writeString(ModeOfFinance);
        dest.writeString(SalesmanName);
        dest.writeString(DoesHeOwnsHouse);
        dest.writeString(HowmanyHouses);
        dest.writeString(BankAccountDetails);
        dest.writeString(BankName);
        dest.writeString(AccountType);
    }

    @Override
    public int describeContents() {
        // 0 because no field is a file descriptor.
        return 0;
    }

    /**
     * Android finds this field by name to rebuild records, for instance the list MainActivity
     * reads with getParcelableArrayListExtra; newArray only sizes an array of nulls.
     */
    public static final Creator<CustDtlsList> CREATOR = new Creator<CustDtlsList>() {
        @Override
        public CustDtlsList createFromParcel(Parcel in) {
            return new CustDtlsList(in);
        }

        @Override
        public CustDtlsList[] newArray(int size) {
            return new CustDtlsList[size];
        }
    };

    public String getCustomerID() {
        return CustomerID;
    }

    public void setCustomerID(String customerID) {
        CustomerID = customerID;
    }

    public String getCustomerName() {
        return CustomerName;
    }

    public void setCustomerName(String customerName) {
        CustomerName = customerName;
    }

    public String getMobileNumber() {
        return MobileNumber;
    }

    public void setMobileNumber(String mobileNumber) {
        MobileNumber = mobileNumber;
    }

    public String getFirstName() {
        return FirstName;
    }

    public void setFirstName(String firstName) {
        FirstName = firstName;
    }

    public String getMiddleName() {
        return MiddleName;
    }

    public void setMiddleName(String middleName) {
        MiddleName = middleName;
    }

    public String getLastName() {
        return LastName;
    }

    public void setLastName(String lastName) {
        LastName = lastName;
    }

    public String getVillage() {
        return Village;
    }

    public void setVillage(String village) {
        Village = village;
    }

    public String getTehsil() {
        return Tehsil;
    }

    public void setTehsil(String tehsil) {
        Tehsil = tehsil;
    }

    public String getModelName() {
        return ModelName;
    }

    public void setModelName(String modelName) {
        ModelName = modelName;
    }

    public String getExpectedDeliveryDate() {
        return ExpectedDeliveryDate;
    }

    public void setExpectedDeliveryDate(String expectedDeliveryDate) {
        ExpectedDeliveryDate = expectedDeliveryDate;
    }

    public String getModeOfFinance() {
        return ModeOfFinance;
    }

    public void setModeOfFinance(String modeOfFinance) {
        ModeOfFinance = modeOfFinance;
    }

    public String getSalesmanName() {
        return SalesmanName;
    }

    public void setSalesmanName(String salesmanName) {
        SalesmanName = salesmanName;
    }

    public String getDoesHeOwnsHouse() {
        return DoesHeOwnsHouse;
    }

    public void setDoesHeOwnsHouse(String doesHeOwnsHouse) {
        DoesHeOwnsHouse = doesHeOwnsHouse;
    }

    public String getHowmanyHouses() {
        return HowmanyHouses;
    }

    public void setHowmanyHouses(String howmanyHouses) {
        HowmanyHouses = howmanyHouses;
    }

    public String getBankAccountDetails() {
        return BankAccountDetails;
    }

    public void setBankAccountDetails(String bankAccountDetails) {
        BankAccountDetails = bankAccountDetails;
    }

    public String getBankName() {
        return BankName;
    }

    public void setBankName(String bankName) {
        BankName = bankName;
    }

    public String getAccountType() {
        return AccountType;
    }

    public void setAccountType(String accountType) {
        AccountType = accountType;
    }
}
