package com.selderia.colortry.tryon;

import android.graphics.PointF;

import com.selderia.colortry.beans.makeupMask.DoublePointEntity;
import com.selderia.colortry.beans.makeupMask.TriangleEntity;
import com.selderia.colortry.util.color.FaceMeshBuilder;
import com.selderia.colortry.util.color.PointStringUtils;
import com.selderia.dynamicmakeup.basefilter.MeiContext;
import com.selderia.dynamicmakeup.util.MeituTriangulationUtil;
import com.selderia.jni.FaceDetector;
import com.selderia.jni.FaceInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

/**
 * The face mesh of the photo try-on as TryToMakeUpActivity builds it: detect the face (native detector stand-in),
 * its 106 points, the 538-triangle mesh the mask is warped on, the same as the live camera's.
 */
@RunWith(RobolectricTestRunner.class)
public class FaceMeshTest {

    /**
     * Both builders get the same 106 points, so any difference in their output comes from
     * triangulation, not from detection.
     */
    @Test
    public void photoAndCameraBuildTheSameMesh() {
        FaceDetector.initFace(new MeiContext());
        FaceDetector.detectFace(TryOnJobBase.photo(200, 240, new int[]{20, 20, 180, 230}));
        assertEquals(1, FaceInfo.getFaceCount());
        ArrayList<PointF> marks = FaceInfo.getFaceLandMarks(0);
        assertEquals(FaceInfo.LANDMARK_COUNT, marks.size());
        List<DoublePointEntity> points = new ArrayList<>();
        for (PointF p : marks) {
            points.add(new DoublePointEntity(p.x, p.y));
        }

        // the photo path and the camera path build the same mesh from the 106 points
        List<TriangleEntity> mesh = FaceMeshBuilder.buildTriangles(points);
        List<TriangleEntity> cameraMesh = MeituTriangulationUtil.generateTriangulation(points);
        assertEquals(538, mesh.size());
        // The meshes are compared as strings, so triangle order and every vertex must match, not
        // just the count of 538.
        assertEquals(PointStringUtils.trianglesToString(cameraMesh), PointStringUtils.trianglesToString(mesh));
    }
}
