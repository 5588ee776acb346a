/*
 * BeanPractice carries one question from MST_Question together with the progress of that question
 * inside one test. DBPractice and DB_MarkRev fill instances from cursor rows.
 * DBPractice.selectRandomQue reads getAnsStatus back when it writes a new MST_TestWiseQuestion
 * row. No field has a default beyond the Java zero or null, except ansStatus through its getter.
 */
package com.velrivo.Bean;

public class BeanPractice {
	/**
	 * testID and testid are two separate fields with their own accessors, so setting one leaves
	 * the other unchanged. isCorrect is an int, matching DBPractice.selectTestWiseQuestion, which
	 * reads IsCorrect with getInt.
	 */
	private int questionID,languageID,IsFavourite,testID,FQuestionID,testwiseQueID,isCorrect,testid;
	/**
	 * isAttempt and testStatus are Strings because DBPractice reads those columns with getString,
	 * so a stored 0 arrives as the text "0".
	 */
	private String question,optionA,optionB,optionC,optionD,trueOption,answer,ansStatus,isAttempt,testStatus;

	/**
	 * The getter stores "" in place of null, so later calls also see "".
	 * DBPractice.selectRandomQue relies on this: a freshly read question has no status, and the
	 * new MST_TestWiseQuestion row gets AnswerStatus "" rather than NULL.
	 */
	public String getAnsStatus() {
		if(ansStatus==null){
			ansStatus="";
		}
		return ansStatus;
	}
	public String getAnswer() {
		return answer;
	}
	public int getFQuestionID() {
		return FQuestionID;
	}
	public String getIsAttempt() {
		return isAttempt;
	}
	public int getIsCorrect() {
		return isCorrect;
	}
	public int getIsFavourite() {
		return IsFavourite;
	}
	public int getLanguageID() {
		return languageID;
	}
	public String getOptionA() {
		return optionA;
	}
	public String getOptionB() {
		return optionB;
	}
	public String getOptionC() {
		return optionC;
	}
	public String getOptionD() {
		return optionD;
	}
	public String getQuestion() {
		return question;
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
	public int getTestid() {
		return testid;
	}
	public int getTestwiseQueID() {
		return testwiseQueID;
	}
	public String getTrueOption() {
		return trueOption;
	}
	public void setAnsStatus(String ansStatus) {
		this.ansStatus = ansStatus;
	}
	public void setAnswer(String answer) {
		this.answer = answer;
	}
	public void setFQuestionID(int fQuestionID) {
		FQuestionID = fQuestionID;
	}
	public void setIsAttempt(String isAttempt) {
		this.isAttempt = isAttempt;
	}
	public void setIsCorrect(int isCorrect) {
		this.isCorrect = isCorrect;
	}
	public void setIsFavourite(int isFavourite) {
		IsFavourite = isFavourite;
	}
	public void setLanguageID(int languageID) {
		this.languageID = languageID;
	}
	public void setOptionA(String optionA) {
		this.optionA = optionA;
	}
	public void setOptionB(String optionB) {
		this.optionB = optionB;
	}
	public void setOptionC(String optionC) {
		this.optionC = optionC;
	}
	public void setOptionD(String optionD) {
		this.optionD = optionD;
	}
	
	public void setQuestion(String question) {
		this.question = question;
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
	public void setTestid(int testid) {
		this.testid = testid;
	}
	public void setTestwiseQueID(int testwiseQueID) {
		this.testwiseQueID = testwiseQueID;
	}
	public void setTrueOption(String trueOption) {
		this.trueOption = trueOption;
	}
}
