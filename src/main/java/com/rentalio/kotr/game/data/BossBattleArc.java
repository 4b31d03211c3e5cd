/*
 * Describes a boss battle layout of two arc tracks, one in a left panel and one in a right panel,
 * each of which can be the panel's left or right arc. getPosition builds an instance from a key,
 * choosing for each panel which arc is used and which of its ends is the start, using the static
 * corner constants. checkInArc later tests a coordinate against the ring around the chosen arc's
 * centre. The three get...ArcPoint methods are independent of any instance and parse fixed
 * coordinate strings into FloatPoint paths.
 */
package com.rentalio.kotr.game.data;

import android.graphics.Point;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * <pre>
 *     left
 *     +------------+              +------------+
 *     |            |              |            |
 *     |  Point(Left Up)           |  Point(Right up)
 *     |  (137,76)  |              |  (442,76)  |
 *     |            |              |            |
 *     |            |              |            |
 *     |     Point(Central)        |    Point(Central)
 *     |    ARC(176,253)           |   ARC(483,253)
 *     |            |              |            |
 *     |            |              |            |
 *     |  Point(Left Down)         |  Point(Right Down)
 *     |  (137,352) |              |  (442,352) |
 *     |            |              |            |
 *     +------------+              +------------+
 *
 *     right                        right
 *     +------------+              +------------+
 *     |            |              |            |
 *     |  Point(Left Up)           |  Point(Right up)
 *     |  (277,76)  |              |  (582,76)  |
 *     |            |              |            |
 *     |            |              |            |
 *     |     Point(Central)        |    Point(Central)
 *     |    ARC(312,253)           |   ARC(618,253)
 *     |            |              |            |
 *     |            |              |            |
 *     |  Point(Left Down)         |  Point(Right Down)
 *     |  (277,352) |              |  (582,352) |
 *     |            |              |            |
 *     +------------+              +------------+
 * </pre>
 */
public class BossBattleArc
{
    /**
     * Hold "left" or "right" as set by getPosition; checkInArc prefixes them with the panel name
     * to choose a centre, so any other value makes it return false.
     */
    private String leftArc;
    private String rightArc;
    /**
     * Start and end of each panel's arc, taken from the corner constants below; some keys swap
     * them, e.g. key 4 starts the left panel at (277,352) and ends it at (277,76).
     */
    private Point leftBeginPoint;
    private Point leftEndPoint;
    private Point rightBeginPoint;
    private Point rightEndPoint;
    /**
     * getPosition never sets these, so they stay null unless a caller sets them.
     */
    private Point leftCenterPoint;
    private Point rightCenterPoint;

    public final static Point arc_left = new Point(125, 66);
    public final static Point arc_right = new Point(430, 66);

    /**
     * Named panel_arc_end: e.g. left_right_up is the top of the right-hand arc in the left panel;
     * each up/down pair shares its x and spans y 76 to 352.
     */
    public final static Point left_left_up = new Point(137, 76);
    public final static Point left_left_down = new Point(137, 352);
    public final static Point left_right_up = new Point(277, 76);
    public final static Point left_right_down = new Point(277, 352);

    public final static Point right_left_up = new Point(442, 76);
    public final static Point right_left_down = new Point(442, 352);
    public final static Point right_right_up = new Point(582, 76);
    public final static Point right_right_down = new Point(582, 352);

    /**
     * Centre of each arc; checkInArc measures distance from the one whose name matches the arc
     * type it builds.
     */
    public final static Point left_left_center = new Point(176, 253);
    public final static Point left_right_center = new Point(312, 253);
    public final static Point right_left_center = new Point(483, 253);
    public final static Point right_right_center = new Point(618, 253);

    /**
     * Inner and outer radius of the ring checkInArc accepts; both bounds are exclusive, so a
     * distance of exactly 80 or 200 fails.
     */
    public final static Float minR = (float) 80;
    public final static Float maxR = (float) 200;

    public Point getLeftCenterPoint()
    {
        return leftCenterPoint;
    }

    public void setLeftCenterPoint(Point leftCenterPoint)
    {
        this.leftCenterPoint = leftCenterPoint;
    }

    public Point getRightCenterPoint()
    {
        return rightCenterPoint;
    }

    public void setRightCenterPoint(Point rightCenterPoint)
    {
        this.rightCenterPoint = rightCenterPoint;
    }

    public String getLeftArc()
    {
        return leftArc;
    }

    public void setLeftArc(String leftArc)
    {
        this.leftArc = leftArc;
    }

    public String getRightArc()
    {
        return rightArc;
    }

    public void setRightArc(String rightArc)
    {
        this.rightArc = rightArc;
    }

    public Point getLeftBeginPoint()
    {
        return leftBeginPoint;
    }

    public void setLeftBeginPoint(Point leftBeginPoint)
    {
        this.leftBeginPoint = leftBeginPoint;
    }

    public Point getLeftEndPoint()
    {
        return leftEndPoint;
    }

    public void setLeftEndPoint(Point leftEndPoint)
    {
        this.leftEndPoint = leftEndPoint;
    }

    public Point getRightBeginPoint()
    {
        return rightBeginPoint;
    }

    public void setRightBeginPoint(Point rightBeginPoint)
    {
        this.rightBeginPoint = rightBeginPoint;
    }

    public Point getRightEndPoint()
    {
        return rightEndPoint;
    }

    public void setRightEndPoint(Point rightEndPoint)
    {
        this.rightEndPoint = rightEndPoint;
    }

    /**
     * Builds a new list on every call by parsing ";"-separated "x,y" pairs in order; this path
     * finishes with (277,352), which equals left_right_down, repeated three times.
     */
    public static List<FloatPoint> getLeftUpArcPoint()
    {
        List<FloatPoint> list = new ArrayList<>();
        String[] array = "268.204,69.75;265.68033,69.75;263.9979,70.21875;259.7918,70.6875;253.06204,71.15625;249.69717,71.625;242.9674,73.03125;236.23764,74.90625;225.30179,79.125;220.25449,81.46875;215.20715,83.34375;204.2713,88.03125;200.0652,91.3125;190.81178,98.34375;182.39957,106.78125;168.94005,119.90625;162.21031,126.0;158.84543,130.21875;152.11568,137.71875;143.70348,157.40625;142.86226,161.15625;136.13249,176.15625;133.60884,182.25;131.92639,188.8125;131.08517,193.5;130.24396,203.34375;129.40274,207.5625;130.24396,212.25;130.24396,214.125;130.24396,218.8125;130.24396,221.15625;132.76761,227.71875;133.60884,229.59375;134.45006,233.34375;136.13249,238.03125;136.13249,239.90625;140.3386,247.40625;143.70348,251.15625;148.7508,259.125;152.11568,262.875;162.21031,277.875;163.89276,280.6875;167.25763,284.90625;178.19348,296.15625;182.39957,299.4375;196.70032,310.21875;199.22398,312.09375;205.11252,319.125;207.63617,322.875;210.15984,327.09375;217.73082,334.125;221.0957,336.9375;229.5079,341.625;233.71399,344.4375;237.07886,346.3125;240.44376,348.65625;277,352;277,352;277,352".split
                (";");
        for (String point : array)
        {
            FloatPoint floatPoint = new FloatPoint();
            // Each entry must be a comma-separated pair: a missing y throws
            // ArrayIndexOutOfBoundsException and a non-numeric part throws NumberFormatException.
            String[] coordinates = point.split(",");
            floatPoint.setX(Float.valueOf(coordinates[0]));
            floatPoint.setY(Float.valueOf(coordinates[1]));
            list.add(floatPoint);
        }
        return list;
    }

    /**
     * Parsed the same way as getLeftUpArcPoint; this path finishes with (442,352), equal to
     * right_left_down, repeated three times.
     */
    public static List<FloatPoint> getRightUpArcPoint()
    {
        List<FloatPoint> list = new ArrayList<>();
        String[] array = "432.24182,71.625;436.44797,73.5;446.5426,75.84375;456.63724,79.59375;458.31967,80.0625;460.0021,80.53125;464.20822,81.46875;466.7319,81.9375;470.09674,83.34375;482.71503,89.90625;486.0799,92.25;489.44482,95.0625;496.17456,101.625;506.26923,110.53125;507.1104,112.875;510.47528,116.625;514.6814,120.375;519.7287,122.71875;528.1409,126.9375;530.66455,127.875;536.5531,130.21875;542.44165,133.5;544.1241,134.90625;550.8538,141.9375;552.5363,147.09375;555.05994,151.78125;556.7424,161.15625;557.5836,164.90625;558.4248,166.3125;560.9485,169.125;561.78973,171.0;565.1546,173.8125;567.6782,177.5625;571.88434,182.71875;574.408,188.34375;576.93164,192.5625;578.6141,200.53125;578.6141,202.40625;577.7729,207.5625;577.7729,217.40625;577.7729,218.8125;576.09045,224.90625;574.408,231.46875;571.88434,236.625;557.5836,260.53125;553.3775,269.4375;542.44165,274.59375;527.2997,290.0625;521.41113,298.5;514.6814,305.53125;508.79285,311.625;504.58673,314.90625;501.22186,316.3125;494.49213,319.125;486.0799,321.0;474.30286,325.21875;442,352;442,352;442,352".split(";");
        for (String point : array)
        {
            FloatPoint floatPoint = new FloatPoint();
            String[] coordinates = point.split(",");
            floatPoint.setX(Float.valueOf(coordinates[0]));
            floatPoint.setY(Float.valueOf(coordinates[1]));
            list.add(floatPoint);
        }
        return list;
    }

    /**
     * Parsed the same way; this path begins with (423.82965,361.78125) five times and finishes
     * with (442,76), equal to right_left_up, three times.
     */
    public static List<FloatPoint> getRightDownArcPoint()
    {
        List<FloatPoint> list = new ArrayList<>();
        String[] array = "423.82965,361.78125;423.82965,361.78125;423.82965,361.78125;423.82965,361.78125;423.82965,361.78125;429.71823,363.1875;433.92432,362.71875;438.97162,362.71875;455.79602,358.96875;462.52576,356.625;478.50897,346.3125;487.7624,337.875;490.286,335.53125;497.857,329.90625;502.0631,327.09375;509.6341,320.0625;512.99896,316.78125;517.2051,313.03125;527.2997,299.4375;532.347,288.1875;533.18823,285.375;538.23553,276.0;543.2829,265.21875;550.8538,249.75;551.69507,246.0;554.21875,235.6875;555.9012,229.125;556.7424,224.4375;558.4248,219.28125;559.26605,200.0625;560.10724,198.1875;560.10724,194.4375;560.10724,192.09375;559.26605,186.9375;558.4248,180.84375;557.5836,178.96875;555.05994,170.0625;553.3775,163.96875;552.5363,159.28125;547.48895,150.84375;544.96533,145.6875;543.2829,141.0;534.0295,128.8125;532.347,126.9375;528.9821,125.0625;524.77606,121.78125;521.41113,118.5;513.84015,112.875;510.47528,109.59375;507.95166,106.3125;499.53943,102.09375;497.857,101.15625;495.3333,99.75;487.7624,96.46875;482.71503,93.65625;477.66772,91.3125;442,76;442,76;442,76".split(";");
        for (String point : array)
        {
            FloatPoint floatPoint = new FloatPoint();
            String[] coordinates = point.split(",");
            floatPoint.setX(Float.valueOf(coordinates[0]));
            floatPoint.setY(Float.valueOf(coordinates[1]));
            list.add(floatPoint);
        }
        return list;
    }

    /**
     * Keys "1" to "8" give a layout, and any other non-null key gives null, so callers must check
     * the result. A null key picks "1" to "6" at random (nextInt(6) yields 0 to 5, plus one), so
     * layouts 7 and 8 arise only from an explicit key.
     */
    public static BossBattleArc getPosition(String key)
    {
        if (key == null)
        {
            Random random = new Random();
            int randomKey = random.nextInt(6) + 1;
            return getPosition(String.valueOf(randomKey));
        }
        BossBattleArc result = new BossBattleArc();
        // Key 1 uses the two inner arcs (the left panel's right arc and the right panel's left
        // arc), both running top to bottom; key 2 uses the two outer arcs the same way.
        if ("1".equals(key))
        {
            result.setLeftArc("right");
            result.setRightArc("left");
            result.setLeftBeginPoint(left_right_up);
            result.setLeftEndPoint(left_right_down);
            result.setRightBeginPoint(right_left_up);
            result.setRightEndPoint(right_left_down);
        }
        else if ("2".equals(key))
        {
            result.setLeftArc("left");
            result.setRightArc("right");
            result.setLeftBeginPoint(left_left_up);
            result.setLeftEndPoint(left_left_down);
            result.setRightBeginPoint(right_right_up);
            result.setRightEndPoint(right_right_down);
        }
        else if ("3".equals(key))
        {
            // Key 3 uses each panel's left arc, both top to bottom.
            result.setLeftArc("left");
            result.setRightArc("left");
            result.setLeftBeginPoint(left_left_up);
            result.setLeftEndPoint(left_left_down);
            result.setRightBeginPoint(right_left_up);
            result.setRightEndPoint(right_left_down);
        }
        else if ("4".equals(key))
        {
            // Key 4 uses each panel's right arc, both running bottom to top.
            result.setLeftArc("right");
            result.setRightArc("right");
            result.setLeftBeginPoint(left_right_down);
            result.setLeftEndPoint(left_right_up);
            result.setRightBeginPoint(right_right_down);
            result.setRightEndPoint(right_right_up);
        }
        else if ("5".equals(key))
        {
            // Same arcs as key 1, but the right panel runs bottom to top.
            result.setLeftArc("right");
            result.setRightArc("left");
            result.setLeftBeginPoint(left_right_up);
            result.setLeftEndPoint(left_right_down);
            result.setRightBeginPoint(right_left_down);
            result.setRightEndPoint(right_left_up);
        }
        else if ("6".equals(key))
        {
            // Same arcs as key 2, but the left panel runs bottom to top.
            result.setLeftArc("left");
            result.setRightArc("right");
            result.setLeftBeginPoint(left_left_down);
            result.setLeftEndPoint(left_left_up);
            result.setRightBeginPoint(right_right_up);
            result.setRightEndPoint(right_right_down);
        }
        else if ("7".equals(key))
        {
            // Both right arcs, with the left panel running down and the right panel running up.
            result.setLeftArc("right");
            result.setRightArc("right");
            result.setLeftBeginPoint(left_right_up);
            result.setLeftEndPoint(left_right_down);
            result.setRightBeginPoint(right_right_down);
            result.setRightEndPoint(right_right_up);
        }
        else if ("8".equals(key))
        {
            // Both left arcs, with the left panel running up and the right panel running down.
            result.setLeftArc("left");
            result.setRightArc("left");
            result.setLeftBeginPoint(left_left_down);
            result.setLeftEndPoint(left_left_up);
            result.setRightBeginPoint(right_left_up);
            result.setRightEndPoint(right_left_down);
        }
        else
        {
            // Unknown keys such as "0" or "9" yield null rather than a default layout.
            result = null;
        }
        return result;
    }

    /**
     * A begin of "left" tests the left panel's arc; any other value, null included, tests the
     * right panel. The point passes when its distance from the matching centre is strictly between
     * minR and maxR. Example: with layout 2 and begin "left", the centre is left_left_center
     * (176,253); (276,253) is 100 away, so the result is true, while (176,253) is 0 away, so it is
     * false. bossBattleArc must be non-null, and x and y are unboxed once a branch matches.
     */
    public static boolean checkInArc(String begin, BossBattleArc bossBattleArc, Float x, Float y)
    {
        boolean result = false;
        String arcType;
        if ("left".equals(begin))
        {
            // A null arc type yields "left_null", which matches no branch and leaves the result
            // false.
            arcType = "left_" + bossBattleArc.getLeftArc();
        }
        else
        {
            arcType = "right_" + bossBattleArc.getRightArc();
        }
        if ("right_left".equals(arcType))
        {
            Float vertexX = (float) right_left_center.x;
            Float vertexY = (float) right_left_center.y;
            // Squared distance in float; for vertex (483,253) and point (483,353) it is 10000, and
            // its root of 100 lies inside the ring.
            Float value = (x - vertexX) * (x - vertexX) + (y - vertexY) * (y - vertexY);
            if (Math.sqrt(value) > minR && Math.sqrt(value) < maxR)
            {
                result = true;
            }
        }
        else if ("left_right".equals(arcType))
        {
            Float vertexX = (float) left_right_center.x;
            Float vertexY = (float) left_right_center.y;
            Float value = (x - vertexX) * (x - vertexX) + (y - vertexY) * (y - vertexY);
            if (Math.sqrt(value) > minR && Math.sqrt(value) < maxR)
            {
                result = true;
            }
        }
        else if ("left_left".equals(arcType))
        {
            Float vertexX = (float) left_left_center.x;
            Float vertexY = (float) left_left_center.y;
            Float value = (x - vertexX) * (x - vertexX) + (y - vertexY) * (y - vertexY);
            if (Math.sqrt(value) > minR && Math.sqrt(value) < maxR)
            {
                result = true;
            }
        }
        else if ("right_right".equals(arcType))
        {
            Float vertexX = (float) right_right_center.x;
            Float vertexY = (float) right_right_center.y;
            Float value = (x - vertexX) * (x - vertexX) + (y - vertexY) * (y - vertexY);
            if (Math.sqrt(value) > minR && Math.sqrt(value) < maxR)
            {
                result = true;
            }
        }
        return result;
    }
}
