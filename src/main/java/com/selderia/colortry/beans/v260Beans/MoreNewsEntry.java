/*
 * Serializable page of extra news: a lastDay string plus its recommended news list.
 */
package com.selderia.colortry.beans.v260Beans;

import java.io.Serializable;
import java.util.List;

public class MoreNewsEntry implements Serializable {
    public String lastDay;
    public List<RepositoryNewEntry> recommendNews;
}
