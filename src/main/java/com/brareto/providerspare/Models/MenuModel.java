package com.brareto.providerspare.Models;

/**
 * One row of the drawer menu: its title and icon.
 */
public class MenuModel {
    private String title;
    private int icon;

    public MenuModel(String title, int icon) {
        this.title = title;
        this.icon = icon;
    }

    public String getTitle() {
        return title;
    }

    public int getIcon() {
        return icon;
    }
}
