/*
 * Public mutable pair of HTML strings, one for before and one for after a split.
 */
package com.test.secretdairy.Model;

public class HtmlSplitResult {

    public String fullHtmlBefore;
    public String fullHtmlAfter;

    public HtmlSplitResult(String fullHtmlBefore, String fullHtmlAfter) {
        this.fullHtmlBefore = fullHtmlBefore;
        this.fullHtmlAfter = fullHtmlAfter;
    }

}
