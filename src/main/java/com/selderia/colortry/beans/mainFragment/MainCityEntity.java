/*
 * City choice record with a checked flag and its list of id-name service types.
 */
package com.selderia.colortry.beans.mainFragment;

import java.io.Serializable;
import java.util.List;

public class MainCityEntity implements Serializable {
    public String cityId;
    public boolean checked;
    public String province;
    public String city;

    public List<IdNameEntity> serviceType;

}
