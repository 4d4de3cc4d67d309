/*
 * Serializable holder that pairs a beauty-artist record with the user's consult card count and a
 * list of consult notices.
 */
package com.selderia.colortry.beans.v260Beans;

import com.selderia.colortry.beans.ConsultsEntry;
import com.selderia.colortry.beans.technician.ArtificerInfoEntry;

import java.io.Serializable;
import java.util.List;

public class ArtificerAndUserEntry implements Serializable {

    public ArtificerInfoEntry artificer;//美妆师对象
    public Integer consultCardNum;//用户咨询卡数量
    public List<ConsultsEntry> consultList;//消息通知,

}
