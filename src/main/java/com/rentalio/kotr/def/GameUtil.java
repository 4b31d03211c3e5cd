/*
 * Returns a random int from min to max, with both ends included. For example, 150 and 570 give
 * nextInt(421)+150, which lies in 150..570.
 */
package com.rentalio.kotr.def;

import java.util.Random;

public class GameUtil {

	public static int getRandomInteger(int min,int max){
		Random rd = new Random();
		return rd.nextInt(max-min+1)+min;
	}
	
	public static void main(String[] args) {
		int x = getRandomInteger(150, 570);
		int y = getRandomInteger(90, 340);
		System.out.println(x + "  " + y);
	}
}
