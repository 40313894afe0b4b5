/*
 * Holds a single FAQ entry whose values are fixed by the constructor and read back only through
 * the getters, so every answer slot has to be supplied when the object is made.
 */
package com.test.secretdairy.Model;

/**
 * One FAQ entry: a question and five answer slots; an unused slot holds "".
 */
public class FAQDetail {

    private String question;
    private String answer1;
    private String answer2;
    private String answer3;
    private String answer4;
    private String answer5;

    /**
     * Each argument is stored in the field of the same position, without checks, so an unused
     * answer slot is whatever the caller passes, such as "".
     */
    public FAQDetail(String question, String answer1, String answer2, String answer3, String answer4, String answer5) {
        this.question = question;
        this.answer1 = answer1;
        this.answer2 = answer2;
        this.answer3 = answer3;
        this.answer4 = answer4;
        this.answer5 = answer5;
    }

    public String getQuestion() {
        return question;
    }

    public String getAnswer1() {
        return answer1;
    }

    public String getAnswer2() {
        return answer2;
    }

    public String getAnswer3() {
        return answer3;
    }

    public String getAnswer4() {
        return answer4;
    }

    public String getAnswer5() {
        return answer5;
    }
}
