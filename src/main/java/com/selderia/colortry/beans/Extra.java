/*
 * Serializable extra data: an id, a url and a price held as text.
 */
package com.selderia.colortry.beans;

import java.io.Serializable;

public class Extra implements Serializable {

    public String id;
    public String url;
    public String price;

}
