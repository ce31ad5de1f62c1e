-- Schema and master data of the KYC database, run once when the database is created.
-- Master tables map a code to the name shown for it.
CREATE TABLE kyc_details (CustomerID TEXT PRIMARY KEY, CustomerName TEXT, MobileNumber TEXT, FirstName TEXT, MiddleName TEXT, LastName TEXT, Village TEXT, Tehsil TEXT, ModelName TEXT, ExpectedDeliveryDate TEXT, ModeOfFinance TEXT, SalesmanName TEXT, DoesHeOwnsHouse TEXT, HowmanyHouses TEXT, BankAccountDetails TEXT, BankName TEXT, AccountType TEXT);
CREATE TABLE housed_master (code TEXT PRIMARY KEY, name TEXT NOT NULL);
CREATE TABLE bank_name_table (code TEXT PRIMARY KEY, name TEXT NOT NULL);
CREATE TABLE account_type_table (code TEXT PRIMARY KEY, name TEXT NOT NULL);
CREATE TABLE village_master (code TEXT PRIMARY KEY, name TEXT NOT NULL);
CREATE TABLE tehsil_Master (code TEXT PRIMARY KEY, name TEXT NOT NULL);
CREATE TABLE mode_finance_table (code TEXT PRIMARY KEY, name TEXT NOT NULL);
INSERT INTO housed_master (code, name) VALUES ('1', 'One'), ('2', 'Two'), ('3', 'Three'), ('4', 'More than three');
INSERT INTO bank_name_table (code, name) VALUES ('SBI', 'State Bank of India'), ('PNB', 'Punjab National Bank'), ('BOB', 'Bank of Baroda'), ('HDFC', 'HDFC Bank');
INSERT INTO account_type_table (code, name) VALUES ('SB', 'Savings'), ('CA', 'Current'), ('KCC', 'Kisan Credit Card');
INSERT INTO village_master (code, name) VALUES ('V01', 'Rampur'), ('V02', 'Sultanpur'), ('V03', 'Kishangarh');
INSERT INTO tehsil_Master (code, name) VALUES ('T01', 'Sadar'), ('T02', 'Bilaspur'), ('T03', 'Kharar');
INSERT INTO mode_finance_table (code, name) VALUES ('C', 'Cash'), ('B', 'Bank loan'), ('N', 'NBFC loan');
-- Implements and crops, each under its category.
CREATE TABLE implement_master (code TEXT PRIMARY KEY, name TEXT NOT NULL, category TEXT NOT NULL);
CREATE TABLE crop_master (code TEXT PRIMARY KEY, name TEXT NOT NULL, category TEXT NOT NULL);
INSERT INTO implement_master (code, name, category) VALUES ('I01', 'Cultivator', 'Tillage'), ('I02', 'Rotavator', 'Tillage'), ('I03', 'Disc Harrow', 'Tillage'), ('I04', 'Seed Drill', 'Sowing'), ('I05', 'Planter', 'Sowing'), ('I06', 'Trolley', 'Haulage'), ('I07', 'Water Tanker', 'Haulage');
INSERT INTO crop_master (code, name, category) VALUES ('C01', 'Wheat', 'Cereals'), ('C02', 'Rice', 'Cereals'), ('C03', 'Maize', 'Cereals'), ('C04', 'Gram', 'Pulses'), ('C05', 'Lentil', 'Pulses'), ('C06', 'Sugarcane', 'Cash Crops'), ('C07', 'Cotton', 'Cash Crops');
