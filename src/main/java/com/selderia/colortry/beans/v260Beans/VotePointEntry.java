/*
 * Declares no fields and only marks the type as Serializable.
 */
package com.selderia.colortry.beans.v260Beans;

import java.io.Serializable;

public class VotePointEntry implements Serializable {
}
