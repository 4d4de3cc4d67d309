/*
 * Expands a list of detected face points into a fixed list of 106 points, then triangulates that
 * list into a mesh of TriangleEntity objects. expandLandmarks converts the integer input points to
 * DoublePointEntity and arranges them into one chain, two nine-point rings, two point groups and
 * two loops, adding GeometryUtils points between them. When one inner row of points lies too close
 * to its neighbour, it merges three facing pairs. buildTriangles reads that list only by fixed
 * index, derives many more helper points from it, and appends triangles group by group. The two
 * methods share no state; the index layout built by the first is the only contract the second
 * relies on, so reordering any add in one means changing the matching indices in the other.
 */
package com.selderia.colortry.util.color;

import android.graphics.Point;

import com.selderia.colortry.beans.makeupMask.DoublePointEntity;
import com.selderia.colortry.beans.makeupMask.TriangleEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds only static methods and no fields, so calls need no instance and share nothing between
 * invocations.
 */
public class FaceMeshBuilder {

    // Turns the detected face points into the extended point set used by buildTriangles.
    public static List<DoublePointEntity> expandLandmarks(List<Point> list) {

        // Copies each input Point into a DoublePointEntity so that all later geometry works in
        // double coordinates. The loop only reads the input list. A null list, or a null element,
        // fails here with a NullPointerException.
        List<DoublePointEntity> landmark = new ArrayList<>();

        for (Point point : list) {
            DoublePointEntity doublePointEntity = new DoublePointEntity(point.x, point.y);
            landmark.add(doublePointEntity);
        }

        // The output list ends up holding exactly 106 entries, and buildTriangles addresses them
        // by position, so the order of every add below is part of the contract. The input must
        // hold at least 45 points, because index 44 is the highest one read; a shorter list makes
        // ArrayList.get throw IndexOutOfBoundsException.
        List<DoublePointEntity> landmarks = new ArrayList<>();

        // Entries 0 to 32 form one chain through inputs 26, 27, 28, 29, 30, 31 and 32, each copied
        // with new DoublePointEntity, with generated points between them. There are four between
        // 26–27, 27–28, 30–31 and 31–32, and five between 28–29 and 29–30, so 7 copies plus 26
        // generated points give 33 entries. The copies land at indices 0, 5, 10, 16, 22, 27 and
        // 32.
        landmarks.add(new DoublePointEntity(landmark.get(26)));

        // Indices 1 to 4 fill the 26–27 gap: four subdividePoint calls at 0.2, 0.4, 0.6 and 0.8,
        // each with inputs 26 and 27 as the first pair and inputs 26 and 28 as the second pair.
        landmarks.add(GeometryUtils.subdividePoint(landmark.get(26), landmark.get(27), landmark.get(26), landmark.get(28), 0.2));

        landmarks.add(GeometryUtils.subdividePoint(landmark.get(26), landmark.get(27), landmark.get(26), landmark.get(28), 0.4));

        landmarks.add(GeometryUtils.subdividePoint(landmark.get(26), landmark.get(27), landmark.get(26), landmark.get(28), 0.6));

        landmarks.add(GeometryUtils.subdividePoint(landmark.get(26), landmark.get(27), landmark.get(26), landmark.get(28), 0.8));

        landmarks.add(new DoublePointEntity(landmark.get(27)));

        // Indices 6 to 9 fill the 27–28 gap with the same four fractions; the second pair is now
        // inputs 26 and 29.
        landmarks.add(GeometryUtils.subdividePoint(landmark.get(27), landmark.get(28), landmark.get(26), landmark.get(29), 0.2));

        landmarks.add(GeometryUtils.subdividePoint(landmark.get(27), landmark.get(28), landmark.get(26), landmark.get(29), 0.4));

        landmarks.add(GeometryUtils.subdividePoint(landmark.get(27), landmark.get(28), landmark.get(26), landmark.get(29), 0.6));

        landmarks.add(GeometryUtils.subdividePoint(landmark.get(27), landmark.get(28), landmark.get(26), landmark.get(29), 0.8));

        landmarks.add(new DoublePointEntity(landmark.get(28)));

        // Indices 11 to 15 fill the 28–29 gap with five fractions, 0.167 to 0.833, which are
        // sixths rounded to three places, so this gap and the next get one point more than the
        // others. That extra point on each side is what puts the copy of input 29 at index 16.
        // buildTriangles uses index 16 both for cc and as the point where it splits the outer
        // strips.
        landmarks.add(GeometryUtils.subdividePoint(landmark.get(28), landmark.get(29), landmark.get(27), landmark.get(30), 0.167));

        landmarks.add(GeometryUtils.subdividePoint(landmark.get(28), landmark.get(29), landmark.get(27), landmark.get(30), 0.333));

        landmarks.add(GeometryUtils.subdividePoint(landmark.get(28), landmark.get(29), landmark.get(27), landmark.get(30), 0.5));

        landmarks.add(GeometryUtils.subdividePoint(landmark.get(28), landmark.get(29), landmark.get(27), landmark.get(30), 0.667));

        landmarks.add(GeometryUtils.subdividePoint(landmark.get(28), landmark.get(29), landmark.get(27), landmark.get(30), 0.833));

        // Index 16, the copy of input 29, sits exactly in the middle of the 0–32 chain, with 16
        // entries on each side.
        landmarks.add(new DoublePointEntity(landmark.get(29)));

        // Indices 17 to 21 name input 30 first and list the fractions in descending order, 0.833
        // down to 0.167, mirroring the ascending run that starts at input 28. The second pair here
        // is inputs 31 and 28.
        landmarks.add(GeometryUtils.subdividePoint(landmark.get(30), landmark.get(29), landmark.get(31), landmark.get(28), 0.833));

        landmarks.add(GeometryUtils.subdividePoint(landmark.get(30), landmark.get(29), landmark.get(31), landmark.get(28), 0.667));

        landmarks.add(GeometryUtils.subdividePoint(landmark.get(30), landmark.get(29), landmark.get(31), landmark.get(28), 0.5));

        landmarks.add(GeometryUtils.subdividePoint(landmark.get(30), landmark.get(29), landmark.get(31), landmark.get(28), 0.333));

        landmarks.add(GeometryUtils.subdividePoint(landmark.get(30), landmark.get(29), landmark.get(31), landmark.get(28), 0.167));

        landmarks.add(new DoublePointEntity(landmark.get(30)));

        // Indices 23 to 26 use the same reversal for the 30–31 gap: input 31 first, fractions 0.8
        // down to 0.2, and inputs 32 and 29 as the second pair.
        landmarks.add(GeometryUtils.subdividePoint(landmark.get(31), landmark.get(30), landmark.get(32), landmark.get(29), 0.8));

        landmarks.add(GeometryUtils.subdividePoint(landmark.get(31), landmark.get(30), landmark.get(32), landmark.get(29), 0.6));

        landmarks.add(GeometryUtils.subdividePoint(landmark.get(31), landmark.get(30), landmark.get(32), landmark.get(29), 0.4));

        landmarks.add(GeometryUtils.subdividePoint(landmark.get(31), landmark.get(30), landmark.get(32), landmark.get(29), 0.2));

        landmarks.add(new DoublePointEntity(landmark.get(31)));

        // Indices 28 to 31 close the chain next to input 32. Input 32 comes first, the fractions
        // descend, and the second pair is inputs 32 and 30.
        landmarks.add(GeometryUtils.subdividePoint(landmark.get(32), landmark.get(31), landmark.get(32), landmark.get(30), 0.8));

        landmarks.add(GeometryUtils.subdividePoint(landmark.get(32), landmark.get(31), landmark.get(32), landmark.get(30), 0.6));

        landmarks.add(GeometryUtils.subdividePoint(landmark.get(32), landmark.get(31), landmark.get(32), landmark.get(30), 0.4));

        landmarks.add(GeometryUtils.subdividePoint(landmark.get(32), landmark.get(31), landmark.get(32), landmark.get(30), 0.2));

        landmarks.add(new DoublePointEntity(landmark.get(32)));

        // The derived fourth corner of the group formed by inputs 0 to 3 comes from
        // parallelogramPoint on inputs 3, 1 and 2. It must be computed before the group is
        // written, because entries 34, 36 and 37 all depend on it.
        DoublePointEntity temp = GeometryUtils.parallelogramPoint(landmark.get(3), landmark.get(1), landmark.get(2));

        // Indices 33 to 41 form a nine-point ring. Inputs 0 and 1, the derived corner, and inputs
        // 2 and 3 are copied to 33, 35, 37, 38 and 40. subdividePoint results sit at 34, 36, 39
        // and 41, between neighbours. No point is generated between the derived corner (37) and
        // input 2 (38). buildTriangles triangulates these nine entries in its last group.
        landmarks.add(new DoublePointEntity(landmark.get(0)));

        // Index 34 uses inputs 0 and 1 as the first pair and input 0 with the derived corner as
        // the second pair, at 0.5.
        landmarks.add(GeometryUtils.subdividePoint(landmark.get(0), landmark.get(1), landmark.get(0), temp, 0.5));


        landmarks.add(new DoublePointEntity(landmark.get(1)));

        // Index 36 uses input 1 and the derived corner as the first pair and input 0 with the
        // derived corner as the second pair.
        landmarks.add(GeometryUtils.subdividePoint(landmark.get(1), temp, landmark.get(0), temp, 0.5 ));


        landmarks.add(new DoublePointEntity(temp));

        landmarks.add(new DoublePointEntity(landmark.get(2)));

        landmarks.add(GeometryUtils.subdividePoint(landmark.get(3), landmark.get(2), landmark.get(0), landmark.get(2), 0.5 ));

        landmarks.add(new DoublePointEntity(landmark.get(3)));

        landmarks.add(GeometryUtils.subdividePoint(landmark.get(0), landmark.get(3), landmark.get(0), landmark.get(2), 0.5 ));


        // The same construction for inputs 9 to 12: parallelogramPoint on inputs 12, 10 and 11
        // gives a derived corner, which entries 42, 43 and 45 use.
        DoublePointEntity temp02 = GeometryUtils.parallelogramPoint(landmark.get(12), landmark.get(10), landmark.get(11));

        // Indices 42 to 50 form the second nine-point ring, starting from its derived corner.
        // Copies sit at 42 (derived corner), 44 (input 10), 46 (input 9), 48 (input 12) and 50
        // (input 11), with generated points at 43, 45, 47 and 49. Again no point is generated
        // between input 11 and the derived corner.
        landmarks.add(new DoublePointEntity(temp02));

        landmarks.add(GeometryUtils.subdividePoint(landmark.get(10), temp02, landmark.get(9), temp02, 0.5));

        landmarks.add(new DoublePointEntity(landmark.get(10)));

        landmarks.add(GeometryUtils.subdividePoint(landmark.get(9), landmark.get(10), landmark.get(9), temp02, 0.5));

        landmarks.add(new DoublePointEntity(landmark.get(9)));

        landmarks.add(GeometryUtils.subdividePoint(landmark.get(9), landmark.get(12), landmark.get(9), landmark.get(11), 0.5));



        landmarks.add(new DoublePointEntity(landmark.get(12)));

        landmarks.add(GeometryUtils.subdividePoint(landmark.get(12), landmark.get(11), landmark.get(9), landmark.get(11), 0.5));

        landmarks.add(new DoublePointEntity(landmark.get(11)));

        // Indices 51 to 59 cover inputs 4 to 8. Inputs 4, 5, 6 and 7 sit at 51, 53, 55 and 57,
        // each followed by a generated point (52, 54, 56, 58), and input 8 sits at 59. Each
        // generated point takes two neighbouring inputs as its first pair and inputs 4 and 6 as
        // its second pair.
        landmarks.add(new DoublePointEntity(landmark.get(4)));

        landmarks.add(GeometryUtils.subdividePoint(landmark.get(4), landmark.get(5), landmark.get(4), landmark.get(6), 0.5));

        landmarks.add(new DoublePointEntity(landmark.get(5)));

        landmarks.add(GeometryUtils.subdividePoint(landmark.get(5), landmark.get(6), landmark.get(4), landmark.get(6), 0.5));

        landmarks.add(new DoublePointEntity(landmark.get(6)));

        landmarks.add(GeometryUtils.subdividePoint(landmark.get(7), landmark.get(6), landmark.get(4), landmark.get(6), 0.5));

        landmarks.add(new DoublePointEntity(landmark.get(7)));

        landmarks.add(GeometryUtils.subdividePoint(landmark.get(4), landmark.get(7), landmark.get(4), landmark.get(6), 0.5));

        landmarks.add(new DoublePointEntity(landmark.get(8)));

        // Index 60 comes from interpolate on inputs 5 and 7 at 0.5, not from subdividePoint, and
        // follows input 8 rather than sitting between two ring neighbours. buildTriangles uses a
        // copy of it as the centre of a twelve-triangle fan.
        landmarks.add(GeometryUtils.interpolate(landmark.get(5), landmark.get(7), 0.5));

        // Indices 61 to 69 repeat that layout for inputs 15, 14, 13, 16 and 17, with copies at 61,
        // 63, 65, 67 and 69 and generated points at 62, 64, 66 and 68. Here the second pair of
        // each generated point is inputs 15 and 13.
        landmarks.add(new DoublePointEntity(landmark.get(15)));

        landmarks.add(GeometryUtils.subdividePoint(landmark.get(15), landmark.get(14), landmark.get(15), landmark.get(13), 0.5));

        landmarks.add(new DoublePointEntity(landmark.get(14)));

        landmarks.add(GeometryUtils.subdividePoint(landmark.get(14), landmark.get(13), landmark.get(15), landmark.get(13), 0.5));

        landmarks.add(new DoublePointEntity(landmark.get(13)));

        landmarks.add(GeometryUtils.subdividePoint(landmark.get(16), landmark.get(13), landmark.get(15), landmark.get(13), 0.5));

        landmarks.add(new DoublePointEntity(landmark.get(16)));

        landmarks.add(GeometryUtils.subdividePoint(landmark.get(15), landmark.get(16), landmark.get(15), landmark.get(13), 0.5));

        landmarks.add(new DoublePointEntity(landmark.get(17)));

        // Index 70, from interpolate on inputs 14 and 16 at 0.5, is the fan centre for this lower
        // group in buildTriangles.
        landmarks.add(GeometryUtils.interpolate(landmark.get(14), landmark.get(16), 0.5));

        // ItemX is interpolate on inputs 14 and 5 at 0.5. ItemY and ItemZ are interpolate results
        // between ItemX and input 21 at 0.67 and 0.33. Item01 to Item04 are interpolate results
        // between ItemZ and inputs 18, 20, 22 and 24, at 0.7, 0.7, 0.63 and 0.63. All of them must
        // exist before the adds below, because the list order interleaves them with inputs 18 to
        // 21.
        DoublePointEntity ItemX =  GeometryUtils.interpolate(landmark.get(14), landmark.get(5), 0.5);

        DoublePointEntity ItemY =  GeometryUtils.interpolate(ItemX, landmark.get(21), 0.67);

        DoublePointEntity ItemZ =  GeometryUtils.interpolate(ItemX, landmark.get(21), 0.33);

        DoublePointEntity Item01 =  GeometryUtils.interpolate(ItemZ, landmark.get(18), 0.7);

        DoublePointEntity Item02 =  GeometryUtils.interpolate(ItemZ, landmark.get(20), 0.7);

        DoublePointEntity Item03 =  GeometryUtils.interpolate(ItemZ, landmark.get(22), 0.63);

        DoublePointEntity Item04 =  GeometryUtils.interpolate(ItemZ, landmark.get(24), 0.63);


        // Indices 71 to 74 hold ItemX (copied), ItemZ, ItemY and input 21 (copied). buildTriangles
        // uses entry 71 as the second reference for cc and for its subdivision rows. It uses 72
        // and 73 as row end points, and 74 together with its own temp point to place the anchor
        // dd.
        landmarks.add(new DoublePointEntity(ItemX));

        // ItemZ and ItemY go into the list as the same objects rather than copies; ItemX above was
        // copied. Nothing later in this method changes any of them.
        landmarks.add(ItemZ);

        landmarks.add(ItemY);

        landmarks.add(new DoublePointEntity(landmark.get(21)));

        // Index 75 is interpolate between ItemX and input 6 at 0.6; buildTriangles copies it as
        // area0005pl_03_pp.
        landmarks.add(GeometryUtils.interpolate(ItemX, landmark.get(6), 0.6));

        // Indices 76 to 85 alternate derived points with inputs. Item01 is at 76, input 18 at 77,
        // Item03 at 78, and a point between Item03 and input 21 at 79. Input 19 is at 80, the
        // matching point for Item04 at 81, Item04 at 82, input 20 at 83 and Item02 at 84. Index 85
        // holds a point between ItemX and input 15, mirroring index 75.
        landmarks.add(Item01);

        // From here on, inputs are added without copying, so each such entry is the same object
        // that the local landmark list holds. This matters for the merge below, which changes
        // entries in place.
        landmarks.add(landmark.get(18));

        landmarks.add(Item03);

        landmarks.add(GeometryUtils.interpolate(Item03, landmark.get(21), 0.3));

        landmarks.add(landmark.get(19));

        landmarks.add(GeometryUtils.interpolate(Item04, landmark.get(21), 0.3));

        landmarks.add(Item04);

        landmarks.add(landmark.get(20));

        landmarks.add(Item02);

        landmarks.add(GeometryUtils.interpolate(ItemX, landmark.get(15), 0.6));

        // Indices 86 to 97 form a closed outer loop. Input 22 is at 86, inputs 33, 34, 23, 35 and
        // 36 are at 87 to 91, and input 24 is at 92. The loop then returns through a generated
        // point (93), input 37 (94), input 25 (95), input 38 (96) and a generated point (97).
        // buildTriangles walks it as two paths: 86 to 92 over 87–91, and 92 to 86 over 93–97.
        landmarks.add(landmark.get(22));

        landmarks.add(landmark.get(33));

        landmarks.add(landmark.get(34));

        landmarks.add(landmark.get(23));

        landmarks.add(landmark.get(35));

        landmarks.add(landmark.get(36));

        landmarks.add(landmark.get(24));

        // Index 93 is subdividePoint with inputs 24 and 37 as the first pair and inputs 24 and 25
        // as the second pair, at 0.5.
        landmarks.add(GeometryUtils.subdividePoint(landmark.get(24), landmark.get(37), landmark.get(24), landmark.get(25), 0.5));

        landmarks.add(landmark.get(37));

        landmarks.add(landmark.get(25));

        landmarks.add(landmark.get(38));

        // Index 97 mirrors index 93 on the input-22 side, with inputs 22 and 38 first and inputs
        // 22 and 25 second.
        landmarks.add(GeometryUtils.subdividePoint(landmark.get(22), landmark.get(38), landmark.get(22), landmark.get(25), 0.5));

        // Indices 98 to 105 form the inner loop. Input 22 appears again at 98 and input 24 again
        // at 102, so 86 and 98 are the same object, and so are 92 and 102. Inputs 39, 40 and 41
        // sit at 99 to 101, and inputs 42, 43 and 44 at 103 to 105. The inner loop therefore
        // shares both its end points with the outer loop.
        landmarks.add(landmark.get(22));

        landmarks.add(landmark.get(39));

        landmarks.add(landmark.get(40));

        landmarks.add(landmark.get(41));

        landmarks.add(landmark.get(24));

        landmarks.add(landmark.get(42));

        landmarks.add(landmark.get(43));

        landmarks.add(landmark.get(44));

        // mm is the distance between entries 104 (input 43) and 95 (input 25). nn is the distance
        // between entries 100 and 104 (inputs 40 and 43), the middle points of the two inner paths
        // 98–99–100–101–102 and 98–105–104–103–102.
        double mm = GeometryUtils.distance(landmarks.get(104), landmarks.get(95));

        double nn = GeometryUtils.distance(landmarks.get(100), landmarks.get(104));

        // When the two point rows come too close, merge each facing pair into its midpoint.
        if (nn < mm / 4.0) {
            // The threshold is a quarter of mm. With mm = 40 and nn = 8, the test 8 < 10 passes,
            // and the pairs (99,105), (100,104) and (101,103) are each set to the result of
            // interpolate at 0.5. With nn = 12, nothing changes. Each pair's target is computed
            // before either point is overwritten, so both points of a pair end up with the same
            // coordinates.
            DoublePointEntity first = GeometryUtils.interpolate(landmarks.get(99), landmarks.get(105), .5);

            // Entry 99 is input 39's own DoublePointEntity, so setX and setY change it in place.
            // Inputs 39 to 44 each appear only once in the list, so no other index moves with
            // them.
            landmarks.get(99).setX(first.getX());
            landmarks.get(99).setY(first.getY());

            landmarks.get(105).setX(first.getX());
            landmarks.get(105).setY(first.getY());

            DoublePointEntity second = GeometryUtils.interpolate(landmarks.get(100), landmarks.get(104), .5);
            landmarks.get(100).setX(second.getX());
            landmarks.get(100).setY(second.getY());

            landmarks.get(104).setX(second.getX());
            landmarks.get(104).setY(second.getY());
            DoublePointEntity third = GeometryUtils.interpolate(landmarks.get(101), landmarks.get(103), .5);
            landmarks.get(101).setX(third.getX());
            landmarks.get(101).setY(third.getY());

            landmarks.get(103).setX(third.getX());
            landmarks.get(103).setY(third.getY());

        }
        // Returns the 106 entries. After a merge, each merged pair shares coordinates but remains
        // two distinct objects, since each one was created separately in the first loop.
        return landmarks;
    }

    // Builds the triangle mesh over the point set returned by expandLandmarks.
    public static List<TriangleEntity> buildTriangles(List<DoublePointEntity> landmarks) {

        // The landmarks list must have the 106-entry layout from expandLandmarks. Index 105 is the
        // highest one read, so a shorter list makes get throw IndexOutOfBoundsException. Triangles
        // are appended group by group: the outer face strips, the chain-to-loop bands, the row
        // grids, the central area, the arc strips and fills, the two group bands and fans, the
        // area between the loops, and last the two nine-point rings.
        List<TriangleEntity> mesh = new ArrayList<>();

        // temp is interpolate on entries 38 (input 2) and 50 (input 11) at 0.5. It is the shared
        // corner of the central region: the guide points ee to hh, the anchor dd, and triangles on
        // both nine-point rings all use it. It is a different point from the derived corner stored
        // at entry 37.
        DoublePointEntity temp = GeometryUtils.interpolate(landmarks.get(38), landmarks.get(50), .5);

        // cc is extrapolate on entry 16, the middle of the chain, and entry 71 with 0.8. Together
        // with temp it defines the guide pair from which ee, ff, gg and hh are interpolated at
        // 0.2, 0.4, 0.6 and 0.8.
        DoublePointEntity cc = GeometryUtils.extrapolate(landmarks.get(16), landmarks.get(71), .8);

        // dd is interpolate on entry 74 (input 21) and temp at 0.5. Every outer point below is
        // extrapolate(dd, p, .1) for some partner p, so dd is the single anchor for the whole
        // outer ring; moving it moves every _dd point at once.
        DoublePointEntity dd = GeometryUtils.interpolate(landmarks.get(74),temp,.5);

        DoublePointEntity ee = GeometryUtils.interpolate(temp,cc,.2);
        DoublePointEntity ff = GeometryUtils.interpolate(temp,cc,.4);
        DoublePointEntity gg = GeometryUtils.interpolate(temp,cc,.6);
        DoublePointEntity hh = GeometryUtils.interpolate(temp,cc,.8);

        {
            // dd_cc is the outer partner of cc. Both arc strips end on it, through the triangles
            // that contain pp_cc and pd.
            DoublePointEntity dd_cc = GeometryUtils.extrapolate(dd,cc,.1);


            // ee_cc to pp_cc are six subdividePoint results for k/7 with k = 1 to 6, with entry 0
            // and cc as the first pair and entries 16 and 32 as the second. Written as doubles,
            // k/7 is about 0.143, 0.286, 0.429, 0.571, 0.714 and 0.857. In order of k the names
            // are ee, ff, gg, ii, hh, pp, so ii_cc (4/7) comes before hh_cc (5/7). Each is paired
            // with an extrapolate from dd at 0.1.
            DoublePointEntity ee_cc = GeometryUtils.subdividePoint(landmarks.get(0),cc,landmarks.get(16),landmarks.get(32),1.0 / 7.0);
            DoublePointEntity ee_dd = GeometryUtils.extrapolate(dd,ee_cc,.1);

            DoublePointEntity ff_cc = GeometryUtils.subdividePoint(landmarks.get(0),cc,landmarks.get(16),landmarks.get(32),2.0 / 7.0);
            DoublePointEntity ff_dd = GeometryUtils.extrapolate(dd,ff_cc,.1);

            DoublePointEntity gg_cc = GeometryUtils.subdividePoint(landmarks.get(0),cc,landmarks.get(16),landmarks.get(32),3.0 / 7.0);
            DoublePointEntity gg_dd = GeometryUtils.extrapolate(dd,gg_cc,.1);

            DoublePointEntity ii_cc = GeometryUtils.subdividePoint(landmarks.get(0),cc,landmarks.get(16),landmarks.get(32),4.0 / 7.0);
            DoublePointEntity ii_dd = GeometryUtils.extrapolate(dd,ii_cc,.1);

            DoublePointEntity hh_cc = GeometryUtils.subdividePoint(landmarks.get(0),cc,landmarks.get(16),landmarks.get(32),5.0 / 7.0);
            DoublePointEntity hh_dd = GeometryUtils.extrapolate(dd,hh_cc,.1);

            DoublePointEntity pp_cc = GeometryUtils.subdividePoint(landmarks.get(0),cc,landmarks.get(16),landmarks.get(32),6.0 / 7.0);
            DoublePointEntity pp_dd = GeometryUtils.extrapolate(dd,pp_cc,.1);

            // ed to pd are the mirror set from entry 32: subdividePoint with entry 32 and cc first
            // and entries 16 and 0 second, at the same six sevenths. Each is again paired with an
            // extrapolate from dd. The names follow the same order as above: ed, fd, gd, id, hd,
            // pd.
            DoublePointEntity ed = GeometryUtils.subdividePoint(landmarks.get(32),cc,landmarks.get(16),landmarks.get(0),1.0 / 7.0);
            DoublePointEntity ed_dd = GeometryUtils.extrapolate(dd,ed,.1);

            DoublePointEntity fd = GeometryUtils.subdividePoint(landmarks.get(32),cc,landmarks.get(16),landmarks.get(0),2.0 / 7.0);
            DoublePointEntity fd_dd = GeometryUtils.extrapolate(dd,fd,.1);

            DoublePointEntity gd = GeometryUtils.subdividePoint(landmarks.get(32),cc,landmarks.get(16),landmarks.get(0),3.0 / 7.0);
            DoublePointEntity gd_dd = GeometryUtils.extrapolate(dd,gd,.1);

            DoublePointEntity id = GeometryUtils.subdividePoint(landmarks.get(32),cc,landmarks.get(16),landmarks.get(0),4.0 / 7.0);
            DoublePointEntity id_dd = GeometryUtils.extrapolate(dd,id,.1);

            DoublePointEntity hd = GeometryUtils.subdividePoint(landmarks.get(32),cc,landmarks.get(16),landmarks.get(0),5.0 / 7.0);
            DoublePointEntity hd_dd = GeometryUtils.extrapolate(dd,hd,.1);

            DoublePointEntity pd = GeometryUtils.subdividePoint(landmarks.get(32),cc,landmarks.get(16),landmarks.get(0),6.0 / 7.0);
            DoublePointEntity pd_dd = GeometryUtils.extrapolate(dd,pd,.1);

            // These are the outer partners of the chain. For each odd chain index i, the point
            // itself is kept as rightNNpl, its _1_dd is extrapolate(dd, entry i, .1), and its _dd
            // is extrapolate(dd, the even neighbour, .1). Indices 1 to 15 take the lower neighbour
            // i-1, and indices 31 down to 17 take the upper neighbour i+1. Together, each chain
            // index from 0 to 32 gets exactly one outer partner, with index 16 covered by
            // right15pl_dd.
            DoublePointEntity right32pl = landmarks.get(1);
            DoublePointEntity right32pl_dd = GeometryUtils.extrapolate(dd,landmarks.get(0),.1);
            DoublePointEntity right32pl_1_dd = GeometryUtils.extrapolate(dd,right32pl,.1);

            DoublePointEntity right01pl = landmarks.get(3);
            DoublePointEntity right01pl_dd = GeometryUtils.extrapolate(dd,landmarks.get(2),.1);
            DoublePointEntity right01pl_1_dd = GeometryUtils.extrapolate(dd,right01pl,.1);

            DoublePointEntity right02pl = landmarks.get(5);
            DoublePointEntity right02pl_dd = GeometryUtils.extrapolate(dd,landmarks.get(4),.1);
            DoublePointEntity right02pl_1_dd = GeometryUtils.extrapolate(dd,right02pl,.1);

            DoublePointEntity right03pl = landmarks.get(7);
            DoublePointEntity right03pl_dd = GeometryUtils.extrapolate(dd,landmarks.get(6),.1);
            DoublePointEntity right03pl_1_dd = GeometryUtils.extrapolate(dd,right03pl,.1);

            DoublePointEntity right04pl = landmarks.get(9);
            DoublePointEntity right04pl_dd = GeometryUtils.extrapolate(dd,landmarks.get(8),.1);
            DoublePointEntity right04pl_1_dd = GeometryUtils.extrapolate(dd,right04pl,.1);

            DoublePointEntity right05pl = landmarks.get(11);
            DoublePointEntity right05pl_dd = GeometryUtils.extrapolate(dd,landmarks.get(10),.1);
            DoublePointEntity right05pl_1_dd = GeometryUtils.extrapolate(dd,right05pl,.1);

            DoublePointEntity right06pl = landmarks.get(13);
            DoublePointEntity right06pl_dd = GeometryUtils.extrapolate(dd,landmarks.get(12),.1);
            DoublePointEntity right06pl_1_dd = GeometryUtils.extrapolate(dd,right06pl,.1);

            DoublePointEntity right07pl = landmarks.get(15);
            DoublePointEntity right07pl_dd = GeometryUtils.extrapolate(dd,landmarks.get(14),.1);
            DoublePointEntity right07pl_1_dd = GeometryUtils.extrapolate(dd,right07pl,.1);

            // From here the name no longer matches the index: right32pl_bottom is entry 31, and
            // its _dd partner comes from entry 32.
            DoublePointEntity right32pl_bottom = landmarks.get(31);
            DoublePointEntity right32pl_bottom_dd = GeometryUtils.extrapolate(dd,landmarks.get(32),.1);
            DoublePointEntity right32pl_bottom_1_dd = GeometryUtils.extrapolate(dd,right32pl_bottom,.1);

            DoublePointEntity right29pl = landmarks.get(29);
            DoublePointEntity right29pl_dd = GeometryUtils.extrapolate(dd,landmarks.get(30),.1);
            DoublePointEntity right29pl_1_dd = GeometryUtils.extrapolate(dd,right29pl,.1);

            DoublePointEntity right27pl = landmarks.get(27);
            DoublePointEntity right27pl_dd = GeometryUtils.extrapolate(dd,landmarks.get(28),.1);
            DoublePointEntity right27pl_1_dd = GeometryUtils.extrapolate(dd,right27pl,.1);

            DoublePointEntity right25pl = landmarks.get(25);
            DoublePointEntity right25pl_dd = GeometryUtils.extrapolate(dd,landmarks.get(26),.1);
            DoublePointEntity right25pl_1_dd = GeometryUtils.extrapolate(dd,right25pl,.1);

            DoublePointEntity right23pl = landmarks.get(23);
            DoublePointEntity right23pl_dd = GeometryUtils.extrapolate(dd,landmarks.get(24),.1);
            DoublePointEntity right23pl_1_dd = GeometryUtils.extrapolate(dd,right23pl,.1);

            DoublePointEntity right21pl = landmarks.get(21);
            DoublePointEntity right21pl_dd = GeometryUtils.extrapolate(dd,landmarks.get(22),.1);
            DoublePointEntity right21pl_1_dd = GeometryUtils.extrapolate(dd,right21pl,.1);

            DoublePointEntity right19pl = landmarks.get(19);
            DoublePointEntity right19pl_dd = GeometryUtils.extrapolate(dd,landmarks.get(20),.1);
            DoublePointEntity right19pl_1_dd = GeometryUtils.extrapolate(dd,right19pl,.1);

            DoublePointEntity right17pl = landmarks.get(17);
            DoublePointEntity right17pl_dd = GeometryUtils.extrapolate(dd,landmarks.get(18),.1);
            DoublePointEntity right17pl_1_dd = GeometryUtils.extrapolate(dd,right17pl,.1);

            // right15pl_dd is the outer partner of entry 16, the middle of the chain. The first
            // triangle of each outer strip half starts from it.
            DoublePointEntity right15pl_dd = GeometryUtils.extrapolate(dd,landmarks.get(16),.1);

            // These two points are interpolate at 0.5 of entries 78 (Item03) and 82 (Item04), each
            // with entry 80 (input 19). The area0006 and area0013 points below are built from
            // them, so these two must be computed first.
            DoublePointEntity area0005pl_01_pp = GeometryUtils.interpolate(landmarks.get(78),landmarks.get(80),.5);
            DoublePointEntity area0005pl_02_pp = GeometryUtils.interpolate(landmarks.get(82),landmarks.get(80),.5);

            // Points between the central area and the outer loop's upper path 86–92, all at 0.5.
            // On one side: entry 78 with 86, area0005pl_01_pp with 87 and with 88, and entry 80
            // with 89. On the other: entry 82 with 92, and area0005pl_02_pp with 90 and with 91.
            DoublePointEntity area0006pl_01_pp = GeometryUtils.interpolate(landmarks.get(78),landmarks.get(86),.5);
            DoublePointEntity area0006pl_02_pp = GeometryUtils.interpolate(area0005pl_01_pp,landmarks.get(87),.5);
            DoublePointEntity area0006pl_03_pp = GeometryUtils.interpolate(area0005pl_01_pp,landmarks.get(88),.5);
            DoublePointEntity area0006pl_04_pp = GeometryUtils.interpolate(landmarks.get(80),landmarks.get(89),.5);

            DoublePointEntity area0013pl_01_pp = GeometryUtils.interpolate(landmarks.get(82),landmarks.get(92),.5);
            DoublePointEntity area0013pl_02_pp = GeometryUtils.interpolate(area0005pl_02_pp,landmarks.get(90),.5);
            DoublePointEntity area0013pl_03_pp = GeometryUtils.interpolate(area0005pl_02_pp,landmarks.get(91),.5);

            // area0014pl_01 to 06 are one subdividePoint at 0.5 for each edge of the outer loop's
            // lower path 86, 97, 96, 95, 94, 93, 92. Each call names the edge as its first pair
            // and a wider pair of loop points as its second.
            DoublePointEntity area0014pl_01_pp = GeometryUtils.subdividePoint(landmarks.get(86),landmarks.get(97),landmarks.get(86),landmarks.get(96),.5);
            DoublePointEntity area0014pl_02_pp = GeometryUtils.subdividePoint(landmarks.get(97),landmarks.get(96),landmarks.get(86),landmarks.get(95),.5);
            DoublePointEntity area0014pl_03_pp = GeometryUtils.subdividePoint(landmarks.get(96),landmarks.get(95),landmarks.get(97),landmarks.get(94),.5);
            DoublePointEntity area0014pl_04_pp = GeometryUtils.subdividePoint(landmarks.get(94),landmarks.get(95),landmarks.get(93),landmarks.get(96),.5);
            DoublePointEntity area0014pl_05_pp = GeometryUtils.subdividePoint(landmarks.get(93),landmarks.get(94),landmarks.get(92),landmarks.get(95),.5);
            DoublePointEntity area0014pl_06_pp = GeometryUtils.subdividePoint(landmarks.get(92),landmarks.get(93),landmarks.get(92),landmarks.get(95),.5);

            // area0015pl_01 to 06 do the same for the upper path 86, 87, 88, 89, 90, 91, 92, so
            // both paths of the outer loop are halved edge by edge.
            DoublePointEntity area0015pl_01_pp = GeometryUtils.subdividePoint(landmarks.get(86),landmarks.get(87),landmarks.get(86),landmarks.get(88),.5);
            DoublePointEntity area0015pl_02_pp = GeometryUtils.subdividePoint(landmarks.get(87),landmarks.get(88),landmarks.get(86),landmarks.get(89),.5);
            DoublePointEntity area0015pl_03_pp = GeometryUtils.subdividePoint(landmarks.get(88),landmarks.get(89),landmarks.get(87),landmarks.get(90),.5);
            DoublePointEntity area0015pl_04_pp = GeometryUtils.subdividePoint(landmarks.get(90),landmarks.get(89),landmarks.get(91),landmarks.get(88),.5);
            DoublePointEntity area0015pl_05_pp = GeometryUtils.subdividePoint(landmarks.get(91),landmarks.get(90),landmarks.get(92),landmarks.get(89),.5);
            DoublePointEntity area0015pl_06_pp = GeometryUtils.subdividePoint(landmarks.get(92),landmarks.get(91),landmarks.get(92),landmarks.get(90),.5);

            // area0011pl_01 to 08 split each edge of the inner path 98, 99, 100, 101, 102 at 1/3
            // and 2/3; area0012pl_01 to 08 do the same for the other inner path 98, 105, 104, 103,
            // 102. After a merge in expandLandmarks, entries 99 to 101 share coordinates with 105
            // to 103, so each area0011 call gets the same coordinates as its area0012 counterpart.
            DoublePointEntity area0011pl_01_pp = GeometryUtils.subdividePoint(landmarks.get(98),landmarks.get(99),landmarks.get(86),landmarks.get(100),1.0 / 3.0);
            DoublePointEntity area0011pl_02_pp = GeometryUtils.subdividePoint(landmarks.get(98),landmarks.get(99),landmarks.get(86),landmarks.get(100),2.0 / 3.0);
            DoublePointEntity area0011pl_03_pp = GeometryUtils.subdividePoint(landmarks.get(99),landmarks.get(100),landmarks.get(98),landmarks.get(101),1.0 / 3.0);
            DoublePointEntity area0011pl_04_pp = GeometryUtils.subdividePoint(landmarks.get(99),landmarks.get(100),landmarks.get(98),landmarks.get(101),2.0 / 3.0);
            DoublePointEntity area0011pl_05_pp = GeometryUtils.subdividePoint(landmarks.get(101),landmarks.get(100),landmarks.get(102),landmarks.get(99),1.0 / 3.0);
            DoublePointEntity area0011pl_06_pp = GeometryUtils.subdividePoint(landmarks.get(101),landmarks.get(100),landmarks.get(102),landmarks.get(99),2.0 / 3.0);
            DoublePointEntity area0011pl_07_pp = GeometryUtils.subdividePoint(landmarks.get(102),landmarks.get(101),landmarks.get(92),landmarks.get(100),1.0 / 3.0);
            DoublePointEntity area0011pl_08_pp = GeometryUtils.subdividePoint(landmarks.get(102),landmarks.get(101),landmarks.get(92),landmarks.get(100),2.0 / 3.0);

            DoublePointEntity area0012pl_01_pp = GeometryUtils.subdividePoint(landmarks.get(98),landmarks.get(105),landmarks.get(86),landmarks.get(104),1.0 / 3.0);
            DoublePointEntity area0012pl_02_pp = GeometryUtils.subdividePoint(landmarks.get(98),landmarks.get(105),landmarks.get(86),landmarks.get(104),2.0 / 3.0);
            DoublePointEntity area0012pl_03_pp = GeometryUtils.subdividePoint(landmarks.get(105),landmarks.get(104),landmarks.get(98),landmarks.get(103),1.0 / 3.0);
            DoublePointEntity area0012pl_04_pp = GeometryUtils.subdividePoint(landmarks.get(105),landmarks.get(104),landmarks.get(98),landmarks.get(103),2.0 / 3.0);
            DoublePointEntity area0012pl_05_pp = GeometryUtils.subdividePoint(landmarks.get(103),landmarks.get(104),landmarks.get(102),landmarks.get(105),1.0 / 3.0);
            DoublePointEntity area0012pl_06_pp = GeometryUtils.subdividePoint(landmarks.get(103),landmarks.get(104),landmarks.get(102),landmarks.get(105),2.0 / 3.0);
            DoublePointEntity area0012pl_07_pp = GeometryUtils.subdividePoint(landmarks.get(102),landmarks.get(103),landmarks.get(92),landmarks.get(104),1.0 / 3.0);
            DoublePointEntity area0012pl_08_pp = GeometryUtils.subdividePoint(landmarks.get(102),landmarks.get(103),landmarks.get(92),landmarks.get(104),2.0 / 3.0);

            // Connector points between the chain and the outer loop, all at 0.5. Each even chain
            // entry is paired with a loop entry: 10 with 86, 12 with 97 and 14 with 96 on one
            // side, and 22 with 92, 20 with 93 and 18 with 94 on the other. Each odd chain entry
            // is paired with the matching loop-edge midpoint. Entry 16 with 95 closes the middle.
            DoublePointEntity area0007pl_01_pp = GeometryUtils.interpolate(landmarks.get(10),landmarks.get(86),.5);
            DoublePointEntity area0007pl_02_pp = GeometryUtils.interpolate(landmarks.get(11),area0014pl_01_pp,.5);

            DoublePointEntity area0008pl_01_pp = GeometryUtils.interpolate(landmarks.get(12),landmarks.get(97),.5);
            DoublePointEntity area0008pl_02_pp = GeometryUtils.interpolate(landmarks.get(13),area0014pl_02_pp,.5);

            DoublePointEntity area0009pl_01_pp = GeometryUtils.interpolate(landmarks.get(14),landmarks.get(96),.5);
            DoublePointEntity area0009pl_02_pp = GeometryUtils.interpolate(landmarks.get(15),area0014pl_03_pp,.5);

            DoublePointEntity area0019pl_01_pp = GeometryUtils.interpolate(landmarks.get(22),landmarks.get(92),.5);
            DoublePointEntity area0019pl_02_pp = GeometryUtils.interpolate(landmarks.get(21),area0014pl_06_pp,.5);

            DoublePointEntity area0018pl_01_pp = GeometryUtils.interpolate(landmarks.get(20),landmarks.get(93),.5);
            DoublePointEntity area0018pl_02_pp = GeometryUtils.interpolate(landmarks.get(19),area0014pl_05_pp,.5);

            DoublePointEntity area0017pl_01_pp = GeometryUtils.interpolate(landmarks.get(18),landmarks.get(94),.5);
            DoublePointEntity area0017pl_02_pp = GeometryUtils.interpolate(landmarks.get(17),area0014pl_04_pp,.5);

            DoublePointEntity area0016pl_01_pp = GeometryUtils.interpolate(landmarks.get(16),landmarks.get(95),.5);

            // area0004pl_01_pp is interpolate of entries 78 and 73 at 0.5; it is the inner target
            // of the row from entry 4 and of the reference pair for the row from entry 5.
            DoublePointEntity area0004pl_01_pp = GeometryUtils.interpolate(landmarks.get(78),landmarks.get(73),.5);

            // Rows of interior points on the input-0 side. Each row is a subdividePoint series
            // whose first pair is a chain entry and an inner target. The rows from entry 2 (target
            // 72) and entry 3 (target 73) hold five points at sixths; those from entries 4 and 5
            // hold four at fifths; entry 6 holds three at quarters, entry 7 two at thirds, and
            // entry 8 one at the half. The triangles zip neighbouring rows, so changing one row's
            // count means changing those triangles.
            DoublePointEntity area0001pl_05_pp = GeometryUtils.subdividePoint(landmarks.get(2),landmarks.get(72),landmarks.get(35),landmarks.get(71),1.0 / 6.0);
            DoublePointEntity area0001pl_03_pp = GeometryUtils.subdividePoint(landmarks.get(2),landmarks.get(72),landmarks.get(35),landmarks.get(71),2.0 / 6.0);
            // The name suffixes do not follow k: at k = 1 to 5 they are 05, 03, 09, 07, 11, and
            // the triangles use the names, so keep that pairing when editing.
            DoublePointEntity area0001pl_09_pp = GeometryUtils.subdividePoint(landmarks.get(2),landmarks.get(72),landmarks.get(35),landmarks.get(71),3.0 / 6.0);
            DoublePointEntity area0001pl_07_pp = GeometryUtils.subdividePoint(landmarks.get(2),landmarks.get(72),landmarks.get(35),landmarks.get(71),4.0 / 6.0);
            DoublePointEntity area0001pl_11_pp = GeometryUtils.subdividePoint(landmarks.get(2),landmarks.get(72),landmarks.get(35),landmarks.get(71),5.0 / 6.0);

            // This row passes right01pl_1_dd, the outer partner of entry 3, in its second pair,
            // where the row from entry 2 used entry 35 (the copy of input 1).
            DoublePointEntity area0002pl_05_pp = GeometryUtils.subdividePoint(right01pl,landmarks.get(73),right01pl_1_dd,landmarks.get(71),1.0 / 6.0);
            DoublePointEntity area0002pl_03_pp = GeometryUtils.subdividePoint(right01pl,landmarks.get(73),right01pl_1_dd,landmarks.get(71),2.0 / 6.0);
            DoublePointEntity area0002pl_09_pp = GeometryUtils.subdividePoint(right01pl,landmarks.get(73),right01pl_1_dd,landmarks.get(71),3.0 / 6.0);
            DoublePointEntity area0002pl_07_pp = GeometryUtils.subdividePoint(right01pl,landmarks.get(73),right01pl_1_dd,landmarks.get(71),4.0 / 6.0);
            DoublePointEntity area0002pl_11_pp = GeometryUtils.subdividePoint(right01pl,landmarks.get(73),right01pl_1_dd,landmarks.get(71),5.0 / 6.0);

            // The row from entry 4 has four points at fifths. Its second pair is right02pl_dd, the
            // outer partner of entry 4, and entry 71.
            DoublePointEntity area0003pl_04_pp = GeometryUtils.subdividePoint(landmarks.get(4),area0004pl_01_pp,right02pl_dd,landmarks.get(71),1.0 / 5.0);
            DoublePointEntity area0003pl_06_pp = GeometryUtils.subdividePoint(landmarks.get(4),area0004pl_01_pp,right02pl_dd,landmarks.get(71),2.0 / 5.0);
            DoublePointEntity area0003pl_08_pp = GeometryUtils.subdividePoint(landmarks.get(4),area0004pl_01_pp,right02pl_dd,landmarks.get(71),3.0 / 5.0);
            DoublePointEntity area0003pl_10_pp = GeometryUtils.subdividePoint(landmarks.get(4),area0004pl_01_pp,right02pl_dd,landmarks.get(71),4.0 / 5.0);

            // The row from entry 5 uses entry 5 and entry 78 as its first pair, and right02pl_1_dd
            // with area0004pl_01_pp as its second.
            DoublePointEntity area0002pl_04_pp = GeometryUtils.subdividePoint(right02pl,landmarks.get(78),right02pl_1_dd,area0004pl_01_pp,1.0 / 5.0);
            DoublePointEntity area0002pl_06_pp = GeometryUtils.subdividePoint(right02pl,landmarks.get(78),right02pl_1_dd,area0004pl_01_pp,2.0 / 5.0);
            DoublePointEntity area0002pl_08_pp = GeometryUtils.subdividePoint(right02pl,landmarks.get(78),right02pl_1_dd,area0004pl_01_pp,3.0 / 5.0);
            DoublePointEntity area0002pl_10_pp = GeometryUtils.subdividePoint(right02pl,landmarks.get(78),right02pl_1_dd,area0004pl_01_pp,4.0 / 5.0);

            // The row from entry 6 has three points, at 0.25, 0.5 and 0.75. Its first pair is
            // entry 6 and area0006pl_01_pp; its second is right03pl_dd and entry 78.
            DoublePointEntity area0002pl_13_pp = GeometryUtils.subdividePoint(landmarks.get(6),area0006pl_01_pp,right03pl_dd,landmarks.get(78),.25);
            DoublePointEntity area0002pl_15_pp = GeometryUtils.subdividePoint(landmarks.get(6),area0006pl_01_pp,right03pl_dd,landmarks.get(78),.5);
            DoublePointEntity area0002pl_17_pp = GeometryUtils.subdividePoint(landmarks.get(6),area0006pl_01_pp,right03pl_dd,landmarks.get(78),.75);

            // The row from entry 7 has two points at thirds, with entry 7 and loop entry 86 as its
            // first pair.
            DoublePointEntity area0001pl_13_pp = GeometryUtils.subdividePoint(right03pl,landmarks.get(86),right03pl_1_dd,area0006pl_01_pp,1.0 / 3.0);
            DoublePointEntity area0001pl_15_pp = GeometryUtils.subdividePoint(right03pl,landmarks.get(86),right03pl_1_dd,area0006pl_01_pp,2.0 / 3.0);

            // The single point for entry 8, at 0.5, with entry 8 and area0007pl_01_pp as its first
            // pair. This is the last row; from entry 10 on, the connector triangles take over.
            DoublePointEntity area0003pl_12_pp = GeometryUtils.subdividePoint(landmarks.get(8),area0007pl_01_pp,right04pl_dd,landmarks.get(86),.5);

            // area0011pl_13_pp, interpolate of entries 82 and 73 at 0.5, is the mirror of
            // area0004pl_01_pp for the input-32 side. The rows below mirror those above on chain
            // entries 30 down to 24. Entries 30 (target 72) and 29 (target 73) use sixths, 28 and
            // 27 fifths, 26 quarters, 25 thirds and 24 the half.
            DoublePointEntity area0011pl_13_pp = GeometryUtils.interpolate(landmarks.get(82),landmarks.get(73),.5);
            // The second pair here is entries 44 and 71. Entry 44 (input 10) mirrors entry 35
            // (input 1) from the other side.
            DoublePointEntity area0011pl_15_pp = GeometryUtils.subdividePoint(landmarks.get(30),landmarks.get(72),landmarks.get(44),landmarks.get(71),1.0 / 6.0);
            DoublePointEntity area0011pl_17_pp = GeometryUtils.subdividePoint(landmarks.get(30),landmarks.get(72),landmarks.get(44),landmarks.get(71),2.0 / 6.0);
            DoublePointEntity area0011pl_19_pp = GeometryUtils.subdividePoint(landmarks.get(30),landmarks.get(72),landmarks.get(44),landmarks.get(71),3.0 / 6.0);
            DoublePointEntity area0011pl_21_pp = GeometryUtils.subdividePoint(landmarks.get(30),landmarks.get(72),landmarks.get(44),landmarks.get(71),4.0 / 6.0);
            DoublePointEntity area0011pl_23_pp = GeometryUtils.subdividePoint(landmarks.get(30),landmarks.get(72),landmarks.get(44),landmarks.get(71),5.0 / 6.0);

            DoublePointEntity area0012pl_15_pp = GeometryUtils.subdividePoint(right29pl,landmarks.get(73),right29pl_1_dd,landmarks.get(71),1.0 / 6.0);
            DoublePointEntity area0012pl_17_pp = GeometryUtils.subdividePoint(right29pl,landmarks.get(73),right29pl_1_dd,landmarks.get(71),2.0 / 6.0);
            DoublePointEntity area0012pl_19_pp = GeometryUtils.subdividePoint(right29pl,landmarks.get(73),right29pl_1_dd,landmarks.get(71),3.0 / 6.0);
            DoublePointEntity area0012pl_21_pp = GeometryUtils.subdividePoint(right29pl,landmarks.get(73),right29pl_1_dd,landmarks.get(71),4.0 / 6.0);
            DoublePointEntity area0012pl_23_pp = GeometryUtils.subdividePoint(right29pl,landmarks.get(73),right29pl_1_dd,landmarks.get(71),5.0 / 6.0);

            DoublePointEntity area0012pl_14_pp = GeometryUtils.subdividePoint(landmarks.get(28),area0011pl_13_pp,right27pl_dd,landmarks.get(71),1.0 / 5.0);
            DoublePointEntity area0012pl_16_pp = GeometryUtils.subdividePoint(landmarks.get(28),area0011pl_13_pp,right27pl_dd,landmarks.get(71),2.0 / 5.0);
            DoublePointEntity area0012pl_18_pp = GeometryUtils.subdividePoint(landmarks.get(28),area0011pl_13_pp,right27pl_dd,landmarks.get(71),3.0 / 5.0);
            DoublePointEntity area0012pl_20_pp = GeometryUtils.subdividePoint(landmarks.get(28),area0011pl_13_pp,right27pl_dd,landmarks.get(71),4.0 / 5.0);

            DoublePointEntity area0011pl_14_pp = GeometryUtils.subdividePoint(right27pl,landmarks.get(82),right27pl_1_dd,area0011pl_13_pp,1.0 / 5.0);
            DoublePointEntity area0011pl_16_pp = GeometryUtils.subdividePoint(right27pl,landmarks.get(82),right27pl_1_dd,area0011pl_13_pp,2.0 / 5.0);
            DoublePointEntity area0011pl_18_pp = GeometryUtils.subdividePoint(right27pl,landmarks.get(82),right27pl_1_dd,area0011pl_13_pp,3.0 / 5.0);
            DoublePointEntity area0011pl_20_pp = GeometryUtils.subdividePoint(right27pl,landmarks.get(82),right27pl_1_dd,area0011pl_13_pp,4.0 / 5.0);

            // The suffixes in this row again run out of order: 09, 11 and 10 at 0.25, 0.5 and
            // 0.75.
            DoublePointEntity area0011pl_09_pp = GeometryUtils.subdividePoint(landmarks.get(26),area0013pl_01_pp,right25pl_dd,landmarks.get(82),.25);
            DoublePointEntity area0011pl_11_pp = GeometryUtils.subdividePoint(landmarks.get(26),area0013pl_01_pp,right25pl_dd,landmarks.get(82),.5);
            DoublePointEntity area0011pl_10_pp = GeometryUtils.subdividePoint(landmarks.get(26),area0013pl_01_pp,right25pl_dd,landmarks.get(82),.75);

            // Here suffix 10 is at 1/3 and 08 at 2/3.
            DoublePointEntity area0010pl_10_pp = GeometryUtils.subdividePoint(right25pl,landmarks.get(92),right25pl_1_dd,area0013pl_01_pp,1.0 / 3.0);
            DoublePointEntity area0010pl_08_pp = GeometryUtils.subdividePoint(right25pl,landmarks.get(92),right25pl_1_dd,area0013pl_01_pp,2.0 / 3.0);

            DoublePointEntity area0012pl_12_pp = GeometryUtils.subdividePoint(landmarks.get(24),area0019pl_01_pp,right23pl_dd,landmarks.get(92),.5);

            // Points around the 51–59 group (inputs 4 to 8): copies of entries 52 to 58 and 60,
            // plus four subdividePoint midpoints, area0000pl_14 to 17, next to entries 51 and 55.
            // Together with entries 51 and 55 they form the twelve-point rim fanned around
            // area0000pl_07_pp, the copy of entry 60.
            DoublePointEntity area0000pl_03_pp = new DoublePointEntity(landmarks.get(58));
            DoublePointEntity area0000pl_01_pp = new DoublePointEntity(landmarks.get(56));
            DoublePointEntity area0000pl_02_pp = new DoublePointEntity(landmarks.get(57));

            DoublePointEntity area0000pl_16_pp = GeometryUtils.subdividePoint(landmarks.get(51),landmarks.get(58),landmarks.get(51),landmarks.get(57), 0.5);
            DoublePointEntity area0000pl_17_pp = GeometryUtils.subdividePoint(landmarks.get(55),landmarks.get(56),landmarks.get(55),landmarks.get(57), 0.5);

            DoublePointEntity area0000pl_04_pp = new DoublePointEntity(landmarks.get(52));
            DoublePointEntity area0000pl_06_pp = new DoublePointEntity(landmarks.get(54));
            DoublePointEntity area0000pl_05_pp = new DoublePointEntity(landmarks.get(53));

            DoublePointEntity area0000pl_14_pp = GeometryUtils.subdividePoint(landmarks.get(51),landmarks.get(52),landmarks.get(51),landmarks.get(53), 0.5);
            DoublePointEntity area0000pl_15_pp = GeometryUtils.subdividePoint(landmarks.get(55),landmarks.get(54),landmarks.get(55),landmarks.get(53), 0.5);

            DoublePointEntity area0000pl_07_pp = new DoublePointEntity(landmarks.get(60));

            // Link points at 0.5. Entries 2, 1 and 0 are each paired with entry 51, and entry 33
            // with the copy of entry 52. Ring entries 41, 40, 39 and 38 are each paired with a
            // group entry. Both area0000pl_20 and area0000pl_21 use entry 54, once directly and
            // once through its copy.
            DoublePointEntity area0000pl_27_pp = GeometryUtils.interpolate(landmarks.get(2),landmarks.get(51),.5);
            DoublePointEntity area0000pl_26_pp = GeometryUtils.interpolate(right32pl,landmarks.get(51),.5);
            DoublePointEntity area0000pl_13_pp = GeometryUtils.interpolate(landmarks.get(0),landmarks.get(51),.5);

            DoublePointEntity area0000pl_28_pp = GeometryUtils.interpolate(landmarks.get(33),area0000pl_04_pp,.5);

            DoublePointEntity area0000pl_18_pp = GeometryUtils.interpolate(landmarks.get(41),landmarks.get(52),.5);
            DoublePointEntity area0000pl_19_pp = GeometryUtils.interpolate(landmarks.get(40),area0000pl_05_pp,.5);

            DoublePointEntity area0000pl_20_pp = GeometryUtils.interpolate(landmarks.get(39),landmarks.get(54),.5);
            DoublePointEntity area0000pl_21_pp = GeometryUtils.interpolate(landmarks.get(38),area0000pl_06_pp,.5);

            // A copy of entry 75, the point between ItemX and input 6. It joins the band around
            // the 51–59 group to entries 71, 72 and the row from entry 2.
            DoublePointEntity area0005pl_03_pp = new DoublePointEntity(landmarks.get(75));

            // The same construction for the 61–69 group (inputs 15, 14, 13, 16, 17): copies of
            // entries 62 to 68 and 70, and four midpoints next to entries 61 and 65. Together with
            // entries 61 and 65 they form the rim fanned around area0017pl_07_pp, the copy of
            // entry 70.
            DoublePointEntity area0018pl_03_pp = new DoublePointEntity(landmarks.get(66));
            DoublePointEntity area0018pl_04_pp = new DoublePointEntity(landmarks.get(68));
            DoublePointEntity area0018pl_05_pp = new DoublePointEntity(landmarks.get(67));

            DoublePointEntity area0017pl_03_pp = new DoublePointEntity(landmarks.get(64));
            DoublePointEntity area0017pl_08_pp = new DoublePointEntity(landmarks.get(62));
            DoublePointEntity area0017pl_09_pp = new DoublePointEntity(landmarks.get(63));

            DoublePointEntity area0017pl_16_pp = GeometryUtils.subdividePoint(landmarks.get(65),landmarks.get(66),landmarks.get(65),landmarks.get(67), 0.5);
            DoublePointEntity area0017pl_17_pp = GeometryUtils.subdividePoint(landmarks.get(61),landmarks.get(68),landmarks.get(61),landmarks.get(67), 0.5);

            DoublePointEntity area0017pl_14_pp = GeometryUtils.subdividePoint(landmarks.get(65),landmarks.get(64),landmarks.get(65),landmarks.get(63), 0.5);

            DoublePointEntity area0017pl_15_pp = GeometryUtils.subdividePoint(landmarks.get(61),landmarks.get(62),landmarks.get(61),landmarks.get(63), 0.5);

            DoublePointEntity area0017pl_07_pp = new DoublePointEntity(landmarks.get(70));

            // Link points for the lower group at 0.5. Entries 30, 31 and 32 are each paired with
            // entry 65, and ring entries 46 to 50 with group entries, mirroring the links at the
            // 51–59 group.
            DoublePointEntity area0017pl_28_pp = GeometryUtils.interpolate(landmarks.get(30),landmarks.get(65),.5);

            DoublePointEntity area0017pl_18_pp = GeometryUtils.interpolate(right32pl_bottom,landmarks.get(65),.5);

            DoublePointEntity area0017pl_27_pp = GeometryUtils.interpolate(landmarks.get(32),landmarks.get(65),.5);

            DoublePointEntity area0017pl_04_pp = GeometryUtils.interpolate(landmarks.get(46),area0017pl_03_pp,.5);
            DoublePointEntity area0017pl_19_pp = GeometryUtils.interpolate(landmarks.get(47),landmarks.get(64),.5);
            DoublePointEntity area0017pl_13_pp = GeometryUtils.interpolate(landmarks.get(48),area0017pl_09_pp,.5);

            DoublePointEntity area0017pl_21_pp = GeometryUtils.interpolate(landmarks.get(49),landmarks.get(63),.5);

            DoublePointEntity area0017pl_05_pp = GeometryUtils.interpolate(landmarks.get(50),area0017pl_08_pp,.5);

            // A copy of entry 85, the counterpart of entry 75 on this side.
            DoublePointEntity area0017pl_12_pp = new DoublePointEntity(landmarks.get(85));

            // The interior grid between the k/7 points and the guide points. Each row's first pair
            // joins a k/7 point to a guide point: hh_cc to hh, ii_cc to gg, gg_cc to ff, and ff_cc
            // to ee. Its second pair is the matching _dd point and the mirror-side point. The rows
            // hold 1, 2, 3 and 4 points, at halves, thirds, quarters and fifths.
            DoublePointEntity area0015pl_35_pp = GeometryUtils.subdividePoint(hh_cc,hh,hh_dd,hd, .5);
            DoublePointEntity area0015pl_30_pp = GeometryUtils.subdividePoint(ii_cc,gg,ii_dd,id, 1.0 / 3.0 );

            DoublePointEntity area0014pl_29_pp = GeometryUtils.subdividePoint(ii_cc,gg,ii_dd,id, 2.0 / 3.0);

            DoublePointEntity area0013pl_27_pp = GeometryUtils.subdividePoint(gg_cc,ff,gg_dd,gd, .25);
            DoublePointEntity area0013pl_25_pp = GeometryUtils.subdividePoint(gg_cc,ff,gg_dd,gd, .5);
            DoublePointEntity area0013pl_23_pp = GeometryUtils.subdividePoint(gg_cc,ff,gg_dd,gd, .75);

            // Along this row the suffixes run 12_22, 11_22, 11_25, 12_25 for 0.2 to 0.8. The
            // triangles that join the row to entries 33 to 37 follow this order.
            DoublePointEntity area0012pl_22_pp = GeometryUtils.subdividePoint(ff_cc,ee,ff_dd,fd, .2);

            DoublePointEntity area0011pl_22_pp = GeometryUtils.subdividePoint(ff_cc,ee,ff_dd,fd, .4);

            DoublePointEntity area0011pl_25_pp = GeometryUtils.subdividePoint(ff_cc,ee,ff_dd,fd, .6);

            DoublePointEntity area0012pl_25_pp = GeometryUtils.subdividePoint(ff_cc,ee,ff_dd,fd, .8);

            // The same grid on the mirror side. The first pairs run from hd, id, gd and fd to hh,
            // gg, ff and ee, and the second pairs are the matching _dd point and the k/7 point
            // from the first side.
            DoublePointEntity area0012pl_27_pp = GeometryUtils.subdividePoint(hd,hh,hd_dd,hh_cc, .5);

            DoublePointEntity area0013pl_29_pp = GeometryUtils.subdividePoint(id,gg,id_dd,ii_cc, 1.0 / 3.0);

            DoublePointEntity area0014pl_31_pp = GeometryUtils.subdividePoint(id,gg,id_dd,ii_cc, 2.0 / 3.0);

            DoublePointEntity area0015pl_33_pp = GeometryUtils.subdividePoint(gd,ff,gd_dd,gg_cc, .25);
            DoublePointEntity area0015pl_31_pp = GeometryUtils.subdividePoint(gd,ff,gd_dd,gg_cc, .5);
            DoublePointEntity area0015pl_29_pp = GeometryUtils.subdividePoint(gd,ff,gd_dd,gg_cc, .75);

            DoublePointEntity area0016pl_27_pp = GeometryUtils.subdividePoint(fd,ee,fd_dd,ff_cc, .2);

            DoublePointEntity area0017pl_29_pp = GeometryUtils.subdividePoint(fd,ee,fd_dd,ff_cc, .4);

            DoublePointEntity area0017pl_31_pp = GeometryUtils.subdividePoint(fd,ee,fd_dd,ff_cc, .6);

            DoublePointEntity area0018pl_30_pp = GeometryUtils.subdividePoint(fd,ee,fd_dd,ff_cc, .8);

            // The first half of the outer face strip, from the chain middle (entry 16) down to
            // entry 0. Each chain segment gets two triangles joining its two chain points and
            // their outer partners. For entries 16 and 15 these are (o16, 16, o15) and (15, 16,
            // o15); then come (15, o14, o15) and (15, o14, 14), and so on. Sixteen segments give
            // 32 triangles.
            mesh.add(new TriangleEntity(right15pl_dd,landmarks.get(16),right07pl_1_dd));
            mesh.add(new TriangleEntity(right07pl,landmarks.get(16),right07pl_1_dd));
            mesh.add(new TriangleEntity(right07pl,right07pl_dd,right07pl_1_dd));
            mesh.add(new TriangleEntity(right07pl,right07pl_dd,landmarks.get(14)));
            mesh.add(new TriangleEntity(right06pl_1_dd,right07pl_dd,landmarks.get(14)));
            mesh.add(new TriangleEntity(right06pl_1_dd,right06pl,landmarks.get(14)));
            mesh.add(new TriangleEntity(right06pl_1_dd,right06pl,right06pl_dd));
            mesh.add(new TriangleEntity(landmarks.get(12),right06pl,right06pl_dd));
            mesh.add(new TriangleEntity(landmarks.get(12),right05pl_1_dd,right06pl_dd));
            mesh.add(new TriangleEntity(landmarks.get(12),right05pl_1_dd,right05pl));
            mesh.add(new TriangleEntity(right05pl_dd,right05pl_1_dd,right05pl));
            mesh.add(new TriangleEntity(right05pl_dd,landmarks.get(10),right05pl));
            mesh.add(new TriangleEntity(right05pl_dd,landmarks.get(10),right04pl_1_dd));
            mesh.add(new TriangleEntity(right04pl,landmarks.get(10),right04pl_1_dd));
            mesh.add(new TriangleEntity(right04pl,right04pl_dd,right04pl_1_dd));
            mesh.add(new TriangleEntity(right04pl,right04pl_dd,landmarks.get(8)));
            mesh.add(new TriangleEntity(right03pl_1_dd,right04pl_dd,landmarks.get(8)));
            mesh.add(new TriangleEntity(right03pl_1_dd,right03pl,landmarks.get(8)));
            mesh.add(new TriangleEntity(right03pl_1_dd,right03pl,right03pl_dd));
            mesh.add(new TriangleEntity(landmarks.get(6),right03pl,right03pl_dd));
            mesh.add(new TriangleEntity(landmarks.get(6),right02pl_1_dd,right03pl_dd));
            mesh.add(new TriangleEntity(landmarks.get(6),right02pl_1_dd,right02pl));
            mesh.add(new TriangleEntity(right02pl_dd,right02pl_1_dd,right02pl));
            mesh.add(new TriangleEntity(right02pl_dd,landmarks.get(4),right02pl));
            mesh.add(new TriangleEntity(right02pl_dd,landmarks.get(4),right01pl_1_dd));
            mesh.add(new TriangleEntity(right01pl,landmarks.get(4),right01pl_1_dd));
            mesh.add(new TriangleEntity(right01pl,right01pl_dd,right01pl_1_dd));
            mesh.add(new TriangleEntity(right01pl,right01pl_dd,landmarks.get(2)));
            mesh.add(new TriangleEntity(right32pl_1_dd,right01pl_dd,landmarks.get(2)));
            mesh.add(new TriangleEntity(right32pl_1_dd,right32pl,landmarks.get(2)));
            mesh.add(new TriangleEntity(right32pl_1_dd,right32pl,right32pl_dd));
            mesh.add(new TriangleEntity(landmarks.get(0),right32pl,right32pl_dd));

            // The second half uses the same zigzag from entry 16 up to entry 32, again 32
            // triangles. Both halves start with right15pl_dd and entry 16, so they share that
            // corner.
            mesh.add(new TriangleEntity(right15pl_dd,landmarks.get(16),right17pl_1_dd));
            mesh.add(new TriangleEntity(right17pl,landmarks.get(16),right17pl_1_dd));
            mesh.add(new TriangleEntity(right17pl,right17pl_dd,right17pl_1_dd));
            mesh.add(new TriangleEntity(right17pl,right17pl_dd,landmarks.get(18)));
            mesh.add(new TriangleEntity(right19pl_1_dd,right17pl_dd,landmarks.get(18)));
            mesh.add(new TriangleEntity(right19pl_1_dd,right19pl,landmarks.get(18)));
            mesh.add(new TriangleEntity(right19pl_1_dd,right19pl,right19pl_dd));
            mesh.add(new TriangleEntity(landmarks.get(20),right19pl,right19pl_dd));
            mesh.add(new TriangleEntity(landmarks.get(20),right21pl_1_dd,right19pl_dd));
            mesh.add(new TriangleEntity(landmarks.get(20),right21pl_1_dd,right21pl));
            mesh.add(new TriangleEntity(right21pl_dd,right21pl_1_dd,right21pl));
            mesh.add(new TriangleEntity(right21pl_dd,landmarks.get(22),right21pl));
            mesh.add(new TriangleEntity(right21pl_dd,landmarks.get(22),right23pl_1_dd));
            mesh.add(new TriangleEntity(right23pl,landmarks.get(22),right23pl_1_dd));
            mesh.add(new TriangleEntity(right23pl,right23pl_dd,right23pl_1_dd));
            mesh.add(new TriangleEntity(right23pl,right23pl_dd,landmarks.get(24)));
            mesh.add(new TriangleEntity(right25pl_1_dd,right23pl_dd,landmarks.get(24)));
            mesh.add(new TriangleEntity(right25pl_1_dd,right25pl,landmarks.get(24)));
            mesh.add(new TriangleEntity(right25pl_1_dd,right25pl,right25pl_dd));
            mesh.add(new TriangleEntity(landmarks.get(26),right25pl,right25pl_dd));
            mesh.add(new TriangleEntity(landmarks.get(26),right27pl_1_dd,right25pl_dd));
            mesh.add(new TriangleEntity(landmarks.get(26),right27pl_1_dd,right27pl));
            mesh.add(new TriangleEntity(right27pl_dd,right27pl_1_dd,right27pl));
            mesh.add(new TriangleEntity(right27pl_dd,landmarks.get(28),right27pl));
            mesh.add(new TriangleEntity(right27pl_dd,landmarks.get(28),right29pl_1_dd));
            mesh.add(new TriangleEntity(right29pl,landmarks.get(28),right29pl_1_dd));
            mesh.add(new TriangleEntity(right29pl,right29pl_dd,right29pl_1_dd));
            mesh.add(new TriangleEntity(right29pl,right29pl_dd,landmarks.get(30)));
            mesh.add(new TriangleEntity(right32pl_bottom_1_dd,right29pl_dd,landmarks.get(30)));
            mesh.add(new TriangleEntity(right32pl_bottom_1_dd,right32pl_bottom,landmarks.get(30)));
            mesh.add(new TriangleEntity(right32pl_bottom_1_dd,right32pl_bottom,right32pl_bottom_dd));
            mesh.add(new TriangleEntity(landmarks.get(32),right32pl_bottom,right32pl_bottom_dd));

            // 48 triangles between chain entries 10 to 22 and the outer loop's lower path. The
            // first 24 join the connector points to the chain, from entry 16 outward to entries 10
            // and 22. The other 24 join the same connector points to the loop entries 95 to 86 and
            // 95 to 92 and to the area0014 edge midpoints.
            mesh.add(new TriangleEntity(landmarks.get(16),area0016pl_01_pp,area0009pl_02_pp));
            mesh.add(new TriangleEntity(landmarks.get(16),right07pl,area0009pl_02_pp));
            mesh.add(new TriangleEntity(landmarks.get(14),right07pl,area0009pl_02_pp));
            mesh.add(new TriangleEntity(landmarks.get(14),area0009pl_01_pp,area0009pl_02_pp));
            mesh.add(new TriangleEntity(landmarks.get(14),area0009pl_01_pp,area0008pl_02_pp));
            mesh.add(new TriangleEntity(landmarks.get(14),right06pl,area0008pl_02_pp));
            mesh.add(new TriangleEntity(landmarks.get(12),right06pl,area0008pl_02_pp));
            mesh.add(new TriangleEntity(landmarks.get(12),area0008pl_01_pp,area0008pl_02_pp));
            mesh.add(new TriangleEntity(landmarks.get(12),area0008pl_01_pp,area0007pl_02_pp));
            mesh.add(new TriangleEntity(landmarks.get(12),right05pl,area0007pl_02_pp));
            mesh.add(new TriangleEntity(landmarks.get(10),right05pl,area0007pl_02_pp));
            mesh.add(new TriangleEntity(landmarks.get(10),area0007pl_01_pp,area0007pl_02_pp));
            mesh.add(new TriangleEntity(landmarks.get(16),area0016pl_01_pp,area0017pl_02_pp));
            mesh.add(new TriangleEntity(landmarks.get(16),right17pl,area0017pl_02_pp));
            mesh.add(new TriangleEntity(landmarks.get(18),right17pl,area0017pl_02_pp));
            mesh.add(new TriangleEntity(landmarks.get(18),area0017pl_01_pp,area0017pl_02_pp));
            mesh.add(new TriangleEntity(landmarks.get(18),area0017pl_01_pp,area0018pl_02_pp));
            mesh.add(new TriangleEntity(landmarks.get(18),right19pl,area0018pl_02_pp));
            mesh.add(new TriangleEntity(landmarks.get(20),right19pl,area0018pl_02_pp));
            mesh.add(new TriangleEntity(landmarks.get(20),area0018pl_01_pp,area0018pl_02_pp));
            mesh.add(new TriangleEntity(landmarks.get(20),area0018pl_01_pp,area0019pl_02_pp));
            mesh.add(new TriangleEntity(landmarks.get(20),right21pl,area0019pl_02_pp));
            mesh.add(new TriangleEntity(landmarks.get(22),right21pl,area0019pl_02_pp));
            mesh.add(new TriangleEntity(landmarks.get(22),area0019pl_01_pp,area0019pl_02_pp));
            mesh.add(new TriangleEntity(landmarks.get(95),area0016pl_01_pp,area0009pl_02_pp));
            mesh.add(new TriangleEntity(landmarks.get(95),area0014pl_03_pp,area0009pl_02_pp));
            mesh.add(new TriangleEntity(landmarks.get(96),area0014pl_03_pp,area0009pl_02_pp));
            mesh.add(new TriangleEntity(landmarks.get(96),area0009pl_01_pp,area0009pl_02_pp));
            mesh.add(new TriangleEntity(landmarks.get(96),area0009pl_01_pp,area0008pl_02_pp));
            mesh.add(new TriangleEntity(landmarks.get(96),area0014pl_02_pp,area0008pl_02_pp));
            mesh.add(new TriangleEntity(landmarks.get(97),area0014pl_02_pp,area0008pl_02_pp));
            mesh.add(new TriangleEntity(landmarks.get(97),area0008pl_01_pp,area0008pl_02_pp));
            mesh.add(new TriangleEntity(landmarks.get(97),area0008pl_01_pp,area0007pl_02_pp));
            mesh.add(new TriangleEntity(landmarks.get(97),area0014pl_01_pp,area0007pl_02_pp));
            mesh.add(new TriangleEntity(landmarks.get(86),area0014pl_01_pp,area0007pl_02_pp));
            mesh.add(new TriangleEntity(landmarks.get(86),area0007pl_01_pp,area0007pl_02_pp));
            mesh.add(new TriangleEntity(landmarks.get(95),area0016pl_01_pp,area0017pl_02_pp));
            mesh.add(new TriangleEntity(landmarks.get(95),area0014pl_04_pp,area0017pl_02_pp));
            mesh.add(new TriangleEntity(landmarks.get(94),area0014pl_04_pp,area0017pl_02_pp));
            mesh.add(new TriangleEntity(landmarks.get(94),area0017pl_01_pp,area0017pl_02_pp));
            mesh.add(new TriangleEntity(landmarks.get(94),area0017pl_01_pp,area0018pl_02_pp));
            mesh.add(new TriangleEntity(landmarks.get(94),area0014pl_05_pp,area0018pl_02_pp));
            mesh.add(new TriangleEntity(landmarks.get(93),area0014pl_05_pp,area0018pl_02_pp));
            mesh.add(new TriangleEntity(landmarks.get(93),area0018pl_01_pp,area0018pl_02_pp));
            mesh.add(new TriangleEntity(landmarks.get(93),area0018pl_01_pp,area0019pl_02_pp));
            mesh.add(new TriangleEntity(landmarks.get(93),area0014pl_06_pp,area0019pl_02_pp));
            mesh.add(new TriangleEntity(landmarks.get(92),area0014pl_06_pp,area0019pl_02_pp));
            mesh.add(new TriangleEntity(landmarks.get(92),area0019pl_01_pp,area0019pl_02_pp));

            // Zips the rows built from chain entries 2 to 8 into triangles. Each band alternates
            // points of one row and the next, and ends on the rows' inner targets. The seven
            // bands, from the rows of entries 2 and 3 to the last band at entry 10, hold 12, 11,
            // 10, 9, 7, 5 and 3 triangles.
            mesh.add(new TriangleEntity(landmarks.get(2),area0001pl_05_pp,right01pl));
            mesh.add(new TriangleEntity(area0002pl_05_pp,area0001pl_05_pp,right01pl));
            mesh.add(new TriangleEntity(area0002pl_05_pp,area0001pl_05_pp,area0001pl_03_pp));
            mesh.add(new TriangleEntity(area0002pl_05_pp,area0002pl_03_pp,area0001pl_03_pp));
            mesh.add(new TriangleEntity(area0001pl_09_pp,area0002pl_03_pp,area0001pl_03_pp));
            mesh.add(new TriangleEntity(area0001pl_09_pp,area0002pl_03_pp,area0002pl_09_pp));
            mesh.add(new TriangleEntity(area0001pl_09_pp,area0001pl_07_pp,area0002pl_09_pp));
            mesh.add(new TriangleEntity(area0002pl_07_pp,area0001pl_07_pp,area0002pl_09_pp));
            mesh.add(new TriangleEntity(area0002pl_07_pp,area0001pl_07_pp,area0001pl_11_pp));
            mesh.add(new TriangleEntity(area0002pl_07_pp,area0002pl_11_pp,area0001pl_11_pp));
            mesh.add(new TriangleEntity(landmarks.get(72),area0002pl_11_pp,area0001pl_11_pp));
            mesh.add(new TriangleEntity(landmarks.get(72),area0002pl_11_pp,landmarks.get(73)));
            mesh.add(new TriangleEntity(right01pl,area0002pl_05_pp,landmarks.get(4)));
            mesh.add(new TriangleEntity(area0003pl_04_pp,area0002pl_05_pp,landmarks.get(4)));
            mesh.add(new TriangleEntity(area0003pl_04_pp,area0002pl_05_pp,area0002pl_03_pp));
            mesh.add(new TriangleEntity(area0003pl_04_pp,area0003pl_06_pp,area0002pl_03_pp));
            mesh.add(new TriangleEntity(area0002pl_09_pp,area0003pl_06_pp,area0002pl_03_pp));
            mesh.add(new TriangleEntity(area0002pl_09_pp,area0003pl_06_pp,area0003pl_08_pp));
            mesh.add(new TriangleEntity(area0002pl_09_pp,area0002pl_07_pp,area0003pl_08_pp));
            mesh.add(new TriangleEntity(area0003pl_10_pp,area0002pl_07_pp,area0003pl_08_pp));
            mesh.add(new TriangleEntity(area0003pl_10_pp,area0002pl_07_pp,area0002pl_11_pp));
            mesh.add(new TriangleEntity(area0003pl_10_pp,area0004pl_01_pp,area0002pl_11_pp));
            mesh.add(new TriangleEntity(landmarks.get(73),area0004pl_01_pp,area0002pl_11_pp));
            mesh.add(new TriangleEntity(landmarks.get(4),area0003pl_04_pp,right02pl));
            mesh.add(new TriangleEntity(area0002pl_04_pp,area0003pl_04_pp,right02pl));
            mesh.add(new TriangleEntity(area0002pl_04_pp,area0003pl_04_pp,area0003pl_06_pp));
            mesh.add(new TriangleEntity(area0002pl_04_pp,area0002pl_06_pp,area0003pl_06_pp));
            mesh.add(new TriangleEntity(area0003pl_08_pp,area0002pl_06_pp,area0003pl_06_pp));
            mesh.add(new TriangleEntity(area0003pl_08_pp,area0002pl_06_pp,area0002pl_08_pp));
            mesh.add(new TriangleEntity(area0003pl_08_pp,area0003pl_10_pp,area0002pl_08_pp));
            mesh.add(new TriangleEntity(area0002pl_10_pp,area0003pl_10_pp,area0002pl_08_pp));
            mesh.add(new TriangleEntity(area0002pl_10_pp,area0003pl_10_pp,area0004pl_01_pp));
            mesh.add(new TriangleEntity(area0002pl_10_pp,landmarks.get(78),area0004pl_01_pp));
            mesh.add(new TriangleEntity(right02pl,area0002pl_04_pp,landmarks.get(6)));
            mesh.add(new TriangleEntity(area0002pl_13_pp,area0002pl_04_pp,landmarks.get(6)));
            mesh.add(new TriangleEntity(area0002pl_13_pp,area0002pl_04_pp,area0002pl_06_pp));
            mesh.add(new TriangleEntity(area0002pl_13_pp,area0002pl_15_pp,area0002pl_06_pp));
            mesh.add(new TriangleEntity(area0002pl_08_pp,area0002pl_15_pp,area0002pl_06_pp));
            mesh.add(new TriangleEntity(area0002pl_08_pp,area0002pl_15_pp,area0002pl_17_pp));
            mesh.add(new TriangleEntity(area0002pl_08_pp,area0002pl_10_pp,area0002pl_17_pp));
            mesh.add(new TriangleEntity(area0006pl_01_pp,area0002pl_10_pp,area0002pl_17_pp));
            mesh.add(new TriangleEntity(area0006pl_01_pp,area0002pl_10_pp,landmarks.get(78)));
            mesh.add(new TriangleEntity(landmarks.get(6),area0002pl_13_pp,right03pl));
            mesh.add(new TriangleEntity(area0001pl_13_pp,area0002pl_13_pp,right03pl));
            mesh.add(new TriangleEntity(area0001pl_13_pp,area0002pl_13_pp,area0002pl_15_pp));
            mesh.add(new TriangleEntity(area0001pl_13_pp,area0001pl_15_pp,area0002pl_15_pp));
            mesh.add(new TriangleEntity(area0002pl_17_pp,area0001pl_15_pp,area0002pl_15_pp));
            mesh.add(new TriangleEntity(area0002pl_17_pp,area0001pl_15_pp,landmarks.get(86)));
            mesh.add(new TriangleEntity(area0002pl_17_pp,area0006pl_01_pp,landmarks.get(86)));
            mesh.add(new TriangleEntity(right03pl,area0001pl_13_pp,landmarks.get(8)));
            mesh.add(new TriangleEntity(area0003pl_12_pp,area0001pl_13_pp,landmarks.get(8)));
            mesh.add(new TriangleEntity(area0003pl_12_pp,area0001pl_13_pp,area0001pl_15_pp));
            mesh.add(new TriangleEntity(area0003pl_12_pp,area0007pl_01_pp,area0001pl_15_pp));
            mesh.add(new TriangleEntity(landmarks.get(86),area0007pl_01_pp,area0001pl_15_pp));
            mesh.add(new TriangleEntity(landmarks.get(8),area0003pl_12_pp,right04pl));
            mesh.add(new TriangleEntity(landmarks.get(10),area0003pl_12_pp,right04pl));
            mesh.add(new TriangleEntity(landmarks.get(10),area0007pl_01_pp,area0003pl_12_pp));

            // The same zipping for the input-32 side, rows from entries 30 down to 24. The bands
            // again hold 12, 11, 10, 9, 7, 5 and 3 triangles, with entry 82, area0013pl_01_pp and
            // area0019pl_01_pp as the inner targets.
            mesh.add(new TriangleEntity(landmarks.get(30),area0011pl_15_pp,right29pl));
            mesh.add(new TriangleEntity(area0012pl_15_pp,area0011pl_15_pp,right29pl));
            mesh.add(new TriangleEntity(area0012pl_15_pp,area0011pl_15_pp,area0011pl_17_pp));
            mesh.add(new TriangleEntity(area0012pl_15_pp,area0012pl_17_pp,area0011pl_17_pp));
            mesh.add(new TriangleEntity(area0011pl_19_pp,area0012pl_17_pp,area0011pl_17_pp));
            mesh.add(new TriangleEntity(area0011pl_19_pp,area0012pl_17_pp,area0012pl_19_pp));
            mesh.add(new TriangleEntity(area0011pl_19_pp,area0011pl_21_pp,area0012pl_19_pp));
            mesh.add(new TriangleEntity(area0012pl_21_pp,area0011pl_21_pp,area0012pl_19_pp));
            mesh.add(new TriangleEntity(area0012pl_21_pp,area0011pl_21_pp,area0011pl_23_pp));
            mesh.add(new TriangleEntity(area0012pl_21_pp,area0012pl_23_pp,area0011pl_23_pp));
            mesh.add(new TriangleEntity(landmarks.get(72),area0012pl_23_pp,area0011pl_23_pp));
            mesh.add(new TriangleEntity(landmarks.get(72),area0012pl_23_pp,landmarks.get(73)));
            mesh.add(new TriangleEntity(right29pl,area0012pl_15_pp,landmarks.get(28)));
            mesh.add(new TriangleEntity(area0012pl_14_pp,area0012pl_15_pp,landmarks.get(28)));
            mesh.add(new TriangleEntity(area0012pl_14_pp,area0012pl_15_pp,area0012pl_17_pp));
            mesh.add(new TriangleEntity(area0012pl_14_pp,area0012pl_16_pp,area0012pl_17_pp));
            mesh.add(new TriangleEntity(area0012pl_19_pp,area0012pl_16_pp,area0012pl_17_pp));
            mesh.add(new TriangleEntity(area0012pl_19_pp,area0012pl_16_pp,area0012pl_18_pp));
            mesh.add(new TriangleEntity(area0012pl_19_pp,area0012pl_21_pp,area0012pl_18_pp));
            mesh.add(new TriangleEntity(area0012pl_20_pp,area0012pl_21_pp,area0012pl_18_pp));
            mesh.add(new TriangleEntity(area0012pl_20_pp,area0012pl_21_pp,area0012pl_23_pp));
            mesh.add(new TriangleEntity(area0012pl_20_pp,area0011pl_13_pp,area0012pl_23_pp));
            mesh.add(new TriangleEntity(landmarks.get(73),area0011pl_13_pp,area0012pl_23_pp));
            mesh.add(new TriangleEntity(landmarks.get(28),area0012pl_14_pp,right27pl));
            mesh.add(new TriangleEntity(area0011pl_14_pp,area0012pl_14_pp,right27pl));
            mesh.add(new TriangleEntity(area0011pl_14_pp,area0012pl_14_pp,area0012pl_16_pp));
            mesh.add(new TriangleEntity(area0011pl_14_pp,area0011pl_16_pp,area0012pl_16_pp));
            mesh.add(new TriangleEntity(area0012pl_18_pp,area0011pl_16_pp,area0012pl_16_pp));
            mesh.add(new TriangleEntity(area0012pl_18_pp,area0011pl_16_pp,area0011pl_18_pp));
            mesh.add(new TriangleEntity(area0012pl_18_pp,area0012pl_20_pp,area0011pl_18_pp));
            mesh.add(new TriangleEntity(area0011pl_20_pp,area0012pl_20_pp,area0011pl_18_pp));
            mesh.add(new TriangleEntity(area0011pl_20_pp,area0012pl_20_pp,area0011pl_13_pp));
            mesh.add(new TriangleEntity(area0011pl_20_pp,landmarks.get(82),area0011pl_13_pp));
            mesh.add(new TriangleEntity(right27pl,area0011pl_14_pp,landmarks.get(26)));
            mesh.add(new TriangleEntity(area0011pl_09_pp,area0011pl_14_pp,landmarks.get(26)));
            mesh.add(new TriangleEntity(area0011pl_09_pp,area0011pl_14_pp,area0011pl_16_pp));
            mesh.add(new TriangleEntity(area0011pl_09_pp,area0011pl_11_pp,area0011pl_16_pp));
            mesh.add(new TriangleEntity(area0011pl_18_pp,area0011pl_11_pp,area0011pl_16_pp));
            mesh.add(new TriangleEntity(area0011pl_18_pp,area0011pl_11_pp,area0011pl_10_pp));
            mesh.add(new TriangleEntity(area0011pl_18_pp,area0011pl_20_pp,area0011pl_10_pp));
            mesh.add(new TriangleEntity(area0013pl_01_pp,area0011pl_20_pp,area0011pl_10_pp));
            mesh.add(new TriangleEntity(area0013pl_01_pp,area0011pl_20_pp,landmarks.get(82)));
            mesh.add(new TriangleEntity(landmarks.get(26),area0011pl_09_pp,right25pl));
            mesh.add(new TriangleEntity(area0010pl_10_pp,area0011pl_09_pp,right25pl));
            mesh.add(new TriangleEntity(area0010pl_10_pp,area0011pl_09_pp,area0011pl_11_pp));
            mesh.add(new TriangleEntity(area0010pl_10_pp,area0010pl_08_pp,area0011pl_11_pp));
            mesh.add(new TriangleEntity(area0011pl_10_pp,area0010pl_08_pp,area0011pl_11_pp));
            mesh.add(new TriangleEntity(area0011pl_10_pp,area0010pl_08_pp,landmarks.get(92)));
            mesh.add(new TriangleEntity(area0011pl_10_pp,area0013pl_01_pp,landmarks.get(92)));
            mesh.add(new TriangleEntity(right25pl,area0010pl_10_pp,landmarks.get(24)));
            mesh.add(new TriangleEntity(area0012pl_12_pp,area0010pl_10_pp,landmarks.get(24)));
            mesh.add(new TriangleEntity(area0012pl_12_pp,area0010pl_10_pp,area0010pl_08_pp));
            mesh.add(new TriangleEntity(area0012pl_12_pp,area0019pl_01_pp,area0010pl_08_pp));
            mesh.add(new TriangleEntity(landmarks.get(92),area0019pl_01_pp,area0010pl_08_pp));
            mesh.add(new TriangleEntity(landmarks.get(24),area0012pl_12_pp,right23pl));
            mesh.add(new TriangleEntity(landmarks.get(22),area0012pl_12_pp,right23pl));
            mesh.add(new TriangleEntity(landmarks.get(22),area0019pl_01_pp,area0012pl_12_pp));

            // The central area. Eight triangles surround entry 74 (input 21), using entries 73,
            // 78, 80 and 82 and their midpoints. The rest fill the gap between entries 78, 80 and
            // 82 and the outer loop's upper path 86 to 92, through the area0006, area0013 and
            // area0015 points.
            mesh.add(new TriangleEntity(landmarks.get(74),landmarks.get(73),area0004pl_01_pp));
            mesh.add(new TriangleEntity(landmarks.get(74),landmarks.get(78),area0004pl_01_pp));
            mesh.add(new TriangleEntity(landmarks.get(74),landmarks.get(78),area0005pl_01_pp));
            mesh.add(new TriangleEntity(landmarks.get(74),landmarks.get(80),area0005pl_01_pp));
            mesh.add(new TriangleEntity(landmarks.get(74),landmarks.get(73),area0011pl_13_pp));
            mesh.add(new TriangleEntity(landmarks.get(74),landmarks.get(82),area0011pl_13_pp));
            mesh.add(new TriangleEntity(landmarks.get(74),landmarks.get(82),area0005pl_02_pp));
            mesh.add(new TriangleEntity(landmarks.get(74),landmarks.get(80),area0005pl_02_pp));
            mesh.add(new TriangleEntity(landmarks.get(78),area0006pl_01_pp,area0006pl_02_pp));
            mesh.add(new TriangleEntity(landmarks.get(78),area0005pl_01_pp,area0006pl_02_pp));
            mesh.add(new TriangleEntity(area0006pl_03_pp,area0005pl_01_pp,area0006pl_02_pp));
            mesh.add(new TriangleEntity(area0006pl_03_pp,area0005pl_01_pp,landmarks.get(80)));
            mesh.add(new TriangleEntity(area0006pl_03_pp,area0006pl_04_pp,landmarks.get(80)));
            mesh.add(new TriangleEntity(landmarks.get(82),area0013pl_01_pp,area0013pl_03_pp));
            mesh.add(new TriangleEntity(landmarks.get(82),area0005pl_02_pp,area0013pl_03_pp));
            mesh.add(new TriangleEntity(area0013pl_02_pp,area0005pl_02_pp,area0013pl_03_pp));
            mesh.add(new TriangleEntity(area0013pl_02_pp,area0005pl_02_pp,landmarks.get(80)));
            mesh.add(new TriangleEntity(area0013pl_02_pp,area0006pl_04_pp,landmarks.get(80)));
            mesh.add(new TriangleEntity(area0006pl_01_pp,landmarks.get(86),area0015pl_01_pp));
            mesh.add(new TriangleEntity(area0006pl_01_pp,area0006pl_02_pp,area0015pl_01_pp));
            mesh.add(new TriangleEntity(landmarks.get(87),area0006pl_02_pp,area0015pl_01_pp));
            mesh.add(new TriangleEntity(landmarks.get(87),area0006pl_02_pp,area0015pl_02_pp));
            mesh.add(new TriangleEntity(area0006pl_03_pp,area0006pl_02_pp,area0015pl_02_pp));
            mesh.add(new TriangleEntity(area0006pl_03_pp,landmarks.get(88),area0015pl_02_pp));
            mesh.add(new TriangleEntity(area0006pl_03_pp,landmarks.get(88),area0015pl_03_pp));
            mesh.add(new TriangleEntity(area0006pl_03_pp,area0006pl_04_pp,area0015pl_03_pp));
            mesh.add(new TriangleEntity(landmarks.get(89),area0006pl_04_pp,area0015pl_03_pp));
            mesh.add(new TriangleEntity(area0013pl_01_pp,landmarks.get(92),area0015pl_06_pp));
            mesh.add(new TriangleEntity(area0013pl_01_pp,area0013pl_03_pp,area0015pl_06_pp));
            mesh.add(new TriangleEntity(landmarks.get(91),area0013pl_03_pp,area0015pl_06_pp));
            mesh.add(new TriangleEntity(landmarks.get(91),area0013pl_03_pp,area0015pl_05_pp));
            mesh.add(new TriangleEntity(area0013pl_02_pp,area0013pl_03_pp,area0015pl_05_pp));
            mesh.add(new TriangleEntity(area0013pl_02_pp,landmarks.get(90),area0015pl_05_pp));
            mesh.add(new TriangleEntity(area0013pl_02_pp,landmarks.get(90),area0015pl_04_pp));
            mesh.add(new TriangleEntity(area0013pl_02_pp,area0006pl_04_pp,area0015pl_04_pp));
            mesh.add(new TriangleEntity(landmarks.get(89),area0006pl_04_pp,area0015pl_04_pp));

            // The outer arc strips, 14 triangles per side. They zigzag between the k/7 points and
            // their _dd partners, from entry 0 and right32pl_dd on one side, or entry 32 and
            // right32pl_bottom_dd on the other, to cc and dd_cc, where the two strips meet.
            mesh.add(new TriangleEntity(landmarks.get(0),ee_dd,right32pl_dd));
            mesh.add(new TriangleEntity(landmarks.get(0),ee_dd,ee_cc));
            mesh.add(new TriangleEntity(ff_dd,ee_dd,ee_cc));
            mesh.add(new TriangleEntity(ff_dd,ff_cc,ee_cc));
            mesh.add(new TriangleEntity(ff_dd,ff_cc,gg_dd));
            mesh.add(new TriangleEntity(gg_cc,ff_cc,gg_dd));
            mesh.add(new TriangleEntity(gg_cc,ii_dd,gg_dd));
            mesh.add(new TriangleEntity(gg_cc,ii_dd,ii_cc));
            mesh.add(new TriangleEntity(hh_dd,ii_dd,ii_cc));
            mesh.add(new TriangleEntity(hh_dd,hh_cc,ii_cc));
            mesh.add(new TriangleEntity(hh_dd,hh_cc,pp_dd));
            mesh.add(new TriangleEntity(pp_cc,hh_cc,pp_dd));
            mesh.add(new TriangleEntity(pp_cc,dd_cc,pp_dd));
            mesh.add(new TriangleEntity(pp_cc,dd_cc,cc));
            mesh.add(new TriangleEntity(landmarks.get(32),ed_dd,right32pl_bottom_dd));
            mesh.add(new TriangleEntity(landmarks.get(32),ed_dd,ed));
            mesh.add(new TriangleEntity(fd_dd,ed_dd,ed));
            mesh.add(new TriangleEntity(fd_dd,fd,ed));
            mesh.add(new TriangleEntity(fd_dd,fd,gd_dd));
            mesh.add(new TriangleEntity(gd,fd,gd_dd));
            mesh.add(new TriangleEntity(gd,id_dd,gd_dd));
            mesh.add(new TriangleEntity(gd,id_dd,id));
            mesh.add(new TriangleEntity(hd_dd,id_dd,id));
            mesh.add(new TriangleEntity(hd_dd,hd,id));
            mesh.add(new TriangleEntity(hd_dd,hd,pd_dd));
            mesh.add(new TriangleEntity(pd,hd,pd_dd));
            mesh.add(new TriangleEntity(pd,dd_cc,pd_dd));
            mesh.add(new TriangleEntity(pd,dd_cc,cc));
            // Fills the region between the arc and the guide points on the entry-0 side, row by
            // row: the one-point row next to hh, then the rows of two, three and four points next
            // to gg, ff and ee. Each row is joined to the arc points on one side and to the next
            // row on the other.
            mesh.add(new TriangleEntity(hh_cc,pp_cc,area0015pl_35_pp));
            mesh.add(new TriangleEntity(cc,pp_cc,area0015pl_35_pp));
            mesh.add(new TriangleEntity(cc,hh,area0015pl_35_pp));
            mesh.add(new TriangleEntity(ii_cc,hh_cc,area0015pl_30_pp));
            mesh.add(new TriangleEntity(area0015pl_35_pp,hh_cc,area0015pl_30_pp));
            mesh.add(new TriangleEntity(area0015pl_35_pp,area0014pl_29_pp,area0015pl_30_pp));
            mesh.add(new TriangleEntity(area0015pl_35_pp,area0014pl_29_pp,hh));
            mesh.add(new TriangleEntity(gg,area0014pl_29_pp,hh));
            mesh.add(new TriangleEntity(gg_cc,ii_cc,area0013pl_27_pp));
            mesh.add(new TriangleEntity(area0015pl_30_pp,ii_cc,area0013pl_27_pp));
            mesh.add(new TriangleEntity(area0015pl_30_pp,area0013pl_25_pp,area0013pl_27_pp));
            mesh.add(new TriangleEntity(area0015pl_30_pp,area0013pl_25_pp,area0014pl_29_pp));
            mesh.add(new TriangleEntity(area0013pl_23_pp,area0013pl_25_pp,area0014pl_29_pp));
            mesh.add(new TriangleEntity(area0013pl_23_pp,gg,area0014pl_29_pp));
            mesh.add(new TriangleEntity(area0013pl_23_pp,gg,ff));
            mesh.add(new TriangleEntity(ff_cc,gg_cc,area0012pl_22_pp));
            mesh.add(new TriangleEntity(area0013pl_27_pp,gg_cc,area0012pl_22_pp));
            mesh.add(new TriangleEntity(area0013pl_27_pp,area0011pl_22_pp,area0012pl_22_pp));
            mesh.add(new TriangleEntity(area0013pl_27_pp,area0011pl_22_pp,area0013pl_25_pp));
            mesh.add(new TriangleEntity(area0011pl_25_pp,area0011pl_22_pp,area0013pl_25_pp));
            mesh.add(new TriangleEntity(area0011pl_25_pp,area0013pl_23_pp,area0013pl_25_pp));
            mesh.add(new TriangleEntity(area0011pl_25_pp,area0013pl_23_pp,area0012pl_25_pp));
            mesh.add(new TriangleEntity(ff,area0013pl_23_pp,area0012pl_25_pp));
            mesh.add(new TriangleEntity(ff,ee,area0012pl_25_pp));
            // Joins ee_cc, ff_cc and the four-point row to ring entries 33 to 37 and to temp,
            // closing the gap between the arc region and the first nine-point ring.
            mesh.add(new TriangleEntity(ee_cc,landmarks.get(0),landmarks.get(33)));
            mesh.add(new TriangleEntity(ee_cc,ff_cc,landmarks.get(33)));
            mesh.add(new TriangleEntity(area0012pl_22_pp,ff_cc,landmarks.get(33)));
            mesh.add(new TriangleEntity(area0012pl_22_pp,landmarks.get(34),landmarks.get(33)));
            mesh.add(new TriangleEntity(area0012pl_22_pp,landmarks.get(34),area0011pl_22_pp));
            mesh.add(new TriangleEntity(landmarks.get(35),landmarks.get(34),area0011pl_22_pp));
            mesh.add(new TriangleEntity(landmarks.get(35),area0011pl_25_pp,area0011pl_22_pp));
            mesh.add(new TriangleEntity(landmarks.get(35),area0011pl_25_pp,landmarks.get(36)));
            mesh.add(new TriangleEntity(area0012pl_25_pp,area0011pl_25_pp,landmarks.get(36)));
            mesh.add(new TriangleEntity(area0012pl_25_pp,landmarks.get(37),landmarks.get(36)));
            mesh.add(new TriangleEntity(area0012pl_25_pp,landmarks.get(37),temp));
            mesh.add(new TriangleEntity(area0012pl_25_pp,ee,temp));
            // Mirror of the fill on the entry-32 side, using hd to fd and their rows. It ends by
            // joining entry 32 and ring entries 46 down to 42 with temp.
            mesh.add(new TriangleEntity(hd,pd,area0012pl_27_pp));
            mesh.add(new TriangleEntity(cc,pd,area0012pl_27_pp));
            mesh.add(new TriangleEntity(cc,hh,area0012pl_27_pp));
            mesh.add(new TriangleEntity(id,hd,area0013pl_29_pp));
            mesh.add(new TriangleEntity(area0012pl_27_pp,hd,area0013pl_29_pp));
            mesh.add(new TriangleEntity(area0012pl_27_pp,area0014pl_31_pp,area0013pl_29_pp));
            mesh.add(new TriangleEntity(area0012pl_27_pp,area0014pl_31_pp,hh));
            mesh.add(new TriangleEntity(gg,area0014pl_31_pp,hh));
            mesh.add(new TriangleEntity(gd,id,area0015pl_33_pp));
            mesh.add(new TriangleEntity(area0013pl_29_pp,id,area0015pl_33_pp));
            mesh.add(new TriangleEntity(area0013pl_29_pp,area0015pl_31_pp,area0015pl_33_pp));
            mesh.add(new TriangleEntity(area0013pl_29_pp,area0015pl_31_pp,area0014pl_31_pp));
            mesh.add(new TriangleEntity(area0015pl_29_pp,area0015pl_31_pp,area0014pl_31_pp));
            mesh.add(new TriangleEntity(area0015pl_29_pp,gg,area0014pl_31_pp));
            mesh.add(new TriangleEntity(area0015pl_29_pp,gg,ff));
            mesh.add(new TriangleEntity(fd,gd,area0016pl_27_pp));
            mesh.add(new TriangleEntity(area0015pl_33_pp,gd,area0016pl_27_pp));
            mesh.add(new TriangleEntity(area0015pl_33_pp,area0017pl_29_pp,area0016pl_27_pp));
            mesh.add(new TriangleEntity(area0015pl_33_pp,area0017pl_29_pp,area0015pl_31_pp));
            mesh.add(new TriangleEntity(area0017pl_31_pp,area0017pl_29_pp,area0015pl_31_pp));
            mesh.add(new TriangleEntity(area0017pl_31_pp,area0015pl_29_pp,area0015pl_31_pp));
            mesh.add(new TriangleEntity(area0017pl_31_pp,area0015pl_29_pp,area0018pl_30_pp));
            mesh.add(new TriangleEntity(ff,area0015pl_29_pp,area0018pl_30_pp));
            mesh.add(new TriangleEntity(ff,ee,area0018pl_30_pp));
            mesh.add(new TriangleEntity(ed,landmarks.get(32),landmarks.get(46)));
            mesh.add(new TriangleEntity(ed,fd,landmarks.get(46)));
            mesh.add(new TriangleEntity(area0016pl_27_pp,fd,landmarks.get(46)));
            mesh.add(new TriangleEntity(area0016pl_27_pp,landmarks.get(45),landmarks.get(46)));
            mesh.add(new TriangleEntity(area0016pl_27_pp,landmarks.get(45),area0017pl_29_pp));
            mesh.add(new TriangleEntity(landmarks.get(44),landmarks.get(45),area0017pl_29_pp));
            mesh.add(new TriangleEntity(landmarks.get(44),area0017pl_31_pp,area0017pl_29_pp));
            mesh.add(new TriangleEntity(landmarks.get(44),area0017pl_31_pp,landmarks.get(43)));
            mesh.add(new TriangleEntity(area0018pl_30_pp,area0017pl_31_pp,landmarks.get(43)));
            mesh.add(new TriangleEntity(area0018pl_30_pp,landmarks.get(42),landmarks.get(43)));
            mesh.add(new TriangleEntity(area0018pl_30_pp,landmarks.get(42),temp));
            mesh.add(new TriangleEntity(area0018pl_30_pp,ee,temp));

            // The outer band around the 51–59 group. It walks the group's neighbours in order:
            // chain entries 2, 1 and 0, ring entries 33 and 41 down to 38, temp, entries 71 and
            // 72, the copy of entry 75, and back over the row from entry 2. Each step is joined to
            // the link points computed above.
            mesh.add(new TriangleEntity(area0000pl_27_pp,area0001pl_05_pp,area0001pl_03_pp));
            mesh.add(new TriangleEntity(area0000pl_27_pp,area0001pl_05_pp,landmarks.get(2)));
            mesh.add(new TriangleEntity(area0000pl_27_pp,right32pl,landmarks.get(2)));
            mesh.add(new TriangleEntity(area0000pl_27_pp,right32pl,area0000pl_26_pp));
            mesh.add(new TriangleEntity(area0000pl_13_pp,right32pl,area0000pl_26_pp));
            mesh.add(new TriangleEntity(area0000pl_13_pp,right32pl,landmarks.get(0)));
            mesh.add(new TriangleEntity(area0000pl_13_pp,landmarks.get(33),landmarks.get(0)));
            mesh.add(new TriangleEntity(area0000pl_13_pp,landmarks.get(33),area0000pl_28_pp));
            mesh.add(new TriangleEntity(landmarks.get(41),landmarks.get(33),area0000pl_28_pp));
            mesh.add(new TriangleEntity(landmarks.get(41),area0000pl_18_pp,area0000pl_28_pp));
            mesh.add(new TriangleEntity(landmarks.get(41),area0000pl_18_pp,landmarks.get(40)));
            mesh.add(new TriangleEntity(area0000pl_19_pp,area0000pl_18_pp,landmarks.get(40)));
            mesh.add(new TriangleEntity(area0000pl_19_pp,landmarks.get(39),landmarks.get(40)));
            mesh.add(new TriangleEntity(area0000pl_19_pp,landmarks.get(39),area0000pl_20_pp));
            mesh.add(new TriangleEntity(landmarks.get(38),landmarks.get(39),area0000pl_20_pp));
            mesh.add(new TriangleEntity(landmarks.get(38),area0000pl_21_pp,area0000pl_20_pp));
            mesh.add(new TriangleEntity(landmarks.get(38),area0000pl_21_pp,area0005pl_03_pp));
            mesh.add(new TriangleEntity(landmarks.get(38),temp,area0005pl_03_pp));
            mesh.add(new TriangleEntity(landmarks.get(71),temp,area0005pl_03_pp));
            mesh.add(new TriangleEntity(landmarks.get(71),landmarks.get(72),area0005pl_03_pp));
            mesh.add(new TriangleEntity(area0001pl_11_pp,landmarks.get(72),area0005pl_03_pp));
            mesh.add(new TriangleEntity(area0001pl_11_pp,landmarks.get(55),area0005pl_03_pp));
            mesh.add(new TriangleEntity(area0001pl_11_pp,landmarks.get(55),area0001pl_07_pp));
            mesh.add(new TriangleEntity(area0000pl_17_pp,landmarks.get(55),area0001pl_07_pp));
            mesh.add(new TriangleEntity(area0000pl_17_pp,area0000pl_01_pp,area0001pl_07_pp));
            mesh.add(new TriangleEntity(area0001pl_09_pp,area0000pl_01_pp,area0001pl_07_pp));
            mesh.add(new TriangleEntity(area0001pl_09_pp,area0000pl_01_pp,area0000pl_02_pp));
            mesh.add(new TriangleEntity(area0001pl_09_pp,area0000pl_03_pp,area0000pl_02_pp));
            mesh.add(new TriangleEntity(area0001pl_09_pp,area0000pl_03_pp,area0001pl_03_pp));
            mesh.add(new TriangleEntity(area0000pl_16_pp,area0000pl_03_pp,area0001pl_03_pp));
            mesh.add(new TriangleEntity(area0000pl_16_pp,landmarks.get(51),area0001pl_03_pp));
            mesh.add(new TriangleEntity(area0000pl_27_pp,landmarks.get(51),area0001pl_03_pp));
            mesh.add(new TriangleEntity(area0000pl_27_pp,landmarks.get(51),area0000pl_26_pp));
            mesh.add(new TriangleEntity(area0000pl_13_pp,landmarks.get(51),area0000pl_26_pp));
            mesh.add(new TriangleEntity(area0000pl_13_pp,landmarks.get(51),area0000pl_28_pp));
            mesh.add(new TriangleEntity(area0000pl_18_pp,landmarks.get(51),area0000pl_28_pp));
            mesh.add(new TriangleEntity(area0000pl_18_pp,landmarks.get(51),area0000pl_14_pp));
            mesh.add(new TriangleEntity(area0000pl_18_pp,area0000pl_04_pp,area0000pl_14_pp));
            mesh.add(new TriangleEntity(area0000pl_18_pp,area0000pl_04_pp,area0000pl_19_pp));
            mesh.add(new TriangleEntity(area0000pl_05_pp,area0000pl_04_pp,area0000pl_19_pp));
            mesh.add(new TriangleEntity(area0000pl_05_pp,area0000pl_06_pp,area0000pl_19_pp));
            mesh.add(new TriangleEntity(area0000pl_20_pp,area0000pl_06_pp,area0000pl_19_pp));
            mesh.add(new TriangleEntity(area0000pl_20_pp,area0000pl_06_pp,area0000pl_21_pp));
            mesh.add(new TriangleEntity(area0000pl_15_pp,area0000pl_06_pp,area0000pl_21_pp));
            mesh.add(new TriangleEntity(area0000pl_15_pp,area0005pl_03_pp,area0000pl_21_pp));
            mesh.add(new TriangleEntity(area0000pl_15_pp,area0005pl_03_pp,landmarks.get(55)));
            // A closed fan of twelve triangles around area0000pl_07_pp (entry 60). The rim is
            // entry 51, midpoint _14, entries 52, 53 and 54, midpoint _15, entry 55, midpoint _17,
            // entries 56, 57 and 58, and midpoint _16. The last triangle returns to entry 51.
            mesh.add(new TriangleEntity(area0000pl_14_pp,landmarks.get(51),area0000pl_07_pp));
            mesh.add(new TriangleEntity(area0000pl_14_pp,area0000pl_04_pp,area0000pl_07_pp));
            mesh.add(new TriangleEntity(area0000pl_05_pp,area0000pl_04_pp,area0000pl_07_pp));
            mesh.add(new TriangleEntity(area0000pl_05_pp,area0000pl_06_pp,area0000pl_07_pp));
            mesh.add(new TriangleEntity(area0000pl_15_pp,area0000pl_06_pp,area0000pl_07_pp));
            mesh.add(new TriangleEntity(area0000pl_15_pp,landmarks.get(55),area0000pl_07_pp));
            mesh.add(new TriangleEntity(area0000pl_17_pp,landmarks.get(55),area0000pl_07_pp));
            mesh.add(new TriangleEntity(area0000pl_17_pp,area0000pl_01_pp,area0000pl_07_pp));
            mesh.add(new TriangleEntity(area0000pl_02_pp,area0000pl_01_pp,area0000pl_07_pp));
            mesh.add(new TriangleEntity(area0000pl_02_pp,area0000pl_03_pp,area0000pl_07_pp));
            mesh.add(new TriangleEntity(area0000pl_16_pp,area0000pl_03_pp,area0000pl_07_pp));
            mesh.add(new TriangleEntity(area0000pl_16_pp,landmarks.get(51),area0000pl_07_pp));

            // The outer band around the 61–69 group, mirroring the band around 51–59. It uses
            // chain entries 30, 31 and 32, ring entries 46 to 50, temp, entries 71 and 72, and the
            // row from entry 30, with area0017pl_12_pp (entry 85) in place of entry 75.
            mesh.add(new TriangleEntity(area0017pl_28_pp,area0011pl_15_pp,area0011pl_17_pp));
            mesh.add(new TriangleEntity(area0017pl_28_pp,area0011pl_15_pp,landmarks.get(30)));
            mesh.add(new TriangleEntity(area0017pl_28_pp,right32pl_bottom,landmarks.get(30)));
            mesh.add(new TriangleEntity(area0017pl_28_pp,right32pl_bottom,area0017pl_18_pp));
            mesh.add(new TriangleEntity(area0017pl_27_pp,right32pl_bottom,area0017pl_18_pp));
            mesh.add(new TriangleEntity(area0017pl_27_pp,right32pl_bottom,landmarks.get(32)));
            mesh.add(new TriangleEntity(area0017pl_27_pp,landmarks.get(46),landmarks.get(32)));
            mesh.add(new TriangleEntity(area0017pl_27_pp,landmarks.get(46),area0017pl_04_pp));
            mesh.add(new TriangleEntity(landmarks.get(47),landmarks.get(46),area0017pl_04_pp));
            mesh.add(new TriangleEntity(landmarks.get(47),area0017pl_19_pp,area0017pl_04_pp));
            mesh.add(new TriangleEntity(landmarks.get(47),area0017pl_19_pp,landmarks.get(48)));
            mesh.add(new TriangleEntity(area0017pl_13_pp,area0017pl_19_pp,landmarks.get(48)));
            mesh.add(new TriangleEntity(area0017pl_13_pp,landmarks.get(49),landmarks.get(48)));
            mesh.add(new TriangleEntity(area0017pl_13_pp,landmarks.get(49),area0017pl_21_pp));
            mesh.add(new TriangleEntity(landmarks.get(50),landmarks.get(49),area0017pl_21_pp));
            mesh.add(new TriangleEntity(landmarks.get(50),area0017pl_05_pp,area0017pl_21_pp));
            mesh.add(new TriangleEntity(landmarks.get(50),area0017pl_05_pp,area0017pl_12_pp));
            mesh.add(new TriangleEntity(landmarks.get(50),temp,area0017pl_12_pp));
            mesh.add(new TriangleEntity(landmarks.get(71),temp,area0017pl_12_pp));
            mesh.add(new TriangleEntity(landmarks.get(71),landmarks.get(72),area0017pl_12_pp));
            mesh.add(new TriangleEntity(area0011pl_23_pp,landmarks.get(72),area0017pl_12_pp));
            mesh.add(new TriangleEntity(area0011pl_23_pp,landmarks.get(61),area0017pl_12_pp));
            mesh.add(new TriangleEntity(area0011pl_23_pp,landmarks.get(61),area0011pl_21_pp));
            mesh.add(new TriangleEntity(area0017pl_17_pp,landmarks.get(61),area0011pl_21_pp));
            mesh.add(new TriangleEntity(area0017pl_17_pp,area0018pl_04_pp,area0011pl_21_pp));
            mesh.add(new TriangleEntity(area0011pl_19_pp,area0018pl_04_pp,area0011pl_21_pp));
            mesh.add(new TriangleEntity(area0011pl_19_pp,area0018pl_04_pp,area0018pl_05_pp));
            mesh.add(new TriangleEntity(area0011pl_19_pp,area0018pl_03_pp,area0018pl_05_pp));
            mesh.add(new TriangleEntity(area0011pl_19_pp,area0018pl_03_pp,area0011pl_17_pp));
            mesh.add(new TriangleEntity(area0017pl_16_pp,area0018pl_03_pp,area0011pl_17_pp));
            mesh.add(new TriangleEntity(area0017pl_16_pp,landmarks.get(65),area0011pl_17_pp));
            mesh.add(new TriangleEntity(area0017pl_28_pp,landmarks.get(65),area0011pl_17_pp));
            mesh.add(new TriangleEntity(area0017pl_28_pp,landmarks.get(65),area0017pl_18_pp));
            mesh.add(new TriangleEntity(area0017pl_27_pp,landmarks.get(65),area0017pl_18_pp));
            mesh.add(new TriangleEntity(area0017pl_27_pp,landmarks.get(65),area0017pl_04_pp));
            mesh.add(new TriangleEntity(area0017pl_19_pp,landmarks.get(65),area0017pl_04_pp));
            mesh.add(new TriangleEntity(area0017pl_19_pp,landmarks.get(65),area0017pl_14_pp));
            mesh.add(new TriangleEntity(area0017pl_19_pp,area0017pl_03_pp,area0017pl_14_pp));
            mesh.add(new TriangleEntity(area0017pl_19_pp,area0017pl_03_pp,area0017pl_13_pp));
            mesh.add(new TriangleEntity(area0017pl_09_pp,area0017pl_03_pp,area0017pl_13_pp));
            mesh.add(new TriangleEntity(area0017pl_09_pp,area0017pl_08_pp,area0017pl_13_pp));
            mesh.add(new TriangleEntity(area0017pl_21_pp,area0017pl_08_pp,area0017pl_13_pp));
            mesh.add(new TriangleEntity(area0017pl_21_pp,area0017pl_08_pp,area0017pl_05_pp));
            mesh.add(new TriangleEntity(area0017pl_15_pp,area0017pl_08_pp,area0017pl_05_pp));
            mesh.add(new TriangleEntity(area0017pl_15_pp,area0017pl_12_pp,area0017pl_05_pp));
            mesh.add(new TriangleEntity(area0017pl_15_pp,area0017pl_12_pp,landmarks.get(61)));
            // A closed fan of twelve triangles around area0017pl_07_pp (entry 70). The rim is
            // entry 65, midpoint _14, entries 64, 63 and 62, midpoint _15, entry 61, midpoint _17,
            // entries 68, 67 and 66, and midpoint _16.
            mesh.add(new TriangleEntity(area0017pl_14_pp,landmarks.get(65),area0017pl_07_pp));
            mesh.add(new TriangleEntity(area0017pl_14_pp,area0017pl_03_pp,area0017pl_07_pp));
            mesh.add(new TriangleEntity(area0017pl_09_pp,area0017pl_03_pp,area0017pl_07_pp));
            mesh.add(new TriangleEntity(area0017pl_09_pp,area0017pl_08_pp,area0017pl_07_pp));
            mesh.add(new TriangleEntity(area0017pl_15_pp,area0017pl_08_pp,area0017pl_07_pp));
            mesh.add(new TriangleEntity(area0017pl_15_pp,landmarks.get(61),area0017pl_07_pp));
            mesh.add(new TriangleEntity(area0017pl_17_pp,landmarks.get(61),area0017pl_07_pp));
            mesh.add(new TriangleEntity(area0017pl_17_pp,area0018pl_04_pp,area0017pl_07_pp));
            mesh.add(new TriangleEntity(area0018pl_05_pp,area0018pl_04_pp,area0017pl_07_pp));
            mesh.add(new TriangleEntity(area0018pl_05_pp,area0018pl_03_pp,area0017pl_07_pp));
            mesh.add(new TriangleEntity(area0017pl_16_pp,area0018pl_03_pp,area0017pl_07_pp));
            mesh.add(new TriangleEntity(area0017pl_16_pp,landmarks.get(65),area0017pl_07_pp));

            // The region between the outer and inner loops: 44 triangles in four runs of 11. The
            // runs go from entry 86 along outer 87–89 and inner 99–100; from 86 along outer 97–95
            // and inner 105–104; from 92 along outer 91–89 and inner 101–100; and from 92 along
            // outer 93–95 and inner 103–104. Each run alternates loop-edge midpoints with the
            // inner thirds.
            mesh.add(new TriangleEntity(landmarks.get(86),area0011pl_01_pp,area0015pl_01_pp));
            mesh.add(new TriangleEntity(area0011pl_02_pp,area0011pl_01_pp,area0015pl_01_pp));
            mesh.add(new TriangleEntity(area0011pl_02_pp,landmarks.get(87),area0015pl_01_pp));
            mesh.add(new TriangleEntity(area0011pl_02_pp,landmarks.get(87),landmarks.get(99)));
            mesh.add(new TriangleEntity(area0015pl_02_pp,landmarks.get(87),landmarks.get(99)));
            mesh.add(new TriangleEntity(area0015pl_02_pp,area0011pl_03_pp,landmarks.get(99)));
            mesh.add(new TriangleEntity(area0015pl_02_pp,area0011pl_03_pp,landmarks.get(88)));
            mesh.add(new TriangleEntity(area0011pl_04_pp,area0011pl_03_pp,landmarks.get(88)));
            mesh.add(new TriangleEntity(area0011pl_04_pp,area0015pl_03_pp,landmarks.get(88)));
            mesh.add(new TriangleEntity(area0011pl_04_pp,area0015pl_03_pp,landmarks.get(100)));
            mesh.add(new TriangleEntity(landmarks.get(89),area0015pl_03_pp,landmarks.get(100)));
            mesh.add(new TriangleEntity(landmarks.get(86),area0012pl_01_pp,area0014pl_01_pp));
            mesh.add(new TriangleEntity(area0012pl_02_pp,area0012pl_01_pp,area0014pl_01_pp));
            mesh.add(new TriangleEntity(area0012pl_02_pp,landmarks.get(97),area0014pl_01_pp));
            mesh.add(new TriangleEntity(area0012pl_02_pp,landmarks.get(97),landmarks.get(105)));
            mesh.add(new TriangleEntity(area0014pl_02_pp,landmarks.get(97),landmarks.get(105)));
            mesh.add(new TriangleEntity(area0014pl_02_pp,area0012pl_03_pp,landmarks.get(105)));
            mesh.add(new TriangleEntity(area0014pl_02_pp,area0012pl_03_pp,landmarks.get(96)));
            mesh.add(new TriangleEntity(area0012pl_04_pp,area0012pl_03_pp,landmarks.get(96)));
            mesh.add(new TriangleEntity(area0012pl_04_pp,area0014pl_03_pp,landmarks.get(96)));
            mesh.add(new TriangleEntity(area0012pl_04_pp,area0014pl_03_pp,landmarks.get(104)));
            mesh.add(new TriangleEntity(landmarks.get(95),area0014pl_03_pp,landmarks.get(104)));
            mesh.add(new TriangleEntity(landmarks.get(92),area0011pl_07_pp,area0015pl_06_pp));
            mesh.add(new TriangleEntity(area0011pl_08_pp,area0011pl_07_pp,area0015pl_06_pp));
            mesh.add(new TriangleEntity(area0011pl_08_pp,landmarks.get(91),area0015pl_06_pp));
            mesh.add(new TriangleEntity(area0011pl_08_pp,landmarks.get(91),landmarks.get(101)));
            mesh.add(new TriangleEntity(area0015pl_05_pp,landmarks.get(91),landmarks.get(101)));
            mesh.add(new TriangleEntity(area0015pl_05_pp,area0011pl_05_pp,landmarks.get(101)));
            mesh.add(new TriangleEntity(area0015pl_05_pp,area0011pl_05_pp,landmarks.get(90)));
            mesh.add(new TriangleEntity(area0011pl_06_pp,area0011pl_05_pp,landmarks.get(90)));
            mesh.add(new TriangleEntity(area0011pl_06_pp,area0015pl_04_pp,landmarks.get(90)));
            mesh.add(new TriangleEntity(area0011pl_06_pp,area0015pl_04_pp,landmarks.get(100)));
            mesh.add(new TriangleEntity(landmarks.get(89),area0015pl_04_pp,landmarks.get(100)));
            mesh.add(new TriangleEntity(landmarks.get(92),area0012pl_07_pp,area0014pl_06_pp));
            mesh.add(new TriangleEntity(area0012pl_08_pp,area0012pl_07_pp,area0014pl_06_pp));
            mesh.add(new TriangleEntity(area0012pl_08_pp,landmarks.get(93),area0014pl_06_pp));
            mesh.add(new TriangleEntity(area0012pl_08_pp,landmarks.get(93),landmarks.get(103)));
            mesh.add(new TriangleEntity(area0014pl_05_pp,landmarks.get(93),landmarks.get(103)));
            mesh.add(new TriangleEntity(area0014pl_05_pp,area0012pl_05_pp,landmarks.get(103)));
            mesh.add(new TriangleEntity(area0014pl_05_pp,area0012pl_05_pp,landmarks.get(94)));
            mesh.add(new TriangleEntity(area0012pl_06_pp,area0012pl_05_pp,landmarks.get(94)));
            mesh.add(new TriangleEntity(area0012pl_06_pp,area0014pl_04_pp,landmarks.get(94)));
            mesh.add(new TriangleEntity(area0012pl_06_pp,area0014pl_04_pp,landmarks.get(104)));
            mesh.add(new TriangleEntity(landmarks.get(95),area0014pl_04_pp,landmarks.get(104)));

            // Triangulates the two nine-point rings from expandLandmarks with 8 triangles each.
            // The first joins entries 37 and 38 to temp, and 7 more zigzag across ring entries 33
            // to 41. The same is then done for entries 42 to 50, with entries 42 and 50 joined to
            // temp.
            mesh.add(new TriangleEntity(landmarks.get(37),landmarks.get(38),temp));
            mesh.add(new TriangleEntity(landmarks.get(37),landmarks.get(38),landmarks.get(36)));
            mesh.add(new TriangleEntity(landmarks.get(39),landmarks.get(38),landmarks.get(36)));
            mesh.add(new TriangleEntity(landmarks.get(39),landmarks.get(35),landmarks.get(36)));
            mesh.add(new TriangleEntity(landmarks.get(39),landmarks.get(35),landmarks.get(40)));
            mesh.add(new TriangleEntity(landmarks.get(34),landmarks.get(35),landmarks.get(40)));
            mesh.add(new TriangleEntity(landmarks.get(34),landmarks.get(41),landmarks.get(40)));
            mesh.add(new TriangleEntity(landmarks.get(34),landmarks.get(41),landmarks.get(33)));
            mesh.add(new TriangleEntity(landmarks.get(42),landmarks.get(50),temp));
            mesh.add(new TriangleEntity(landmarks.get(42),landmarks.get(50),landmarks.get(43)));
            mesh.add(new TriangleEntity(landmarks.get(49),landmarks.get(50),landmarks.get(43)));
            mesh.add(new TriangleEntity(landmarks.get(49),landmarks.get(44),landmarks.get(43)));
            mesh.add(new TriangleEntity(landmarks.get(49),landmarks.get(44),landmarks.get(48)));
            mesh.add(new TriangleEntity(landmarks.get(45),landmarks.get(44),landmarks.get(48)));
            mesh.add(new TriangleEntity(landmarks.get(45),landmarks.get(47),landmarks.get(48)));
            mesh.add(new TriangleEntity(landmarks.get(45),landmarks.get(47),landmarks.get(46)));

            // Returns the mesh. buildTriangles never adds entries to the landmarks list or removes
            // any.
            return mesh;
        }
    }
}
