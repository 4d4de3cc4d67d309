/*
 * Course data kept in private fields, with no methods and no Serializable interface. That differs
 * from the public-field Serializable beans around it.
 */
package com.selderia.colortry.beans.v260Beans;

import com.selderia.colortry.beans.MImage;

import java.util.List;

public class CourseEntity {
        private String Id;
        private Long createTime;
        private String name;
        /**
         * Colors are kept as strings, not numeric values.
         */
        private List<String> colors;
        private String subheading;
        private Integer sort;
        private Boolean publish;
        private Integer type;
        /**
         * Both a list of pack types and a single cosmeticsPackType are kept side by side.
         */
        private List<String> cosmeticsPackTypeList;
        private List<String> keyWords;
        private String cosmeticsPackType;
        private Boolean recommend;
        private Long recommendTime;
        private Long publishTime;
        private String content;
        private String lessonType;
        /**
         * image, thumbnail, showThumbnail and preview are separate MImage slots; shows holds a
         * list of them.
         */
        private MImage image;
        private MImage thumbnail;

        private Long lookNum;
        private List<MImage> shows;
        private MImage showThumbnail;
        private MImage preview;

        private Long commentNum;
    }
