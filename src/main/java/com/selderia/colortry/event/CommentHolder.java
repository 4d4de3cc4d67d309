/*
 * Pairs a boolean flag with a CommentEntity in public fields that the constructor sets.
 */
package com.selderia.colortry.event;

import com.selderia.colortry.beans.comment.CommentEntity;

public class CommentHolder {

    public boolean flag;
    public CommentEntity comment;

    public CommentHolder(boolean flag, CommentEntity comment) {
        this.flag = flag;
        this.comment = comment;
    }

}
