/*
 * Adds test rows to MST_Test and lists the stored tests with their totals and dates, starting from
 * the last row of the table.
 */
package com.velrivo.DBHelper;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.velrivo.Bean.BeanTest;
import com.velrivo.Utility.Constant;
import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

import java.util.ArrayList;

public class DBTestDetail extends SQLiteAssetHelper{

	public DBTestDetail(Context context) {
		// Uses the four-argument SQLiteAssetHelper constructor with a null cursor factory, opening
		// the same database name and version as DBPractice.
		super(context, Constant.DBName, null, Constant.DBVersion);
	}
	/**
	 * TestID is not supplied, so the database assigns it. Callers then find the row through
	 * DBPractice.getTeseId using the same name and create date.
	 */
	public void InsertTest(BeanTest bean){
		SQLiteDatabase db=getWritableDatabase();
		ContentValues vl=new ContentValues();
		vl.put("LanguageID", bean.getLangID());
		vl.put("TestName",bean.getTestName());
		vl.put("TotalQuestion", bean.getTotalQuestion());
		vl.put("CreateDate", bean.getTestCreateDate());
		vl.put("SubmitDate", bean.getTestSubmitDate());
		vl.put("TotalCorrect", bean.getTotalCorrect());
		
		vl.put("TotalAttempt", bean.getTotalAttempt());
		db.insert("MST_Test", null, vl);
		db.close();
	}
	// tests in reverse order, last inserted first
	public ArrayList<BeanTest> TestDetail(){
		ArrayList<BeanTest> ar=new ArrayList<BeanTest>();
		SQLiteDatabase db=getReadableDatabase();
		
		Cursor c=db.rawQuery("select TestID,TestName,TotalQuestion,TotalCorrect,TotalAttempt,CreateDate,SubmitDate from MST_Test", null);
		int Count=0;
		// An empty table returns an empty list.
		if (c.moveToLast()) {
			// The loop walks backward from the last cursor row: rows with IDs 1, 2, 3 in query
			// order come back as 3, 2, 1.
			do {
				BeanTest bean=new BeanTest();
				bean.setTestName(c.getString(c.getColumnIndex("TestName")));
				bean.setTestid(c.getInt(c.getColumnIndex("TestID")));
				bean.setTestCreateDate(c.getString(c.getColumnIndex("CreateDate")));
				bean.setTestSubmitDate(c.getString(c.getColumnIndex("SubmitDate")));
				bean.setTotalCorrect(c.getInt(c.getColumnIndex("TotalCorrect")));
				bean.setTotalAttempt(c.getInt(c.getColumnIndex("TotalAttempt")));
				bean.setTotalQuestion(c.getInt(c.getColumnIndex("TotalQuestion")));
				Count++;
				ar.add(bean);
			} while (c.moveToPrevious());
		}
		
		// Count always equals ar.size() and is only logged.
		Log.d("Count", ""+Count);
		c.close();
		db.close();
		return ar;
	}
}
