/*
 * Serializable holder of an unread count and a list of MirrorAnswerEntry answers.
 */
package com.selderia.colortry.beans.mirror;

import java.io.Serializable;
import java.util.List;

public class MirrorAnswerListEntry implements Serializable{
   public int unreadNum;
    public List<MirrorAnswerEntry> mirrorAnswerList;
}
