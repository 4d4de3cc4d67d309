/*
 * Reads a field by name from an object, walking from its runtime class up through its
 * superclasses. A null target or null name returns null.
 */
package com.selderia.dynamicmakeup.gpuimage;

import java.lang.reflect.Field;

/**
 * 反射读取对象字段（包括父类中的私有字段）
 */
public class ReflectUtils {

    public static Object getFieldValue(Object target, String fieldName) {
        if (target == null || fieldName == null) {
            return null;
        }
        // The first class in the walk that declares the name wins, so a subclass field hides a
        // superclass field of the same name.
        for (Class<?> clazz = target.getClass(); clazz != null; clazz = clazz.getSuperclass()) {
            try {
                Field field = clazz.getDeclaredField(fieldName);
                field.setAccessible(true);
                return field.get(target);
            } catch (NoSuchFieldException e) {
                // 继续查找父类
            } catch (IllegalAccessException e) {
                // A failed access returns null, as a missing field does, so the two cases cannot
                // be told apart.
                return null;
            }
        }
        return null;
    }
}
