/*
 * Serializable consult settings holding card number, price and description strings per consult
 * mode, plus an update flag.
 */
package com.selderia.colortry.beans.askFor;

import java.io.Serializable;

public class ConsultParamEntry implements Serializable {

    public String oneToOneCardNum;
    public String oneToOnePrice;
    public String oneToOneDesc;
    public String sameConsultCardNum;
    public String sameConsultPrice;
    public String oneToManyCardNum;
    public String oneToManyPrice;
    public String oneToManyDesc;
    public boolean isUpdate;
}
