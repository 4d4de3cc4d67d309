/*
 * Serializable question-and-answer pair: a title and its text.
 */
package com.selderia.colortry.beans.askFor;

import java.io.Serializable;

public class TitleTextEntity implements Serializable {

    /**
     * title : 顾问相关问题
     * text : 答：此问题是因为...
     */

    public String title;
    public String text;
}
