package com.selderia.colortry.beans.technician;

import com.selderia.colortry.beans.ConsultsEntry;

import java.io.Serializable;
import java.util.List;

/**
 * 美容师回答问题的数据格式设置类
 */
public class TechnicianAnswers implements Serializable {
    /**
     * 美容师回答问题个数
     */
    public int total;

    /**
     * 美容师回答问题列表字段
     */
    public List<ConsultsEntry> consults;
}
