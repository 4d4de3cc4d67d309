/*
 * Serializable pairing of one UploadQuestion with a list of MirrorAnswerEntry answers.
 */
package com.selderia.colortry.beans.mirror;

import java.io.Serializable;
import java.util.List;

public class MirrorQuestionDetailEntry implements Serializable {
    public UploadQuestion mirrorQuestion;
    public List<MirrorAnswerEntry> mirrorAnswerList;
}
