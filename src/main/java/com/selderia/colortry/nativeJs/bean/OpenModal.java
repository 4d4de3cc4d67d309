/*
 * Pairs a modal name with ModalParams and an isUpdate flag.
 */
package com.selderia.colortry.nativeJs.bean;

public class OpenModal {


	public ModalParams params;
	public boolean isUpdate;
	public String modalName;
}
