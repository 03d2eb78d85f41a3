/*
 * Holds one answer: the id of the question it answers, that question's type, and the answer as
 * text, keyed for Gson by snake_case names.
 */
package com.weldatra.advodroid.api.model.questions;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Response {

    @SerializedName("question_type")
    @Expose
    public String questionType;
    @SerializedName("answer_text")
    @Expose
    public String answerText;
    @SerializedName("question_id")
    @Expose
    public String questionId;

    public String getAnswerText() {
        return answerText;
    }

    public String getQuestionId() {
        return questionId;
    }

    /**
     * Reads questionType, and the setter below writes the same field; serialisation uses the
     * question_type key whatever these methods are called.
     */
    public String getQuestionTye() {
        return questionType;
    }

    public void setAnswerText(String answerText) {
        this.answerText = answerText;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public void setQuestionTye(String questionTye) {
        this.questionType = questionTye;
    }

}
