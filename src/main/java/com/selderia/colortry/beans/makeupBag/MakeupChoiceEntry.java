/*
 * Groups a cosmetics type name and image with that type's list of user packs.
 */
package com.selderia.colortry.beans.makeupBag;

import java.io.Serializable;
import java.util.ArrayList;

public class MakeupChoiceEntry implements Serializable {
    public String cosmeticsTypeName;
    public String cosmeticsTypeImage;
    public ArrayList<CosmeticeUserPack> cosmeticsUserPackList;

    /**
     * Stores the given list itself rather than a copy, so later changes made by the caller show
     * here.
     */
    public MakeupChoiceEntry(String cosmeticsTypeName, String cosmeticsTypeImage, ArrayList<CosmeticeUserPack> cosmeticsUserPackList) {
        this.cosmeticsTypeName = cosmeticsTypeName;
        this.cosmeticsTypeImage = cosmeticsTypeImage;
        this.cosmeticsUserPackList = cosmeticsUserPackList;
    }

    public MakeupChoiceEntry() {
    }
}
