/*
 * Serializable wrapper holding a single double balance value.
 */
package com.selderia.colortry.beans;

import java.io.Serializable;

public class UserBaclance implements Serializable{
    public double userBalance;
}
