/*
 * Declares an empty class with no fields, methods or constructors.
 */
package com.selderia.colortry.event;

public class PlaceholderEventA2 {

}
