/*
 * Serializable aggregate of one MirrorScoreEntity, three nullable Float scores, a MaskPointsEntry,
 * TodayRecord and score lists, a MirrorSign list, an activity entry and description strings.
 */
package com.selderia.colortry.beans.mirror;

import com.selderia.colortry.beans.makeupMask.MaskPointsEntry;

import java.io.Serializable;
import java.util.List;

public class MirrorIndex implements Serializable{

    public MirrorScoreEntity mirrorScoreEntity;
    public Float punchClockScore;
    public Float followScore;
    public Float latelyScore;
    /**
     * distance and unreadNum are primitive ints, so they read 0, never null, when unset.
     */
    public int distance;
    public MaskPointsEntry mask;
    public List<TodayRecord> sevenRecordList;
    public int unreadNum;
    public MirrorActionEntry mirrorActivity;
    public String[] twoLevelDescList;
    public List<MirrorScoreEntity> todayRecordList;
    public List<MirrorSign> mirrorSignList;
}
