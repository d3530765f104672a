/*
 * Serializable holder for a dialog's title and description, the titles and action strings of its
 * positive and negative buttons, a visibility flag and a visibility counter. It has no logic. The
 * no-argument constructor leaves the strings null, the flag false and the counter 0, and values
 * are then filled in through setters.
 */
package com.zalmevex.africa.selfcare.money.dto;

import java.io.Serializable;

/**
 * Because no serialVersionUID is declared, Java derives one from the class structure, so adding,
 * removing or retyping fields makes earlier serialized instances unreadable.
 */
public class KycDialogDto implements Serializable {

    private String dialogTitle;
    private String dialogDescription;
    private String btnPositiveTitle;
    private String btnNegativeTitle;
    private String btnPositiveAction;
    private String btnNegativeAction;
    private boolean dialogVisible;
    /**
     * Kept as set; nothing here increments or bounds it.
     */
    private int dialogVisibilityCounter;

    public KycDialogDto() {
    }

    public String getBtnNegativeAction() {
        return btnNegativeAction;
    }

    public String getBtnNegativeTitle() {
        return btnNegativeTitle;
    }

    public String getBtnPositiveAction() {
        return btnPositiveAction;
    }

    public String getBtnPositiveTitle() {
        return btnPositiveTitle;
    }

    public String getDialogDescription() {
        return dialogDescription;
    }

    public String getDialogTitle() {
        return dialogTitle;
    }

    public int getDialogVisibilityCounter() {
        return dialogVisibilityCounter;
    }

    public boolean isDialogVisible() {
        return dialogVisible;
    }

    public void setBtnNegativeAction(String btnNegativeAction) {
        this.btnNegativeAction = btnNegativeAction;
    }

    public void setBtnNegativeTitle(String btnNegativeTitle) {
        this.btnNegativeTitle = btnNegativeTitle;
    }

    public void setBtnPositiveAction(String btnPositiveAction) {
        this.btnPositiveAction = btnPositiveAction;
    }

    public void setBtnPositiveTitle(String btnPositiveTitle) {
        this.btnPositiveTitle = btnPositiveTitle;
    }

    public void setDialogDescription(String dialogDescription) {
        this.dialogDescription = dialogDescription;
    }

    public void setDialogTitle(String dialogTitle) {
        this.dialogTitle = dialogTitle;
    }

    public void setDialogVisibilityCounter(int dialogVisibilityCounter) {
        this.dialogVisibilityCounter = dialogVisibilityCounter;
    }

    public void setDialogVisible(boolean dialogVisible) {
        this.dialogVisible = dialogVisible;
    }
}
