/*
 * Mutable table-cell record holding a row index, a column index and the cell's text. Nothing
 * checks that the indices are non-negative or inside a table. The setters let a cell be moved by
 * changing either index, or edited by replacing its text.
 */
package com.test.secretdairy.Model;

public class ModelCells {
    private int rowIndex;
    private int columnIndex;
    private String cellData;

    public ModelCells(int rowIndex, int columnIndex, String cellData) {
        this.rowIndex = rowIndex;
        this.columnIndex = columnIndex;
        this.cellData = cellData;
    }

    public String getCellData() {
        return cellData;
    }

    public int getColumnIndex() {
        return columnIndex;
    }

    public int getRowIndex() {
        return rowIndex;
    }

    public void setCellData(String cellData) {
        this.cellData = cellData;
    }

    public void setColumnIndex(int columnIndex) {
        this.columnIndex = columnIndex;
    }

    public void setRowIndex(int rowIndex) {
        this.rowIndex = rowIndex;
    }
}
