/*
 * Plain holder for one FAQ question and its answer; both stay null until their setters are called.
 */
package com.zalmevex.africa.selfcare.data.dto;

public class FAQItem {

    String mQuestion, mAnswer;

    public String getAnswer() {
        return mAnswer;
    }

    public String getQuestion() {
        return mQuestion;
    }

    public void setAnswer(String mAnswer) {
        this.mAnswer = mAnswer;
    }

    public void setQuestion(String mQuestion) {
        this.mQuestion = mQuestion;
    }
}
