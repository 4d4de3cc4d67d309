/*
 * Holds one compile-time flag, ENABLED, fixed to true.
 */
package com.selderia.jni;

public final class FaceConfig
{
  public static final boolean ENABLED = true;
}
