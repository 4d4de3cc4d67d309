/*
 * Field-less marker row; its only content is entity type 3.
 */
package com.selderia.colortry.beans.dinosaur;

import java.io.Serializable;

public class HotRougeOneBean implements CombineEntity, Serializable {

    @Override
    public int getEntityType() {
        return 3;
    }
}
