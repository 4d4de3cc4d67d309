/*
 * Serializable comment record holding the author id, like count and reported flag, with plain
 * getters.
 */
package com.selderia.colortry.beans.comment;

import java.io.Serializable;

/**
 * 评论
 */
public class CommentEntity implements Serializable {
    public String userId;//评论者
    public int liked;//点赞数
    public boolean isReported;//是否已举报

    public String getUserId() {
        return userId;
    }

    public int getLiked() {
        return liked;
    }

    public boolean isReported() {
        return isReported;
    }
}
