/*
 * Wraps the App instance, so this context can be built with no arguments.
 */
package com.selderia.dynamicmakeup.basefilter;

import android.content.ContextWrapper;

import com.selderia.colortry.App;

/**
 * 人脸检测 SDK 初始化用的 Context（无参构造，包装应用的 Context）
 */
public class MeiContext extends ContextWrapper {

    public MeiContext() {
        super(App.getInstance());
    }
}
