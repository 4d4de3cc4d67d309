/*
 * Field-less marker row reporting entity type 4, not 3.
 */
package com.selderia.colortry.beans.dinosaur;

import java.io.Serializable;

public class HotRougeTwoBean implements CombineEntity, Serializable {



    @Override
    public int getEntityType() {
        return 4;
    }
}
