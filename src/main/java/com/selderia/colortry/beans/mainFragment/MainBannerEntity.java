package com.selderia.colortry.beans.mainFragment;

import com.selderia.colortry.beans.dinosaur.Thumbnail;

import java.io.Serializable;
import java.util.Map;

public class MainBannerEntity implements Serializable {

    /**
     * _id : string
     * type : 0,
     * title : string,
     * image : Thumbnail, desc : string,
     * extra : Map<string, object>,
     * shareType : 0 }
     */
    public String Id; //_id
    /**
     * Boxed Integer, so a missing type is null, not 0. Null-check it before unboxing, or unboxing
     * throws NullPointerException.
     */
    public Integer type; //0: 文章链接，1应用内直接打开.
    public String title;
    public String desc;
    public Thumbnail image;

    public Map<String, String> extra;
    public Integer shareType;

}
