package com.rentalio.kotr.game.entity;

/**
 * Implementors supply volidateNetWork, which takes no arguments and returns nothing.
 */
public interface INetWork {

    public void volidateNetWork();

}
