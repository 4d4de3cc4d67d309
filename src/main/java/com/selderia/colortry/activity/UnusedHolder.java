/*
 * Package-private class with no fields and an empty constructor.
 */
package com.selderia.colortry.activity;

class UnusedHolder {

    UnusedHolder() {
    }
}
