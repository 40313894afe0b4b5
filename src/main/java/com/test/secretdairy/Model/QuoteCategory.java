package com.test.secretdairy.Model;

/**
 * A row of the quotes database's category table.
 */
public class QuoteCategory {

    private int id;
    private String name;

    public QuoteCategory(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
