/*
 * One table row held as a list of ModelCells. updateCell finds a cell by its column index and
 * replaces that cell's text in place.
 */
package com.test.secretdairy.Model;

import java.util.ArrayList;

public class TableRowModel {
    /**
     * Starts as an empty list, so a row made with the no-arg constructor can be iterated without a
     * null check. The other constructor and setCellData store the given list itself.
     */
    private ArrayList<ModelCells> cellData=new ArrayList<>();


    public TableRowModel(){

    }

    public TableRowModel(ArrayList<ModelCells> cellData) {
        this.cellData = cellData;
    }

    public ArrayList<ModelCells> getCellData() {
        return cellData;
    }

    public void setCellData(ArrayList<ModelCells> cellData) {
        this.cellData = cellData;
    }

    /**
     * Linear scan that updates only the first cell whose column index matches. It does nothing
     * when no cell matches or the list is empty.
     */
    public void updateCell(int columnIndex, String newText) {
        // Find and update the cell with the specified column index
        for (ModelCells cell : cellData) {
            if (cell.getColumnIndex() == columnIndex) {
                cell.setCellData(newText);
                break;
            }
        }
    }
}
