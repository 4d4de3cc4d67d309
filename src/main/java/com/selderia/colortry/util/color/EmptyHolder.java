/*
 * Declares a package-private class that has no members.
 */
package com.selderia.colortry.util.color;

class EmptyHolder {
}
