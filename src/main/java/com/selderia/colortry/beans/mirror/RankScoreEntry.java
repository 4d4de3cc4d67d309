/*
 * Serializable ranking result of an ArrayList of MirrorScoreEntry rows, a separate myMirrorScore
 * entry, a people count and descriptions.
 */
package com.selderia.colortry.beans.mirror;

import java.io.Serializable;
import java.util.ArrayList;

public class RankScoreEntry implements Serializable {
    public ArrayList<MirrorScoreEntry> mirrorScoreList;
    public MirrorScoreEntry myMirrorScore ;
    public int peopleNum;
    public ArrayList<String> descList;
}
