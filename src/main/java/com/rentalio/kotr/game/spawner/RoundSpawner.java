/*
 * Builds a spawn list from the map config named in the constructor and releases entries as the
 * scene's meter count passes them, switching the background at spaced distances. start() calls
 * initGameObject, which places the map's fixed segments and skips the first three unless the
 * scene's showCourse is set. When looping is on, it then adds randomly picked groups whose random
 * gaps shrink every reduceTimes groups. Each update spawns at most one due entry through
 * makeEnemy, changes the background when due, hides the controller past disableMeters and calls
 * onEndSpawn past finishMeters. After a spawn, delay() can push the unspawned groups and both
 * marks further away.
 */
package com.rentalio.kotr.game.spawner;

import com.rentalio.kotr.data.DataManager;
import com.rentalio.kotr.data.config.GameConfig;
import com.rentalio.kotr.data.config.GameObject;
import com.rentalio.kotr.data.config.MapConfig;
import com.rentalio.kotr.data.config.entity.DistanceConfig;
import com.rentalio.kotr.data.config.entity.GameObjectConfig;
import com.rentalio.kotr.data.config.entity.ObjectConfig;
import com.rentalio.kotr.def.GameDefs;
import com.rentalio.kotr.def.GameUtil;
import com.rentalio.kotr.game.BackGroundManager;
import com.rentalio.kotr.game.entity.GameObjectComparator;
import com.rentalio.kotr.scene.GameScene;
import com.rentalio.kotr.def.AdvancedPercentageRandom;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Random;

public class RoundSpawner extends BaseSpawner {
	private List<GameObjectConfig> list;
	private GameScene gScene;
	private BackGroundManager bgm;
	/**
	 * update scans from here, and delay() treats the entry just before it as the last spawned one.
	 */
	private int nextIndex = 0;
	private Float finishMeters = 1000f;
	private Float disableMeters = 980f;
	private boolean isDisable = false;
	/**
	 * Set by start(); update and delay read it, so both need start() to have run first.
	 */
	private Integer size;
	private AdvancedPercentageRandom advRandom;
	private Integer objectGroup = 0;
	/**
	 * These start as the map's gap bounds and are lowered inside initGameObject, so a second
	 * start() would begin from the lowered values.
	 */
	private Integer minGap = 0;
	private Integer maxGap = 1;
	/**
	 * A value of zero makes initGameObject throw ArithmeticException when it reaches the second
	 * looped group.
	 */
	private Integer reduceTimes = 1;//多少次减小速度
	private Integer minReduceGap = 1;//速度最快下,两个物体间隔最小绝对值
	private Integer nextChangeSeason = 100;//变换季节
	private Integer changeGap = 100;//变化距离间隔
	private Comparator<GameObjectConfig> mycomp;
	private GameConfig gconfig;
	private GameObject mapObjectConfig;
	private MapConfig mapConfig;
	/**
	 * Name of the map config loaded in the constructor.
	 */
	private String mMap;
	
	public RoundSpawner(final SpawnerListener pListener, String pMap,
			GameScene pScene) {
		super(pListener);
		mMap = pMap;
		gScene = pScene;
		bgm = pScene.getBackGroundManager();
		mapObjectConfig = DataManager.getConfigManager().getMapObjectConfig();
		mapConfig = DataManager.getConfigManager().getMapConfig(mMap);
		minGap = mapConfig.getMinGap();
		maxGap = mapConfig.getMaxGap();
		reduceTimes = mapConfig.getReduceTimes();
		mycomp = new GameObjectComparator();
		gconfig = DataManager.getConfigManager().getGameConfig();
	}

	/**
	 * Moves whenever delay() is called, so read it after any delay.
	 */
	public Float getFinishMeters() {
		return finishMeters;
	}

	@Override
	public void start() {
		list = initGameObject();
		size = list.size();
		objectGroup = 0;
		if(size != 0) {
			finishMeters = list.get(list.size()- 1).getMdistance() + 30f;
			// With the last entry at 420, the finish is at 450 and the controller hides past 435.
			disableMeters = finishMeters - 15f;//它的宽度
		} else {
			// Nothing to spawn puts the finish, and the controller's hiding, out of reach.
			finishMeters = 100000f;
			disableMeters = finishMeters - 15f;
		}
	}
	
	public Integer getRandomNum(String s) {
		// Expects "min-max" such as "2-5"; a string without "-" throws
		// ArrayIndexOutOfBoundsException.
		String[] ss = s.split("-");
		return GameUtil.getRandomInteger(Integer.parseInt(ss[0]), Integer.parseInt(ss[1]));
	}
	
	public void delay(Integer m) {
		// Needs at least one spawn so far (nextIndex >= 1). Entries left in the same group as the
		// last spawned one keep their distance, every later group and the finish and disable marks
		// move by m. If group 4 was last spawned, group 5 onward shifts.
		GameObjectConfig go = list.get(nextIndex - 1);
		boolean isChange = true;
		for(int i = nextIndex; i < size; i++) {
			GameObjectConfig goc = list.get(i);
			if(isChange) {
				// Groups are told apart only by seqNum, which initGameObject assigns in placement
				// order.
				if(goc.getSeqNum() == go.getSeqNum()) {
					continue;
				} else {
					isChange = false;
				}
			}
			// A negative m pulls later groups closer; any that fall behind the scene's meters then
			// spawn one per frame.
			goc.setMdistance(goc.getMdistance() + m);
		}
		finishMeters = finishMeters + m;
		// Keeps the disable mark 15 short of the moved finish; if the controller is already
		// hidden, it stays hidden.
		disableMeters = finishMeters - 15f;//它的宽度
	}

	@Override
	public void update(float secondsElapsed) {
		// Runs before this frame's distance checks read the scene's meters.
		bgm.setMeters();

		for(int i = nextIndex; i < size; i++) {
			GameObjectConfig goc = list.get(i);
			// At most one spawn per frame; nextIndex moves past it, and delay() treats nextIndex - 1
			// as the last spawned entry.
			if(goc.getMdistance() <= gScene.getMeters()) {
				makeEnemy(goc);
				nextIndex = i + 1;
				break;
			}
		}
		
		// The first frame whose whole-meter value reaches the target triggers the change. The
		// target then moves by changeGap + 100, giving 100, 300, 500.
		if(nextChangeSeason <= gScene.getMeters().intValue()) {
			gScene.getBackGroundManager().changeBg();
			nextChangeSeason = nextChangeSeason + changeGap + 100;
		}

		if (!isDisable) {
			//到达bossmeters后不显示
			if (gScene.getMeters() > disableMeters) {
				gScene.getGameWorld().hideController();
				isDisable = true;
			}
		}

		// Nothing here sets the finished flag, so onEndSpawn repeats each frame past the finish
		// until something else sets it.
		if (!getIsFinished()) {
			if (gScene.getMeters() > finishMeters) {
				this.mSpawnerListener.onEndSpawn();
			}
		}
	}

	@Override
	public void stop() {
		clear();
	}

	@Override
	public void pause() {
	}

	@Override
	public void resume() {
	}
	
	public void makeEnemy(GameObjectConfig goc) {
		Float x, y;
		// Every kind starts at the same configured x and only y depends on the kind; an unlisted
		// id spawns nothing.
		x = gconfig.getBarrierInitialX();
		y = 0f;
		
		if("Infantry".equals(goc.getMid())) {//步兵
			y = GameDefs.Infantry_Y;
			makeInfantry(x, y);	
		} else if("Assassin".equals(goc.getMid())) {//刺客
			y = GameDefs.Assassin_Y;
			makeAssassin(x, y);		
		} else if("Tengjia".equals(goc.getMid())) {//藤甲兵
			y = GameDefs.Tengjia_Y;
			makeTengjia(x, y);
		} else if("SeniorInfantry".equals(goc.getMid())) {
			y = GameDefs.SeniorInfantry_Y;
			makeSeniorInfantry(x, y, goc);
		} else if("SeniorAssassin".equals(goc.getMid())) {
			y = GameDefs.SeniorAssassin_Y;
			makeSeniorAssassin(x, y, goc);
		} else if("SeniorTengjia".equals(goc.getMid())) {
			y = GameDefs.SeniorTengjia_Y;
			makeSeniorTengjia(x, y, goc);
		} else if("Gold".equals(goc.getMid())) {
			// A non-empty mup is parsed as the height, so "80" gives y 80, while a non-numeric one
			// throws NumberFormatException. Otherwise the configured gold y is used, as for Heart
			// and Wine.
			if(goc.getMup() != null && !"".equals(goc.getMup())) {
				y = Float.valueOf(goc.getMup());
			} else {
				y = gconfig.getGoldY();
			}
			makeGold(x, y);		
		} else if("Heart".equals(goc.getMid())) {
			if(goc.getMup() != null && !"".equals(goc.getMup())) {
				y = Float.valueOf(goc.getMup());
			} else {
				y = gconfig.getGoldY();
			}
			makeHeart(x, y);		
		} else if("Barrier".equals(goc.getMid())) {
			y = gconfig.getBarrierY();
			// The barrier kinds pass only the code 0, 1 or 2, with no position.
			makeBarrier(0);
		} else if("Stone".equals(goc.getMid())) {//石头
			y = gconfig.getStoneY();
			makeBarrier(1);
		} else if("Hole".equals(goc.getMid())) {
			y = gconfig.getHoleY();
			makeBarrier(2);
		} else if("Wine".equals(goc.getMid())) {
			if(goc.getMup() != null && !"".equals(goc.getMup())) {
				y = Float.valueOf(goc.getMup());
			} else {
				y = gconfig.getGoldY();
			}
			makeWine(x, y);		
		} else if("Eagle".equals(goc.getMid())) {
			y = GameDefs.Eagle_Y;
			makeEagle(x, y);		
		} else if("Bucket".equals(goc.getMid())) {
			// Bucket keeps the y of 0 set above.
			makeBucket(x, y);
		}
	}
	
	/****
	 * 初始化敌人信息
	 *
	 */
	public List<GameObjectConfig> initGameObject() {
		// s is the start of the current group and ts the running end. A distance worth 50 and a
		// group with gap 20 put that group's objects at 50 plus their offsets and leave ts at 70.
		Float s, ts;
		s = 0f;
		ts = 0f;
		List<GameObjectConfig> list = new ArrayList<GameObjectConfig>();
		List<ObjectConfig> radList = new ArrayList<ObjectConfig>();// 记录随机到的物体组

		String map = this.mapConfig.getMap();//map配置
		String[] os = map.split(";");// 每段以","分隔：前面是距离参数，后面是物体参数
		for (int i = 0; i < os.length; i++) {
            //显示小径
            if(!gScene.showCourse && i < 3) {
                continue;
            }
			String[] dis = os[i].split(",");
			// A non-empty segment without a comma throws at dis[1]; an unknown distance id leaves
			// s at the previous group's start.
			if (!dis[0].equals("")) {
				DistanceConfig dc = mapObjectConfig.getDistanceConfigById(dis[0].trim());
				if (dc != null) {
					ts = ts + dc.getValue();
					s = ts;
				}
				ObjectConfig oc = mapObjectConfig.getGameObjectById(dis[1].trim());

				if (oc != null) {
					ts = ts + oc.getGap();
					List<GameObjectConfig> glist = oc.getAllGameObject();
					Collections.sort(glist, mycomp);
					objectGroup++;
					for (GameObjectConfig go : glist) {
						// A fresh copy per entry, so delay() can change distances without touching
						// the config's templates.
						GameObjectConfig goc = new GameObjectConfig();
						goc.setMid(go.getMid());
						goc.setMdistance(s + go.getMdistance());// match
								// the
								// real
								// future
								// value
						goc.setMup(go.getMup());
						goc.setFightType(go.getFightType());// 战斗方式
						goc.setType(go.getType());
						goc.setSeqNum(objectGroup);//组编号
						list.add(goc);
					}
				}
			}
		}
		//终点配置，随机循环次数
		if (this.mapConfig.getIsLoop().equals("true")) {//终点配置为随机
			Integer times = this.mapConfig.getLoopTimes();
			//根据配置中的取得随机产生的方式
			List<ObjectConfig> oclist = this.mapObjectConfig.getRandomObject(this.mapConfig.getRandomObject());
			ObjectConfig oc;
			if (oclist.size() != 0) {
				advRandom = new AdvancedPercentageRandom();
				// 初始化advRandom，以某种比率得到随机值
				for (short i = 0; i < oclist.size(); i++) {
					// Integer division: three groups weigh 33 each and seven weigh 14.
					advRandom.addPercent(i, 100 / oclist.size());
				}
				while(times > 0) {
					if (oclist.size() > 1) { // 随机产生到一组障碍
						int r = advRandom.getRandomId();
						oc = oclist.get(r);
					} else {
						oc = oclist.get(0);
					}
					radList.add(oc);
					times--;
				}
				// Inserted groups join before the gaps are drawn, so they also count toward
				// reduceTimes.
				radList = insertRdObject(radList);
				advRandom = new AdvancedPercentageRandom();
				for(short i = minGap.shortValue(); i <= maxGap.shortValue(); i++) {
					// Each whole gap from minGap to maxGap gets weight 1, so bounds of 3 to 6 give
					// four equally likely gaps.
					advRandom.addPercent(i, 1);
				}
				ObjectConfig oc_ = null;
				for(int i = 0; i < radList.size(); i++) {
					oc_ = radList.get(i);
					// With reduceTimes 4 and bounds 3 to 6, index 4 lowers the bounds to 2 to 5
					// and index 8 to 1 to 4. At index 12 they stay, since minGap has reached
					// minReduceGap; the window keeps its width throughout.
					if(i != 0 && i%reduceTimes == 0) {//减小速度
						if(minGap != minReduceGap) {//最多是minReduceGap
							minGap = minGap - 1;
							maxGap = maxGap - 1;
						}
						// The weight table is rebuilt even when the bounds stayed the same.
						advRandom = new AdvancedPercentageRandom();
						for(short k = minGap.shortValue(); k <= maxGap.shortValue(); k++) {
							advRandom.addPercent(k, 1);
						}
					}
					int gap = advRandom.getRandomId();
					// The gap goes before the group, so s marks where this group starts.
					ts = ts + gap;
					s = ts;

					if (oc_ != null) {
						ts = ts + oc_.getGap();
						List<GameObjectConfig> glist = oc_.getAllGameObject();
						Collections.sort(glist, mycomp);
						objectGroup++;
						for (GameObjectConfig go : glist) {
							GameObjectConfig goc = new GameObjectConfig();
							goc.setMid(go.getMid());
							goc.setMdistance(s + go.getMdistance());// match
							// the
							// real
							// future
							// value
							goc.setMup(go.getMup());
							goc.setFightType(go.getFightType());// 战斗方式
							goc.setType(go.getType());
							goc.setSeqNum(objectGroup);
							list.add(goc);
						}
					}
				}

			}
		}
		return list;
	}

	public List<ObjectConfig> insertRdObject(List<ObjectConfig> sortList) {
		// Each rule has the form "n:randomObjectId" and is applied in turn, so later rules count
		// objects inserted by earlier ones.
		String[] rds = this.mapConfig.getInsertObject().split(";");
		for (String s : rds) {
			String[] rdo = s.split(":");
			int n = Integer.valueOf(rdo[0].trim());
			if (sortList.size() >= n) {
				// Taken before inserting; an n of 0 throws ArithmeticException.
				int times = sortList.size() / n;//循环次数
				ObjectConfig oc;
				Random rd = new Random();
				List<ObjectConfig> oclist = this.mapObjectConfig.getRandomObject(rdo[1].toString());
				for (int i = 0; i < times; i++) {
					if (oclist.size() == 1) {// 只有一个可以产生的物体
						oc = oclist.get(0);
					} else {
						int r = rd.nextInt(oclist.size());
						oc = oclist.get(r);
					}
					// The + i skips earlier inserts, so one object lands after each run of n
					// originals. With size 10 and n 3, the inserts land at 3, 7 and 11.
					sortList.add((i + 1) * n + i, oc);// 插入此次ID的物体
				}
			} 
		}
		return sortList;
	}
	
}
