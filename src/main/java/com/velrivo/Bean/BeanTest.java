/*
 * BeanTest holds one MST_Test row: the test's name, dates and language, plus question, attempt and
 * correct totals. DBTestDetail.InsertTest reads every field when inserting.
 * DBTestDetail.TestDetail and DBPractice.selectAllTest fill only some fields, so the others keep
 * zero or null.
 */
package com.velrivo.Bean;

public class BeanTest {
	/**
	 * totalAttempt and totalCorrect hold counts such as those DBPractice sums from
	 * MST_TestWiseQuestion and stores with updateResult.
	 */
	private int langID,testid,totalCorrect,totalQuestion,totalAttempt;
	/**
	 * Both dates are kept as plain Strings. DBPractice.getTeseId looks a test up by name plus this
	 * exact create-date text.
	 */
	private String testName,testCreateDate,testSubmitDate;

	public int getLangID() {
		return langID;
	}
	public String getTestCreateDate() {
		return testCreateDate;
	}
	public String getTestName() {
		return testName;
	}
	public String getTestSubmitDate() {
		return testSubmitDate;
	}
	public int getTestid() {
		return testid;
	}
	public int getTotalAttempt() {
		return totalAttempt;
	}
	public int getTotalCorrect() {
		return totalCorrect;
	}
	public int getTotalQuestion() {
		return totalQuestion;
	}
	public void setLangID(int langID) {
		this.langID = langID;
	}
	public void setTestCreateDate(String testCreateDate) {
		this.testCreateDate = testCreateDate;
	}
	public void setTestName(String testName) {
		this.testName = testName;
	}
	public void setTestSubmitDate(String testSubmitDate) {
		this.testSubmitDate = testSubmitDate;
	}
	public void setTestid(int testid) {
		this.testid = testid;
	}
	public void setTotalAttempt(int totalAttempt) {
		this.totalAttempt = totalAttempt;
	}
	public void setTotalCorrect(int totalCorrect) {
		this.totalCorrect = totalCorrect;
	}
	public void setTotalQuestion(int totalQuestion) {
		this.totalQuestion = totalQuestion;
	}
}
