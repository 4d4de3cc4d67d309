package com.selderia.colortry.beans.technician;

import java.io.Serializable;
import java.util.List;

/**
 * 美容师详细信息的数据格式设置类
 */
public class TechnicianDetailEntry implements Serializable {
    /**
     * 美容师信息字段
     */
    public ArtificerInfoEntry artificer;
    /**
     * 美容师回答过的问题数据字段
     */
    public TechnicianAnswers myAnswers;
    /**
     * 美容师提供的作品列表字段
     */
    public List<TechnicianEntry> works;
    /**
     * 美容师写真列表字段
     */
    public List<TechnicianEntry> portraits;
    /**
     * 美容师是否被关注字段
     */
    public boolean isFavorite;
    /**
     * 美容师是否有服务
     */
    public boolean isService;
    /**
     * 美容师类型
     */
    public int type;
    
    /**
     * vip美容师服务
     */
    public MyServicesEntry myServices;

}
