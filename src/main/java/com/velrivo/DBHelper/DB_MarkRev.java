/*
 * Loads the questions marked with Favourite=1, the flag DBPractice.updateRev sets, as BeanPractice
 * objects.
 */
package com.velrivo.DBHelper;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.velrivo.Bean.BeanPractice;
import com.velrivo.Utility.Constant;
import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

import java.util.ArrayList;

public class DB_MarkRev extends SQLiteAssetHelper{

	public DB_MarkRev(Context context) {
		super(context, Constant.DBName, null, Constant.DBVersion);
	}
	/**
	 * Returns an empty list when no question is marked. Only the question text, options, answer,
	 * true option, ID and flag are copied, and the test-related fields stay unset.
	 */
	public ArrayList<BeanPractice> getAllData(){
		ArrayList<BeanPractice> ar=new ArrayList<BeanPractice>();
		SQLiteDatabase db=getReadableDatabase();
		// select * fetches every column, but only the columns read below reach the beans.
		Cursor c=db.rawQuery("select * from MST_Question where Favourite=1", null);
		if (c.moveToFirst()) {
			do {
				BeanPractice bean=new BeanPractice();
				bean.setQuestionID(c.getInt(c.getColumnIndex("QuestionID")));
				bean.setQuestion(c.getString(c.getColumnIndex("Question")));
				bean.setOptionA(c.getString(c.getColumnIndex("Option_A")));
				bean.setOptionB(c.getString(c.getColumnIndex("Option_B")));
				bean.setOptionC(c.getString(c.getColumnIndex("Option_C")));
				bean.setOptionD(c.getString(c.getColumnIndex("Option_D")));
				bean.setAnswer(c.getString(c.getColumnIndex("Answer")));
				bean.setTrueOption(c.getString(c.getColumnIndex("TrueOption")));
				bean.setIsFavourite(c.getInt(c.getColumnIndex("Favourite")));
				ar.add(bean);
			} while (c.moveToNext());
		}
		c.close();
		db.close();
		return ar;
	}
}
