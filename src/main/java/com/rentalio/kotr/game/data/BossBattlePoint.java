/*
 * Picks four or six random points for a boss battle. Each candidate comes from getPoint and is
 * kept only if checkPoint finds that it overlaps none of the points already chosen.
 */
package com.rentalio.kotr.game.data;

import android.graphics.Point;

import com.rentalio.kotr.def.GameUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class BossBattlePoint
{

    public static List<Point> getBossBattlePoint(String chapter)
    {
        List<Point> list = new ArrayList<>();
        int randomCount = 4;
        // Chapter "4" or "6" fixes the count; any other value, null included, picks 4 or 6 with a
        // Random seeded from the current time.
        if ("4".equals(chapter))
        {
            randomCount = 4;
        }
        else if ("6".equals(chapter))
        {
            randomCount = 6;
        }
        else
        {
            Random r = new Random(System.currentTimeMillis());
            // 0 => 4     1 => 6
            int key = r.nextInt(2);
            if (key == 0)
            {
                randomCount = 4;
            }
            else
            {
                randomCount = 6;
            }
        }
        int count = randomCount;
        // Rejected candidates leave count unchanged, so the loop repeats until enough
        // non-overlapping points are found.
        while (count > 0)
        {
            Point point = getPoint();
            if (checkPoint(point, list))
            {
                list.add(point);
                count--;
            }
        }
        return list;
    }

    public static boolean checkPoint(Point point, List<Point> pointList)
    {
        boolean result = true;
        for (Point p : pointList)
        {
            // Rejects a point whose 80-unit square overlaps an existing one's: with (200,100)
            // stored, (260,170) is rejected, but (290,100) passes because 290 > 280.
            if (point.x <= p.x + 80
                    && point.x + 80 >= p.x
                    && point.y + 80 >= p.y
                    && point.y <= p.y + 80)
            {
                result = false;
            }
        }
        return result;
    }

    public static Point getPoint()
    {
        Point point = new Point();
        int x = GameUtil.getRandomInteger(150, 570);
        int y = GameUtil.getRandomInteger(90, 340);
        point.x = x;
        point.y = y;
        return point;
    }
}
