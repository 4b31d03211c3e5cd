package com.rentalio.kotr.def;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Random;
import java.util.Set;

/**
 * Hands out registered short ids, each at most its set count of times per round. An id leaves the
 * current round once its count is used up, and an empty round is refilled from all ids.
 */
public class AdvancedPercentageRandom {

	/**
	 * Returned instead of an id when the picked id has no uses left in this round.
	 */
	public static final short INVALID_ID = Short.MIN_VALUE;

	/**
	 * Shared instance, created on the first getAPR call.
	 */
	private static AdvancedPercentageRandom instance;
	
	private int[] _counts;

	private static class Count {
		public int count = 0;

		public Count(int pCount) {
			count = pCount;
		}
	}
	/**
	 * All registered ids
	 */
	private ArrayList<Short> _allIds = new ArrayList<Short>();

	// the ids still available in the current round
	private ArrayList<Short> _theIds = new ArrayList<Short>();

	/**
	 * _settings holds the allowed picks per id per round, and _statistics the picks made so far in
	 * this round.
	 */
	private HashMap<Short, Count> _settings = new HashMap<Short, Count>();
	private HashMap<Short, Count> _statistics = new HashMap<Short, Count>();

	
	/**
	 * Sum of the counts passed to addPercent since the last reset; getRandomId draws below this
	 * times 1000.
	 */
	private int _totalCounts = 0;

	private Random _random = new Random(System.currentTimeMillis());
	public AdvancedPercentageRandom(){

	}



	public static AdvancedPercentageRandom getAPR(){
		if(instance == null){
			instance = new AdvancedPercentageRandom();
		}
		return instance;
	}


	/**
	 * add one id with its count
	 * 
	 * @param pId
	 * @param count
	 */
	public void addPercent(short pId, int count) {
		// Setting an id again replaces its count and restarts its uses at zero. Each id enters
		// each list only once.
		Count settingCount = _settings.get(pId);
		if (settingCount == null) {
			_settings.put(pId, new Count(count));
			_totalCounts += count;
		} else {
			settingCount.count = count;
			_totalCounts += count;
		}

		Count statisticalCount = _statistics.get(pId);
		if (statisticalCount == null) {
			_statistics.put(pId, new Count(0));
		} else {
			statisticalCount.count = 0;
		}

		if (!_theIds.contains(pId)) {
			_theIds.add(pId);
		}
		
		if(!_allIds.contains(pId)){
			_allIds.add(pId);
		}
	}

	/**
	 * Reset all counts to be 0
	 */
	public void resetCounts() {
		// Clears uses only; settings, _totalCounts and both id lists are left as they are.
		Set<Short> keys = _statistics.keySet();
		Iterator<Short> iter = keys.iterator();
		while (iter.hasNext()) {
			short id = iter.next();
			Count count = _statistics.get(id);
			if (count != null) {
				count.count = 0;
			}
		}
	}

	public void resetTotalCounts() {
		_totalCounts = 0;
	}

	/**
	 * Get a random id, and also check the count number, return INVALID_ID if
	 * the picked id can't be used any more
	 * 
	 * If the current round is empty, it is refilled from all ids.
	 * 
	 * @return
	 */
	public short getRandomId() {
		int poolSize = _theIds.size();
		int randomPos;
		// Empty round: refill from all ids in registration order and clear uses before reading
		// them below. With no ids registered at all, nextInt(0) throws.
		if (poolSize <= 0) {	//来判断，是不是在这一轮已经产生了，所有的广告位置，如果产生了，那么重启
			int adNo = _allIds.size();
			_theIds = new ArrayList<Short>();
			for (int i=0; i<adNo; i++) {
				_theIds.add(_allIds.get(i));
			}
			
			randomPos = _random.nextInt(_theIds.size());
			resetCounts();
		} 
		else if (1 == poolSize) {
			// A single remaining id is taken without a draw.
			randomPos = 0;
			
		} else {
			// With a total of 10 and a pool of 3, the draw is in 0..9999, and a draw of 4321 gives
			// position 1.
			int randomNumber = _random.nextInt(_totalCounts * 1000);
			randomPos = randomNumber % poolSize;
		}

		Short id = _theIds.get(randomPos);
		Count statisticalCount = _statistics.get(id);
		Count settingCount = _settings.get(id);
	   
		//若还没被用完，则返回ID
		if (statisticalCount.count < settingCount.count) {
			// The use is recorded before returning, and reaching the set count drops the id from
			// this round.
			statisticalCount.count++;
			if (statisticalCount.count >= settingCount.count) {
				// id is a Short, so this removes by value, not by position.
				_theIds.remove(id);
			}

			return id;
		} else {
			// Reached when the picked id's set count is zero or less.
			return INVALID_ID;
		}
	}
	
	public short getRandomId2() {
		int poolSize = _theIds.size();
		
		int randomPos=0;
		// Running sums follow the ids left in this round and are rebuilt when it shrinks or is
		// refilled; counts 20, 30, 50 give 20, 50, 100.
		if(_counts == null || _counts.length != poolSize){
			_counts = new int[poolSize];
			for(int i=0; i<poolSize; i++){
				if(i == 0){
					_counts[i] = _settings.get(_theIds.get(i)).count;
				}else{
					_counts[i] = _settings.get(_theIds.get(i)).count + _counts[i-1];
				}
			}
		}
		if (poolSize <= 0) {	//来判断，是不是在这一轮已经产生了，所有的广告位置，如果产生了，那么重启
			int adNo = _allIds.size();
			_theIds = new ArrayList<Short>();
			for (int i=0; i<adNo; i++) {
				_theIds.add(_allIds.get(i));
			}
			
			randomPos = _random.nextInt(_theIds.size());
			resetCounts();
		} 
		else if (1 == poolSize) {
			randomPos = 0;
			
		} else {
			// Draw is 1..the last sum; 35 falls in 21..50 and picks position 1.
			int randomNumber = _random.nextInt(_counts[poolSize - 1]) + 1;
			for(int i=0; i<poolSize; i++){
				if(i==0) {
					if(randomNumber >= 1 && randomNumber <= _counts[0]){
						randomPos = i;
					   break;
					}
				}
				else if(randomNumber > _counts[i-1] && randomNumber <= _counts[i]){
						randomPos = i;
						break;
				}
			}
		}

		Short id = _theIds.get(randomPos);
		Count statisticalCount = _statistics.get(id);
		Count settingCount = _settings.get(id);
	   
		//若还没被用完，则返回ID
		if (statisticalCount.count < settingCount.count) {
			statisticalCount.count++;
			if (statisticalCount.count >= settingCount.count) {
				_theIds.remove(id);
			}
			return id;
		} else {
			return INVALID_ID;
		}
	}
	
	/**
	 * Clears settings, uses, the current round and all registered ids.
	 */
	public void reset() {
		_settings.clear();
		_statistics.clear();
		_theIds.clear();
		_allIds.clear();
		_counts = null;
		
		_totalCounts = 0;
	}
}
