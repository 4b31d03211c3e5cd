/*
 * Turns the "course" map config into a list of spawn entries with absolute meter distances, and
 * releases them as the scene's meter count passes each one. start() builds the list through
 * initGameObject. Fixed segments come first, then, when looping is on, randomly chosen groups with
 * random gaps and extra groups added by insertRdObject. Each update spawns at most one due entry
 * through makeEnemy, which maps the entry's id to a make call and a y position. It then hides the
 * controller past disableMeters and calls onEndSpawn past finishMeters. Construction, start() and
 * update() must run in that order, since update reads the list and size that start sets.
 */
package com.rentalio.kotr.game.spawner;

import com.rentalio.kotr.RidingHeroActivity;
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

public class CourseSpawner extends BaseSpawner {
	/**
	 * Built on each start(); it holds one copied entry per object of each placed group, in the
	 * order the groups were placed.
	 */
	private List<GameObjectConfig> list;
	private GameScene gScene;
	private BackGroundManager bgm;
	/**
	 * Entries before this index have been spawned; update scans from here.
	 */
	private int nextIndex = 0;
	/**
	 * Default only; start() replaces both marks using the last entry's distance.
	 */
	private Float finishMeters = 1000f;
	private Float disableMeters = 980f;
	/**
	 * Makes hideController run once, on the first frame past disableMeters.
	 */
	private boolean isDisable = false;
	private Integer size;
	private AdvancedPercentageRandom advRandom;
	/**
	 * Counts placed groups so that every entry of one group shares a seqNum; start() sets it back
	 * to 0 after the build.
	 */
	private Integer objectGroup = 0;
	/**
	 * Orders each group's objects before they are copied.
	 */
	private Comparator<GameObjectConfig> mycomp;
	private GameConfig gconfig;
	private GameObject mapObjectConfig;
	private MapConfig mapConfig;
	
	public CourseSpawner(final SpawnerListener pListener, String pMap,
			GameScene pScene) {
		// The map config is looked up by the fixed name "course".
		super(pListener);
		gScene = pScene;
		bgm = pScene.getBackGroundManager();
		mapObjectConfig = DataManager.getConfigManager().getMapObjectConfig();
		mapConfig = DataManager.getConfigManager().getMapConfig("course");
		mycomp = new GameObjectComparator();
		gconfig = DataManager.getConfigManager().getGameConfig();
	}
	
	@Override
	public void start() {
		list = initGameObject();
		size = list.size();
		objectGroup = 0;
		if(size != 0) {
			// The marks follow the last entry in the list: with that entry at 420, the finish is
			// at 450 and the controller hides past 435.
			finishMeters = list.get(list.size()- 1).getMdistance() + 30f;
			disableMeters = finishMeters - 15f;//它的宽度
		} else {
			// With nothing to spawn the finish, and the controller's hiding, are put out of reach.
			finishMeters = 100000f;
			disableMeters = finishMeters - 15f;
		}
	}
	
	public Integer getRandomNum(String s) {
		// Expects "min-max", so "3-7" gives bounds 3 and 7. A string with no "-" throws
		// ArrayIndexOutOfBoundsException at ss[1], and a non-numeric part throws
		// NumberFormatException.
		String[] ss = s.split("-");
		return GameUtil.getRandomInteger(Integer.parseInt(ss[0]), Integer.parseInt(ss[1]));
	}

	@Override
	public void update(float secondsElapsed) {
		// Runs before this frame's distance checks read the scene's meters.
		bgm.setMeters();
		// At most one object spawns per frame, so entries due together come out on consecutive
		// frames; nextIndex moves just past the one spawned.
		for(int i = nextIndex; i < size; i++) {
			GameObjectConfig goc = list.get(i);
			// With the scene at 120 m and entries from nextIndex at 110 and 118, the 110 entry
			// spawns now and the 118 entry on the next frame.
			if(goc.getMdistance() <= gScene.getMeters()) {
				makeEnemy(goc);
				nextIndex = i + 1;
				break;
			}
		}

		if (!isDisable) {
			//到达bossmeters后不显示
			if (gScene.getMeters() > disableMeters) {
				gScene.getGameWorld().hideController();
				isDisable = true;
			}
		}

		// This class never sets the finished flag, so onEndSpawn is called on every frame past the
		// finish until something else sets it.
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
		// Each spawn also records the current frame rate in the scene.
		gScene.addFpsList(RidingHeroActivity.getFPSLogger().getFPS());
		Float x, y;
		// All kinds start at the same x from the game config; only y changes with the kind.
		x = gconfig.getBarrierInitialX();
		y = 0f;
		
		// Ids match case-sensitively. An id not listed here spawns nothing, yet update still moves
		// past it.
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
			// A non-empty mup string gives the height, so "80" puts the gold at y 80, while a
			// non-numeric one throws NumberFormatException. Otherwise the configured gold y is
			// used, as it also is for Heart and Wine.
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
			// Barrier kinds go out as a code only, with no position.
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
			// Bucket keeps x and the y of 0 set above.
			makeBucket(x, y);
		}
	}
	
	/****
	 * 初始化敌人信息
	 *
	 */
	public List<GameObjectConfig> initGameObject() {
		// s is where the current group starts and ts is the running end of the course. For
		// "d1,o1;d2,o2" with d1 worth 50, o1's gap 20 and its objects at offsets 0 and 5, the
		// entries land at 50 and 55 and ts ends at 70. d2 worth 30 then starts o2 at 100.
		Float s, ts;
		s = 0f;
		ts = 0f;
		List<GameObjectConfig> list = new ArrayList<GameObjectConfig>();
		List<ObjectConfig> radList = new ArrayList<ObjectConfig>();// 记录随机到的物体组

		String map = this.mapConfig.getMap();//map配置
		// A non-empty segment with no comma throws at dis[1]. An unknown distance id leaves s at
		// the previous group's start, so the new group overlaps that one.
		String[] os = map.split(";");// 每段以","分隔：前面是距离参数，后面是物体参数
		for (int i = 0; i < os.length; i++) {
			String[] dis = os[i].split(",");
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
						// Entries are fresh objects, so setting the absolute distance leaves the
						// config's templates unchanged.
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
					// Integer division gives equal weights: three groups get 33 each and seven get
					// 14.
					advRandom.addPercent(i, 100 / oclist.size());
				}
				while(times > 0) {
					if (oclist.size() > 1) { // 随机产生到一组障碍
						// The id drawn is an index into oclist, since weights were added for 0 to
						// size - 1.
						int r = advRandom.getRandomId();
						oc = oclist.get(r);
					} else {
						oc = oclist.get(0);
					}
					radList.add(oc);
					times--;
				}
				// Extra groups are inserted before any gap is drawn, so they get gaps like the
				// rest.
				radList = insertRdObject(radList);

				for(ObjectConfig o : radList) {
					//循环间产生随机障碍路径
					advRandom = new AdvancedPercentageRandom();
					for(short i = this.mapConfig.getMinGap().shortValue(); i <= this.mapConfig.getMaxGap().shortValue(); i++) {
						// Every whole gap from min to max inclusive gets the weight 100 / (max -
						// min + 1); min 2 and max 6 gives five gaps weighted 20 each.
						advRandom.addPercent(i, 100 / (this.mapConfig.getMaxGap() - this.mapConfig.getMinGap() + 1));
					}
					int gap = advRandom.getRandomId();

					// The gap comes before the group: with ts at 700 and a gap of 4, the group
					// starts at 704, and ts then adds the group's own gap.
					ts = ts + gap;
					s = ts;

					if (o != null) {
						ts = ts + o.getGap();
						List<GameObjectConfig> glist = o.getAllGameObject();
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
		// Each rule has the form "n:randomObjectId"; the rules apply in turn to the growing list.
		String[] rds = this.mapConfig.getInsertObject().split(";");
		for (String s : rds) {
			String[] rdo = s.split(":");
			int n = Integer.valueOf(rdo[0].trim());
			if (sortList.size() >= n) {
				// times uses the size before this rule's inserts; an n of 0 throws
				// ArithmeticException here.
				int times = sortList.size() / n;//循环次数
				ObjectConfig oc;
				// Unseeded, so the inserted picks differ from run to run.
				Random rd = new Random();
				List<ObjectConfig> oclist = this.mapObjectConfig.getRandomObject(rdo[1].toString());
				for (int i = 0; i < times; i++) {
					if (oclist.size() == 1) {// 只有一个可以产生的物体
						oc = oclist.get(0);
					} else {
						int r = rd.nextInt(oclist.size());
						oc = oclist.get(r);
					}
					// The extra i counts earlier inserts, so one object goes in after each full
					// run of n originals. With size 10 and n 3, the inserts land at 3, 7 and 11,
					// and the last original follows at index 11.
					sortList.add((i + 1) * n + i, oc);// 插入此次ID的物体
				}
			} 
		}
		return sortList;
	}
	
}
