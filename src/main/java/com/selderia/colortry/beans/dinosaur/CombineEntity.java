package com.selderia.colortry.beans.dinosaur;

/**
 * 由于整个页面的ListView需要复合的Adapter
 * 于是做了个接口来识别Adapter传过来的类型数据
 */
public interface CombineEntity {

    //获取类型以分辨Entity
    public int getEntityType();
}
