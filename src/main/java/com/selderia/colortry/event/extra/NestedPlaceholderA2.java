/*
 * Declares an empty class with no fields, methods or constructors.
 */
package com.selderia.colortry.event.extra;

public class NestedPlaceholderA2 {

}
