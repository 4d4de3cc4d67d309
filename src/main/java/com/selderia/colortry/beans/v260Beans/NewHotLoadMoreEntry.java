/*
 * Serializable wrapper whose moreNews field holds the next page of news.
 */
package com.selderia.colortry.beans.v260Beans;

import java.io.Serializable;

public class NewHotLoadMoreEntry  implements Serializable {
    public MoreNewsEntry moreNews;
}
