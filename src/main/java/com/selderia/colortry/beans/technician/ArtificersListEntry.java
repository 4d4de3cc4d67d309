package com.selderia.colortry.beans.technician;

import java.util.List;

/**
 * 美容师列表数据格式设置类
 */
public class ArtificersListEntry {
    /**
     * 美容师列表数据字段
     */
    public List<ArtificerInfoEntry> artificers;
}
