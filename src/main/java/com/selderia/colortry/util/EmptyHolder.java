/*
 * An empty public class that declares no fields or methods.
 */
package com.selderia.colortry.util;

public class EmptyHolder {
}
