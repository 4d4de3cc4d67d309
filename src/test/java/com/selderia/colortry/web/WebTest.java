package com.selderia.colortry.web;

import com.selderia.colortry.BackendTest;
import com.selderia.colortry.util.ToastUtils;
import com.selderia.jni.shadows.ShadowFaceDetector;
import com.selderia.jni.shadows.ShadowMeiyanFilter;

import org.junit.Before;
import org.robolectric.annotation.Config;

/** Base of the web-screen tests: the backend stand-in runs, and the native face library is played by its shadows. */
@Config(shadows = {ShadowFaceDetector.class, ShadowMeiyanFilter.class}, instrumentedPackages = "com.selderia.jni")
public abstract class WebTest extends BackendTest {

    /** ToastUtils keeps one toast for the process: a toast of an earlier test's application would not show here. */
    @Before
    public void freshToast() {
        ToastUtils.textToast = null;
    }
}
