package com.test.secretdairy.Model;

/**
 * One quote from the bundled quotes database. An id of -1 with a quote "AD_n" marks an ad page
 * in the quote pagers.
 */
public class Quotes {

    private int quoteId;
    private String quote;

    public Quotes(int quoteId, String quote) {
        this.quoteId = quoteId;
        this.quote = quote;
    }

    public int getQuoteId() {
        return quoteId;
    }

    public String getQuote() {
        return quote;
    }
}
