/*
 * Serializable ranking payload of two MirrorScoreEntity lists, a people count and description
 * strings.
 */
package com.selderia.colortry.beans.mirror;

import java.io.Serializable;
import java.util.List;

public class MirrorRankingIndex implements Serializable {
    public List<MirrorScoreEntity> mirrorScoreList;
    public List<MirrorScoreEntity> minMirrorScoreList;
    public int peopleNum;
    public  List<String> descList;

}
