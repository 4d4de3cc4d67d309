package com.selderia.colortry.beans;

import java.io.Serializable;

/**
 * 教程章节 (Lesson.chapters)
 */
public class Chapter implements Serializable {
}
