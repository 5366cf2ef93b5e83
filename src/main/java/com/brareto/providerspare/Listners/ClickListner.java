/*
 * Single-method callback taking a row position, used to open order details.
 */
package com.brareto.providerspare.Listners;

public interface ClickListner {
    void click(int pos);
}
