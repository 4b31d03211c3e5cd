package com.rentalio.kotr.game.entity;

/**
 * Implementors supply validateNetWork, which takes no arguments and returns nothing.
 */
public interface INetWork {

    public void validateNetWork();

}
