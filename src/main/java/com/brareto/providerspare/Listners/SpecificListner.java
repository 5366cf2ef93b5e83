package com.brareto.providerspare.Listners;

/**
 * Callback for positioned items that can be clicked, selected or unselected.
 */
public interface SpecificListner {
    void click(int position);
    void unselect(int position);
    void select(int position);
}
