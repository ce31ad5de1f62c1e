/*
 * Opens the SQLite database kyc.db and, when it is first created, builds it by running each
 * statement of the kyc.sql asset in turn. Master-table reads turn code and name rows into a
 * code-to-name map, or into header and item rows for a multi-select dialog. Customer records move
 * between CustDtlsList and the kyc_details table through one shared column mapping, matched on
 * CustomerID. The database opens lazily on the first getReadableDatabase or getWritableDatabase
 * call. Callers may share the synchronized static instance or build their own with the public
 * constructor.
 */
package com.torvirel.kyc.jobs.database.tables;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.torvirel.kyc.models.CustDtlsList;
import com.torvirel.kyc.models.CustomDialog;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * The app's database: the KYC record of each customer, and the master tables that map the codes
 * stored in it to the names shown. The schema and master data come from the asset kyc.sql.
 */
public class DatabaseHandler extends SQLiteOpenHelper {
    private static final String DATABASE_NAME = "kyc.db";
    /**
     * onCreate runs only when kyc.db does not yet exist, and onUpgrade does nothing, so an edited
     * kyc.sql changes only databases created after the edit.
     */
    private static final int DATABASE_VERSION = 1;
    private static final String TABLE_KYC = "kyc_details";
    private static final String SCHEMA_ASSET = "kyc.sql";

    /**
     * One instance shared by callers of getDatabaseHelperInstance, created on its first call.
     */
    private static DatabaseHandler databaseHandler;
    private final Context mContext;

    public DatabaseHandler(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        this.mContext = context;
    }

    public static synchronized DatabaseHandler getDatabaseHelperInstance(Context context) throws IOException {
        if (databaseHandler == null) {
            // The application context is kept rather than the caller's, so the shared instance
            // does not hold an activity alive.
            databaseHandler = new DatabaseHandler(context.getApplicationContext());
        }
        return databaseHandler;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        try {
            // The schema is split at each semicolon because execSQL runs one statement per call;
            // empty pieces, such as whitespace after the last semicolon, are skipped.
            for (String statement : readSchema().split(";")) {
                if (!statement.trim().isEmpty()) {
                    db.execSQL(statement);
                }
            }
        } catch (IOException e) {
            // onCreate cannot throw the checked IOException, so it is rethrown unchecked and the
            // open fails.
            throw new SQLException("Unable to read " + SCHEMA_ASSET, e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Reads the whole asset into memory 4096 bytes at a time until read returns -1, then decodes
     * it as UTF-8.
     */
    private String readSchema() throws IOException {
        InputStream in = mContext.getAssets().open(SCHEMA_ASSET);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int read;
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
        in.close();
        return out.toString("UTF-8");
    }

    /**
     * @return code to name of every row of the given master table
     */
    public HashMap<String, String> getNameAndCodeDataFromMaster(String table) {
        HashMap<String, String> codeNameMap = new HashMap<>();
        // The table name goes straight into the query text, so it must name a table with code and
        // name columns; when two rows share a code, the later row's name replaces the earlier one
        // in the map.
        Cursor cursor = getReadableDatabase().rawQuery("SELECT code, name FROM " + table, null);
        while (cursor.moveToNext()) {
            codeNameMap.put(cursor.getString(0), cursor.getString(1));
        }
        cursor.close();
        return codeNameMap;
    }

    /**
     * @return a header row for each category of the given master table, each followed by an item
     * row for each name in that category
     */
    public ArrayList<CustomDialog> getCategorisedDataFromMaster(String table) {
        ArrayList<CustomDialog> rows = new ArrayList<>();
        Cursor cursor = getReadableDatabase().rawQuery("SELECT category, name FROM " + table
                + " ORDER BY category, name", null);
        // Rows come sorted by category and then name, and category starts as null so the first row
        // opens a group: rows (A, x), (B, z), (A, y) arrive as (A, x), (A, y), (B, z) and give
        // header A, item x, item y, header B, item z.
        String category = null;
        while (cursor.moveToNext()) {
            if (!cursor.getString(0).equals(category)) {
                category = cursor.getString(0);
                // A header row has an empty item name and an item row has an empty header; each
                // row starts unchecked.
                rows.add(new CustomDialog(category, "", false));
            }
            rows.add(new CustomDialog("", cursor.getString(1), false));
        }
        cursor.close();
        return rows;
    }

    /**
     * @return the stored record of the customer, or an empty record when none is stored
     */
    public CustDtlsList getKYCDetails(String customerId) {
        // With no matching row every field stays null, so callers get an empty record rather than
        // null.
        CustDtlsList custDtlsList = new CustDtlsList();
        Cursor cursor = getReadableDatabase().query(TABLE_KYC, null, "CustomerID = ?",
                new String[]{customerId}, null, null, null);
        // Only the first matching row is read.
        if (cursor.moveToFirst()) {
            custDtlsList.setCustomerID(cursor.getString(cursor.getColumnIndex("CustomerID")));
            custDtlsList.setCustomerName(cursor.getString(cursor.getColumnIndex("CustomerName")));
            custDtlsList.setMobileNumber(cursor.getString(cursor.getColumnIndex("MobileNumber")));
            custDtlsList.setFirstName(cursor.getString(cursor.getColumnIndex("FirstName")));
            custDtlsList.setMiddleName(cursor.getString(cursor.getColumnIndex("MiddleName")));
            custDtlsList.setLastName(cursor.getString(cursor.getColumnIndex("LastName")));
            custDtlsList.setVillage(cursor.getString(cursor.getColumnIndex("Village")));
            custDtlsList.setTehsil(cursor.getString(cursor.getColumnIndex("Tehsil")));
            custDtlsList.setModelName(cursor.getString(cursor.getColumnIndex("ModelName")));
            custDtlsList.setExpectedDeliveryDate(cursor.getString(cursor.getColumnIndex("ExpectedDeliveryDate")));
            custDtlsList.setModeOfFinance(cursor.getString(cursor.getColumnIndex("ModeOfFinance")));
            custDtlsList.setSalesmanName(cursor.getString(cursor.getColumnIndex("SalesmanName")));
            custDtlsList.setDoesHeOwnsHouse(cursor.getString(cursor.getColumnIndex("DoesHeOwnsHouse")));
            custDtlsList.setHowmanyHouses(cursor.getString(cursor.getColumnIndex("HowmanyHouses")));
            custDtlsList.setBankAccountDetails(cursor.getString(cursor.getColumnIndex("BankAccountDetails")));
            custDtlsList.setBankName(cursor.getString(cursor.getColumnIndex("BankName")));
            custDtlsList.setAccountType(cursor.getString(cursor.getColumnIndex("AccountType")));
        }
        cursor.close();
        return custDtlsList;
    }

    /**
     * Inserts the record, or replaces the one stored under its customer id.
     */
    public void saveCustomersDetails(CustDtlsList custDtlsList) {
        // REPLACE deletes any stored row that clashes on a unique key before inserting, so no
        // column of the old row survives.
        getWritableDatabase().insertWithOnConflict(TABLE_KYC, null, toContentValues(custDtlsList),
                SQLiteDatabase.CONFLICT_REPLACE);
    }

    /**
     * Writes all mapped columns, nulls included, over each row whose CustomerID equals customerId,
     * and also writes the record's own CustomerID; when nothing matches, no row is added.
     */
    public void updateKYCDetails(CustDtlsList custDtlsList, String customerId) {
        getWritableDatabase().update(TABLE_KYC, toContentValues(custDtlsList), "CustomerID = ?",
                new String[]{customerId});
    }

    /**
     * The one mapping used by both writes; its column names must match those read in
     * getKYCDetails.
     */
    private ContentValues toContentValues(CustDtlsList custDtlsList) {
        ContentValues values = new ContentValues();
        values.put("CustomerID", custDtlsList.getCustomerID());
        values.put("CustomerName", custDtlsList.getCustomerName());
        values.put("MobileNumber", custDtlsList.getMobileNumber());
        values.put("FirstName", custDtlsList.getFirstName());
        values.put("MiddleName", custDtlsList.getMiddleName());
        values.put("LastName", custDtlsList.getLastName());
        values.put("Village", custDtlsList.getVillage());
        values.put("Tehsil", custDtlsList.getTehsil());
        values.put("ModelName", custDtlsList.getModelName());
        values.put("ExpectedDeliveryDate", custDtlsList.getExpectedDeliveryDate());
        values.put("ModeOfFinance", custDtlsList.getModeOfFinance());
        values.put("SalesmanName", custDtlsList.getSalesmanName());
        values.put("DoesHeOwnsHouse", custDtlsList.getDoesHeOwnsHouse());
        values.put("HowmanyHouses", custDtlsList.getHowmanyHouses());
        values.put("BankAccountDetails", custDtlsList.getBankAccountDetails());
        values.put("BankName", custDtlsList.getBankName());
        values.put("AccountType", custDtlsList.getAccountType());
        return values;
    }
}
