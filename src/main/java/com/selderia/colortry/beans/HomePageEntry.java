/*
 * Serializable home page payload with one item of each feed: user, consult and same-consult, news,
 * mirror score, course, banner and artificer, plus server time, cosmetic pack totals and brand
 * list.
 */
package com.selderia.colortry.beans;

import com.selderia.colortry.beans.mainFragment.MainBannerEntity;
import com.selderia.colortry.beans.mainFragment.MakeupLessonNewEntry;
import com.selderia.colortry.beans.mirror.MirrorScoreEntity;
import com.selderia.colortry.beans.newBags.BrandType;
import com.selderia.colortry.beans.technician.ArtificerInfoEntry;
import com.selderia.colortry.beans.v245Beans.NewEntry;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Map;

public class HomePageEntry implements Serializable {
    public User user;
    public ConsultsEntry consult;
    public NewEntry news;
    public MirrorScoreEntity mirror;
    public MakeupLessonNewEntry course;
    public ConsultsEntry sameConsult;
    public Long systemTime;
    public MainBannerEntity banner;
    public ArtificerInfoEntry artificer;
    public int cosmeticTotalFee;
    /**
     * Per-key cosmetic counts; get on a missing key returns null, so unboxing it throws.
     */
    public Map<String, Integer> cosmeticNumDetail;
    public boolean cosmeticsPackUsed;
    public ArrayList<BrandType> brandList;
}
