/*
 * Wraps a native object created for each instance and exposes its data through static getters for
 * the face count, face rectangles, single points and the landmark list. The getters read the
 * shared faceHandle, which each constructor overwrites with its own handle, so they see the most
 * recently constructed instance. Finalization releases each instance's own handle. An instance
 * must be constructed, as FaceDetector.detectFace does, before the getters are used.
 */
package com.selderia.jni;

import android.graphics.PointF;
import android.graphics.RectF;

import java.util.ArrayList;

public class FaceInfo {
	
	public static int faceHandle;
	/**
	 * Keeps the latest instance strongly reachable, so its finalizer cannot release the handle
	 * that faceHandle still names.
	 */
	private static FaceInfo current;
	private final int instanceHandle;
	public static final int LANDMARK_COUNT = 106;
	
	@Override
	protected void finalize() throws Throwable {
		// Releases this instance's own handle, not faceHandle, which may already belong to a newer
		// instance.
		nativeFinalize(instanceHandle);
		super.finalize();
	}

    public FaceInfo() {
        instanceHandle = nativeCreate();
        faceHandle = instanceHandle;
        current = this;
    }
    
    private static native int nativeCreate();

    private static native void nativeFinalize(int faceHandle);
    
    private static native int nativeGetFaceCount(int faceHandlle);

    private static native int[] nativeGetFaceRect(int handle,int index);

    private static native int[] nativeGetFacePoint(int handle, int index, int pointIndex);
    
    private static native int[] nativeGetFaceLandMarks(int handle, int index);
    
    public static int getFaceCount(){
    	return nativeGetFaceCount(faceHandle);
    }
    
    public static RectF getFaceRect(int index){
    	// The native array holds left, top, right and bottom in that order, as whole numbers.
    	int[] temp = nativeGetFaceRect(faceHandle,index);
    	RectF rect = new RectF();
    	rect.left = temp[0];
    	rect.top = temp[1];
    	rect.right = temp[2];
    	rect.bottom = temp[3];
    	return rect;
    }
    
    public static PointF getFacePoint(int index, int pointIndex){
    	int[] temp = nativeGetFacePoint(faceHandle, index, pointIndex);
    	PointF point = new PointF();
    	point.x = temp[0];
    	point.y = temp[1];
    	return point;
    }
    
    public static ArrayList<PointF> getFaceLandMarks(int index){
    	// The native array interleaves x and y, so it needs at least 212 entries for the 106
    	// landmarks; landmark 5, for example, is read from temp[10] and temp[11].
    	int[] temp = nativeGetFaceLandMarks(faceHandle, index);
    	ArrayList<PointF> landMarks = new ArrayList<PointF>();
    	for (int i = 0; i < LANDMARK_COUNT; i++) {
    		PointF point = new PointF();
    		point.x = temp[2 * i];
    		point.y = temp[2 * i + 1];
    		landMarks.add(point);
		}
    	return landMarks;
    }

}
