/*
 * Bundles one technician with that technician's consults, answer counters and limited-time
 * activity banners as one Serializable response shape.
 */
package com.selderia.colortry.beans.v245Beans;

import com.selderia.colortry.beans.ConsultsEntry;
import com.selderia.colortry.beans.mainFragment.MainBannerEntity;

import java.io.Serializable;
import java.util.List;

/**
 * @ClassName ConsultAskHomeQuestionEntry
 */
public class ConsultAskHomeQuestionEntry implements Serializable{

	public List<ConsultsEntry> consults;
	/**
	 * Uses the nullable-wrapper profile type rather than ArtificerInfoEntry, so its counters need
	 * null checks.
	 */
	public ConsultAskHomeArtificerInfoEntry artificer;
    /**
     * 该美容师应答数量
     */
	public Integer consultCardCount;
    /**
     * 该美容师近一周回答数
     */
	public Integer newAddCount;
    /**
     * 一对一回答
     */
	public Integer one2oneCount;
    /**
     * 一对多回答
     */
	public Integer one2manyCount;
    /**
     * 相同问题回答
     */
	public Integer sameCount;
    /**
     * 专属活动限时购买
     */
	public List<MainBannerEntity>  consultActivitys;

}
