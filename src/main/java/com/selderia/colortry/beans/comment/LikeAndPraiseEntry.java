package com.selderia.colortry.beans.comment;

import java.io.Serializable;

/**
 * 评论的点赞/举报状态 (comment/likedAndReported 的 data)
 */
public class LikeAndPraiseEntry implements Serializable {
}
