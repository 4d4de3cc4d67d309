/*
 * Tag record with a string Id, a name and an image; unlike its sibling entities, it is not
 * Serializable.
 */
package com.selderia.colortry.beans.mainFragment;

import com.selderia.colortry.beans.MImage;

public class LessonTag {

    /**
     * id : 5a34325fdea77e30542c1970
     * name : 日常
     */

    public String Id;

    public String name;
    public MImage image;

}
