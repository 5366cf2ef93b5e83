package com.brareto.providerspare.Listners;

/**
 * One callback per navigation drawer action.
 */
public interface NavigationListner {
    void deliver();
    void logout();
    void questions();
    void policy();
    void payDeliver();
}
