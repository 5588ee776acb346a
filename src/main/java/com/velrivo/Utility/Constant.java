package com.velrivo.Utility;

/**
 * Settings of the packaged database that every helper in DBHelper opens.
 */
public class Constant {
    // File name under assets/databases/, where SQLiteAssetHelper finds the database.
    public static final String DBName = "velrivo_quiz.db";
    public static final int DBVersion = 1;
}
