package com.selderia.colortry.network.api;

import java.io.File;

/**
 * 人像相关接口
 */
public class PortraitApi {

	/**
	 * 五官图片上传（即 {@link com.selderia.colortry.network.request.content.PortraitUploadRequest}）
	 */
	public static class PortraitUploadRequest extends com.selderia.colortry.network.request.content.PortraitUploadRequest {

		public PortraitUploadRequest(boolean isOpenEyes, File portraitFile, String markData, String userId) {
			super(isOpenEyes, portraitFile, markData, userId);
		}
	}
}
