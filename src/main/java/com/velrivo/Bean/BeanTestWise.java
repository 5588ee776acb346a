/*
 * BeanTestWise mirrors one MST_TestWiseQuestion link between a test and a question, together with
 * that question's answer state, as plain fields with accessors.
 */
package com.velrivo.Bean;

public class BeanTestWise {

	private int testwiseQueID,testID,questionID;
	/**
	 * Unlike BeanPractice, isCorrect here is a String as well as isAttempt.
	 */
	private String ansStatus,testStatus,isAttempt,isCorrect;

	public String getAnsStatus() {
		return ansStatus;
	}

	public int getQuestionID() {
		return questionID;
	}

	public int getTestID() {
		return testID;
	}

	public String getTestStatus() {
		return testStatus;
	}

	public int getTestwiseQueID() {
		return testwiseQueID;
	}

	/**
	 * Boolean-style names, but these return the stored String unchanged. The matching setters are
	 * setAttempt and setCorrect.
	 */
	public String isAttempt() {
		return isAttempt;
	}

	public String isCorrect() {
		return isCorrect;
	}

	public void setAnsStatus(String ansStatus) {
		this.ansStatus = ansStatus;
	}

	public void setAttempt(String isAttempt) {
		this.isAttempt = isAttempt;
	}

	public void setCorrect(String isCorrect) {
		this.isCorrect = isCorrect;
	}

	public void setQuestionID(int questionID) {
		this.questionID = questionID;
	}

	public void setTestID(int testID) {
		this.testID = testID;
	}

	public void setTestStatus(String testStatus) {
		this.testStatus = testStatus;
	}

	public void setTestwiseQueID(int testwiseQueID) {
		this.testwiseQueID = testwiseQueID;
	}
}
