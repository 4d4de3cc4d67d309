package com.selderia.colortry.beans;

import java.io.Serializable;

public class Skill implements Serializable{

    public String Id;//技巧id
    public String content;//技巧内容
    public String userNickname;//用户昵称
    public String userAvatar;//用户头像
    public String userId;//用户id
    public String sectionId;//技巧所属节点id
    public long createTime;//创建时间
    /**
     * publish is a primitive and reads false when unset.
     */
    public boolean publish;//发布
}
