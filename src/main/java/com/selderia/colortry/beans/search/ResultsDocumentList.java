package com.selderia.colortry.beans.search;

import java.util.List;

/**
 * 系列更多页面响应数据格式设置类
 */
public class ResultsDocumentList {
	
	/**
	 * 系列更多页面响应数据字段，系列列表
	 */
	public List<ResultDocument> resultsDocumentList;
}
