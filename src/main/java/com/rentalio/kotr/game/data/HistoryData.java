/*
 * Records one past score with its date, plus a comparator that orders such records.
 */
package com.rentalio.kotr.game.data;

import java.util.Comparator;

public class HistoryData
{
    public static class HistoryDataComparator implements Comparator<HistoryData>
    {
        // Sorts by score, highest first
        @Override
        public int compare(HistoryData o1, HistoryData o2)
        {
            // For scores 50 and 80 the result is -30, so 1 is returned and the 80 record sorts
            // first.
            Integer result = o1.score - o2.score;
            if (result < 0)
            {
                return 1;
            }
            else
            {
                if (result > 0)
                {
                    return -1;
                }
            }
            return 0;
        }
    }

    public String date;

    public Integer score;
}
