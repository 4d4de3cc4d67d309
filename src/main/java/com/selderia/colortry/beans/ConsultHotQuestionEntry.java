/*
 * Serializable page of hot consultations: regular and pinned consult lists, a total, activity
 * banners, and lastTimestamp and lastConsultType values.
 */
package com.selderia.colortry.beans;

import com.selderia.colortry.beans.mainFragment.MainBannerEntity;

import java.io.Serializable;
import java.util.List;

public class ConsultHotQuestionEntry implements Serializable{
    public Long lastTimestamp;
    public List<ConsultsEntry> consults;
    public List<ConsultsEntry> topConsults;
    public int lastConsultType;
    public int total;
    public List<MainBannerEntity> consultActivitys;
}
