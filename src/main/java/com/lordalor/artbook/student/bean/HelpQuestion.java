/*
 * Holds one FAQ entry with its question and answer text, plus a local expand flag for the list
 * row.
 */
package com.lordalor.artbook.student.bean;

/**
 * 常见问题，expand 为本地展开状态
 */
public class HelpQuestion {

    private String questionName;
    private String answerWord;
    /**
     * expand defaults to false unless setExpand changes it.
     */
    private boolean expand;

    public String getQuestionName() {
        return questionName;
    }

    public String getAnswerWord() {
        return answerWord;
    }

    public boolean isExpand() {
        return expand;
    }

    public void setExpand(boolean expand) {
        this.expand = expand;
    }
}
