/*
 * Holds one template: its title, its content and an ID, all Strings. It can be built in one call
 * or left empty and filled through the setters, in which case every field is null until set.
 */
package com.test.secretdairy.Model;

public class TemplateModel {


    String templateTitle;
    String templateContent;
/**
 * The ID is a String with no format checks; it is not derived from the title or the content.
 */
String ID;

    public TemplateModel(String templateTitle, String templateContent, String ID) {
        this.templateTitle = templateTitle;
        this.templateContent = templateContent;
        this.ID = ID;
    }

    public TemplateModel() {
    }

    public String getID() {
        return ID;
    }

    public String getTemplateContent() {
        return templateContent;
    }

    public String getTemplateTitle() {
        return templateTitle;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public void setTemplateContent(String templateContent) {
        this.templateContent = templateContent;
    }

    public void setTemplateTitle(String templateTitle) {
        this.templateTitle = templateTitle;
    }
}
