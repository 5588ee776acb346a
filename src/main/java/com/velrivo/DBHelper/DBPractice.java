/*
 * Reads and writes the bundled quiz database through SQLiteAssetHelper. MST_Question holds the
 * question bank with a Favourite flag, MST_Test holds one row per test with its totals, and
 * MST_TestWiseQuestion links each test to its questions with per-question answer state. A test row
 * must exist first; selectRandomQue then finds its ID by name and create date and inserts the link
 * rows. selectTestWiseQuestion joins them back with question text, updateTestWiseQuestion records
 * each answer, and the sum queries give totals that updateResult can store. Most methods open a
 * database handle per call and close it before returning.
 */
package com.velrivo.DBHelper;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.velrivo.Bean.BeanPractice;
import com.velrivo.Bean.BeanTest;
import com.velrivo.Design.TestActivity;
import com.velrivo.Utility.Constant;
import com.velrivo.Utility.Utili;
import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

import java.util.ArrayList;

public class DBPractice extends SQLiteAssetHelper{
	
	/**
	 * The two nulls are the storage directory and the cursor factory, leaving both at the
	 * library's defaults.
	 */
	public DBPractice(Context context) {
		super(context, Constant.DBName,null,null,Constant.DBVersion);
	}

	// true when no test with this name exists yet
	public boolean CompareTestName(String testName){
		SQLiteDatabase db=getReadableDatabase();
		// The name is bound as an argument, so quotes in it cannot break the query. A null name is
		// searched for as the text "null", because String.valueOf turns null into that word.
		Cursor c=db.rawQuery("select TestName from MST_Test where TestName= ?", new String[]{String.valueOf(testName)});
		
		boolean Chk=true;
		if (c.getCount() > 0) {
			Chk=false;
		}
		c.close();
		db.close();
		return Chk;
	}
	/**
	 * Package-private helper for selectTestWiseQuestion. The IDs come in whatever row order SQLite
	 * returns, since there is no ORDER BY. A test with no linked questions gives an empty list.
	 */
	ArrayList<Integer> getQuestionIdsByTest(int TestId){
		ArrayList<Integer> Ids=new ArrayList<Integer>();
		SQLiteDatabase db=getReadableDatabase();
		Cursor c=db.rawQuery("Select QuestionID from MST_TestWiseQuestion where TestID='"+TestId+"'", null);
		if (c.moveToFirst()) {
			do {
			// The value is read as text and parsed, so a non-numeric QuestionID would throw
			// NumberFormatException.
			Ids.add(Integer.parseInt(c.getString(c.getColumnIndex("QuestionID"))));
			} while (c.moveToNext());
		}
		c.close();
		db.close();
		return Ids;
	}
	/**
	 * Only the MST_Test row is deleted. Rows in MST_TestWiseQuestion carrying this TestID are not
	 * touched here.
	 */
	public void delete(int TestId){
		SQLiteDatabase db=getWritableDatabase();
		db.delete("MST_Test", "TestID="+TestId, null);
		db.close();
	}
	/**
	 * The table name is concatenated into the SQL, so callers pass a fixed table name, never user
	 * text. The count comes from fetching every row; for example, 500 question rows return 500.
	 * selectRandomQue uses this as the range for random question IDs.
	 */
	public int getTabelRowCount(String Tabelename){
		int totalRows;
		SQLiteDatabase db=getReadableDatabase();
		Cursor c=db.rawQuery("Select * from "+Tabelename, null);
		c.moveToFirst();
		 totalRows=c.getCount();
		c.close();
		return totalRows;
	}
	/**
	 * Precondition: a test with exactly this name and create-date text must exist. With no match,
	 * the cursor has no current row and reading TestID fails. If several rows match, the first is
	 * used.
	 */
	public int getTeseId(String TestName,String Date){
		SQLiteDatabase db=getReadableDatabase();
		Cursor c=db.rawQuery("Select TestID from MST_Test where TestName=? and CreateDate=?", new String[]{String.valueOf(TestName), String.valueOf(Date)});
		c.moveToFirst();
		int TestId=c.getInt(c.getColumnIndex("TestID"));
		c.close();
		db.close();
		return TestId;
	}
	/**
	 * IsAttempt holds 0 or 1 per question, so the sum is the number of attempted questions. For
	 * example, flags 1, 0, 1 give 2.
	 */
	public int getTotalAttempt(int Testid){
		int total;
		SQLiteDatabase db=getReadableDatabase();
		Cursor c=db.rawQuery("Select sum(IsAttempt) from MST_TestWiseQuestion where TestID="+Testid, null);
		c.moveToFirst();
		// The result column is named after the expression itself, so the lookup uses the literal
		// text "sum(IsAttempt)".
		total=c.getInt(c.getColumnIndex("sum(IsAttempt)"));
		c.close();
		db.close();
		return total;
	}
	/**
	 * The same pattern as getTotalAttempt: the IsCorrect flags 1, 1, 0 sum to 2 correct answers.
	 */
	public int getTotalCorrect(int Testid){
		int total;
		SQLiteDatabase db=getReadableDatabase();
		Cursor c=db.rawQuery("Select sum(IsCorrect) from MST_TestWiseQuestion where TestID="+Testid, null);
		c.moveToFirst();
		total=c.getInt(c.getColumnIndex("sum(IsCorrect)"));
		c.close();
		db.close();
		return total;
	}
	/**
	 * Returns the whole question bank with each Favourite flag. Test-related fields such as
	 * ansStatus stay unset.
	 */
	public ArrayList<BeanPractice> selectAllQuestion(){
		ArrayList<BeanPractice> ar=new ArrayList<BeanPractice>();
		SQLiteDatabase db=getReadableDatabase();
		Cursor c=db.rawQuery("Select QuestionID,Question,Option_A,Option_B,Option_C,Option_D,Answer,TrueOption,Favourite from MST_Question", null);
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
	/**
	 * Only ID, name, create date and the three totals are copied. SubmitDate and LanguageID stay
	 * unset in each bean.
	 */
	public ArrayList<BeanTest> selectAllTest(){
		ArrayList<BeanTest> ar=new ArrayList<BeanTest>();
		SQLiteDatabase db=getReadableDatabase();
		Cursor c=db.rawQuery("Select * from MST_Test", null);
		if (c.moveToFirst()) {
			do {
				BeanTest bean=new BeanTest();
				bean.setTestid(c.getInt(c.getColumnIndex("TestID")));
				bean.setTestName(c.getString(c.getColumnIndex("TestName")));
				bean.setTestCreateDate(c.getString(c.getColumnIndex("CreateDate")));
				bean.setTotalQuestion(c.getInt(c.getColumnIndex("TotalQuestion")));
				bean.setTotalCorrect(c.getInt(c.getColumnIndex("TotalCorrect")));
				bean.setTotalAttempt(c.getInt(c.getColumnIndex("TotalAttempt")));
				ar.add(bean);
			} while (c.moveToNext());
		}
		db.close();
		return ar;
	}
	/**
	 * Only Answer and TrueOption are filled. An unknown ID returns a bean with both still null and
	 * the ID left at 0.
	 */
	public BeanPractice selectQuestionByID(int QueId){
		BeanPractice bean=new BeanPractice();
		SQLiteDatabase db=getReadableDatabase();
		Cursor c=db.rawQuery("select Answer,TrueOption from MST_Question where QuestionID="+QueId, null);
		if (c.moveToFirst()) {
			bean.setAnswer(c.getString(c.getColumnIndex("Answer")));
			bean.setTrueOption(c.getString(c.getColumnIndex("TrueOption")));
		}
		db.close();
		return bean;
	}
	// picks random questions and stores them as the questions of the given test
	public ArrayList<BeanPractice> selectRandomQue(String TestName,String TestDate){
		ArrayList<BeanPractice> ar=new ArrayList<BeanPractice>();
		// Random IDs are drawn using the MST_Question row count and TestActivity.TotalQue as the
		// arguments. Each returned ID must match a QuestionID row, because the loop reads the
		// first row without checking that it exists.
		ArrayList<Integer> randomID=Utili.rendomQuestion(getTabelRowCount("MST_Question"),TestActivity.TotalQue);
		// The test row must already be in MST_Test, as inserted by DBTestDetail.InsertTest with
		// the same name and date.
		int TestID=getTeseId(TestName,TestDate);
		for (int i = 0; i < randomID.size(); i++){
			
		
		SQLiteDatabase db=getReadableDatabase();
		// One query per ID. The returned list keeps the order of randomID, and each question also
		// gets its own MST_TestWiseQuestion insert.
		Cursor c=db.rawQuery("Select QuestionID,Question,Option_A,Option_B,Option_C,Option_D,Answer,TrueOption from MST_Question WHERE QuestionID="+randomID.get(i), null);
			c.moveToFirst();
			BeanPractice bean=new BeanPractice();
			bean.setQuestionID(c.getInt(c.getColumnIndex("QuestionID")));
			bean.setQuestion(c.getString(c.getColumnIndex("Question")));
			bean.setOptionA(c.getString(c.getColumnIndex("Option_A")));
			bean.setOptionB(c.getString(c.getColumnIndex("Option_B")));
			bean.setOptionC(c.getString(c.getColumnIndex("Option_C")));
			bean.setOptionD(c.getString(c.getColumnIndex("Option_D")));
			bean.setAnswer(c.getString(c.getColumnIndex("Answer")));
			bean.setTrueOption(c.getString(c.getColumnIndex("TrueOption")));
			SQLiteDatabase db1=getWritableDatabase();
			ContentValues vl=new ContentValues();
			vl.put("TestID", TestID);
			vl.put("QuestionID", bean.getQuestionID());
			// A new bean has no status, so getAnsStatus yields "" and stores it. Every new link
			// row therefore starts with an empty AnswerStatus and zero TestStatus, IsCorrect and
			// IsAttempt.
			vl.put("AnswerStatus", bean.getAnsStatus());
			vl.put("TestStatus", 0);
			vl.put("IsCorrect",0);
			vl.put("IsAttempt", 0);
			ar.add(bean);
			db1.insert("MST_TestWiseQuestion", null, vl);
			c.close();
			db.close();
			db1.close();
		}
		return ar;
	}
	/**
	 * Rebuilds a test's question list with each question's stored progress. The order follows
	 * getQuestionIdsByTest. If one question is linked twice to the test, it appears twice, and
	 * both entries read the same first row.
	 */
	public ArrayList<BeanPractice> selectTestWiseQuestion(int TestID){
		ArrayList<BeanPractice> ar=new ArrayList<BeanPractice>();
		ArrayList<Integer> QeIds=getQuestionIdsByTest(TestID);
		for (int i = 0; i < QeIds.size(); i++) {
		SQLiteDatabase db=getReadableDatabase();
		// Both mtq.QuestionID and mq.QuestionID are selected. The join makes them equal, so
		// whichever one getColumnIndex("QuestionID") picks gives the same value.
		Cursor c=db.rawQuery("Select mtq.IsCorrect,mtq.IsAttempt,mtq.TestStatus,mtq.AnswerStatus,mtq.QuestionID,mtq.TestWiseQuestionID,mq.QuestionID,mq.Question,mq.Option_A,mq.Option_B,mq.Option_C,mq.Option_D,mq.Answer,mq.TrueOption from MST_TestWiseQuestion mtq inner join MST_Question mq on mtq.QuestionID=mq.QuestionID where mtq.QuestionID="+QeIds.get(i)+" and mtq.TestID="+TestID, null);
		c.moveToFirst();
		BeanPractice bean=new BeanPractice();
		bean.setQuestionID(c.getInt(c.getColumnIndex("QuestionID")));
		bean.setQuestion(c.getString(c.getColumnIndex("Question")));
		bean.setOptionA(c.getString(c.getColumnIndex("Option_A")));
		bean.setOptionB(c.getString(c.getColumnIndex("Option_B")));
		bean.setOptionC(c.getString(c.getColumnIndex("Option_C")));
		bean.setOptionD(c.getString(c.getColumnIndex("Option_D")));
		bean.setAnswer(c.getString(c.getColumnIndex("Answer")));
		bean.setTrueOption(c.getString(c.getColumnIndex("TrueOption")));
		bean.setAnsStatus(c.getString(c.getColumnIndex("AnswerStatus")));
		bean.setIsCorrect(c.getInt(c.getColumnIndex("IsCorrect")));
		bean.setIsAttempt(c.getString(c.getColumnIndex("IsAttempt")));
		bean.setTestStatus(c.getString(c.getColumnIndex("TestStatus")));
		bean.setTestwiseQueID(c.getInt(c.getColumnIndex("TestWiseQuestionID")));
		ar.add(bean);
		c.close();
		db.close();
		}
		return ar;
	}
	/**
	 * Overwrites the stored totals on MST_Test, for example with values from getTotalAttempt and
	 * getTotalCorrect for the same test.
	 */
	public void updateResult(int TestId,int Attempt,int Correct){
		SQLiteDatabase db=getWritableDatabase();
		ContentValues vl=new ContentValues();
		vl.put("TotalAttempt", Attempt);
		vl.put("TotalCorrect", Correct);
		db.update("MST_Test", vl, "TestID="+TestId, null);
		db.close();
	}
	/**
	 * Sets MST_Question.Favourite. DB_MarkRev.getAllData lists only rows where it equals 1, so 1
	 * adds a question to that list and any other value removes it.
	 */
	public void updateRev(int Rev,int QuestionID){
		SQLiteDatabase db=getWritableDatabase();
		ContentValues vl=new ContentValues();
		vl.put("Favourite", Rev);
		db.update("MST_Question", vl, "QuestionID="+QuestionID, null);
		db.close();
	}
	/**
	 * Resets every question of the test to AnswerStatus "f" with attempt and correct flags 0.
	 * TestStatus and the MST_Test totals are left as they are.
	 */
	public void updateTestStatus(int testID){
		SQLiteDatabase db=getWritableDatabase();
		ContentValues vl=new ContentValues();
		vl.put("AnswerStatus", "f");
		vl.put("IsAttempt", 0);
		vl.put("IsCorrect",0);
		db.update("MST_TestWiseQuestion", vl, "TestID="+testID, null);
		db.close();
	}
	/**
	 * Marks one question of one test as attempted and stores its status and 0/1 correctness. The
	 * match is on both TestID and QuestionID, so every row with that pair is updated.
	 */
	public void updateTestWiseQuestion(String status,int TestID,int QuestionID,int isCorrect){
		SQLiteDatabase db=getWritableDatabase();
		ContentValues vl=new ContentValues();
		vl.put("AnswerStatus", status);
		vl.put("IsAttempt", 1);
		vl.put("IsCorrect",isCorrect);
		db.update("MST_TestWiseQuestion", vl, "TestID="+TestID+" AND QuestionID="+QuestionID, null);
		db.close();
	}
}
